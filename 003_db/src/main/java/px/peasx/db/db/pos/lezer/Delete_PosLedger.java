package px.peasx.db.db.pos.lezer;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.pos.InvVoucherMaster;

// Removes the ledger rows of an invoice (its posting and its bill sundry lines).
public class Delete_PosLedger {

	InvVoucherMaster master;

	public Delete_PosLedger(InvVoucherMaster master) {
		this.master = master;
	}

	public int delete() {
		return new DbUpdater()
				.setQuery("DELETE FROM LEDGER_ACCOUNT WHERE VOUCHER_ID = ? ")
				.bindParam(master.getId())
				.execute();
	}
}
