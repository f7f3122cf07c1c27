package px.peasx.db.db.pos.vchitems;

import com.peasx.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

// Removes the item lines of an invoice (IS_ACTIVE = 'N', as a single line is removed).
public class VchItem_Save {

	public int deleteByMaster(long masterId) {
		Map cols = new HashMap<>();
		Map prms = new HashMap<>();
		cols.put("IS_ACTIVE", "N");
		cols.put("IS_STOCK_RECONCILED", "N");
		prms.put("MASTER_ID", masterId);
		return new DbUpdater().update("INV_VOUCHER_ITEM", cols, prms);
	}

}
