/*
 * Writes changes to INV_VOUCHER_MASTER rows, either a receipt total recomputed from account
 * vouchers or column values given by the caller, and returns DbUpdater's int result.
 */
package px.peasx.db.db.pos.vchmaster;

import com.peasx.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.db.models.pos.InvVoucherMaster;

public class VchMaster_Updater {

	InvVoucherMaster master;

	public void updateParentId(long id, String vchType) {
		String query = "UPDATE INV_VOUCHER_MASTER SET CHILD_ID = ?, CHILD_VCH_TYPE = ? ";
	}

	public int updateTotalPaid(long id) {

		// id is bound twice, first for the subquery's AE_ID and then for the row's ID; when no
		// vouchers match, SUM yields NULL.
		String query = "UPDATE INV_VOUCHER_MASTER SET RECEIPT_TOTAL = (SELECT SUM(TOTAL_AMOUNT) FROM AC_VOUCHER WHERE AE_ID = ? ) WHERE ID = ? ";

		DbUpdater db = new DbUpdater();
		db.setQuery(query);
		db.bindParam(id);
		db.bindParam(id);

		return db.execute();

	}

	/**
	 * The id becomes a one-entry condition map keyed ID.
	 */
	public int update(Map cols, long id) {
		Map parms = new HashMap<>();
		parms.put("ID", id);
		return new DbUpdater().update("INV_VOUCHER_MASTER", cols, parms);
	}
	
	public int update(Map cols, Map prms) {
		return new DbUpdater().update("INV_VOUCHER_MASTER", cols, prms);
	}

}
