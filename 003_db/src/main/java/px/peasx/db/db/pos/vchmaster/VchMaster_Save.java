/*
 * Writes single columns of the INV_VOUCHER_MASTER row chosen by the master's id, through a shared
 * update helper. delete sets IS_ACTIVE to N on both the row and the model; changeStatus copies the
 * model's VCH_STATUS to the row.
 */
package px.peasx.db.db.pos.vchmaster;

import com.peasx.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.db.models.pos.InvVoucherMaster;

// Removes an invoice master (IS_ACTIVE = 'N') or writes its status.
public class VchMaster_Save {

	InvVoucherMaster master;

	public VchMaster_Save(InvVoucherMaster master) {
		this.master = master;
	}

	public int delete() {
		master.setIsActive("N");
		Map cols = new HashMap<>();
		cols.put("IS_ACTIVE", "N");
		return update(cols);
	}

	public int changeStatus() {
		Map cols = new HashMap<>();
		cols.put("VCH_STATUS", master.getVchStatus());
		return update(cols);
	}

	private int update(Map cols) {
		Map prms = new HashMap<>();
		prms.put("ID", master.getId());
		return new DbUpdater().update("INV_VOUCHER_MASTER", cols, prms);
	}

}
