package px.peasx.db.db.pos.lezer;

import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

import px.accounts.v3.db.account.AcUpdater;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

// Posts the bill sundry lines of an invoice (lines bound to a ledger) to their ledgers, one row per line with the
// id of the line: credited on a sale or purchase return, debited on a purchase or sale return.
public class Update_BillSundry {

	InvVoucherMaster master;

	public Update_BillSundry(InvVoucherMaster master) {
		this.master = master;
	}

	public void onItemAdd(InvVoucher vch) {
		post(vch);
	}

	public void onItemUpdate(InvVoucher vch) {
		post(vch);
	}

	public void delete(ArrayList<InvVoucher> list) {
		for (InvVoucher vch : list) {
			if (vch.getItemLedgerId() > 0) {
				remove(vch);
			}
		}
	}

	private void post(InvVoucher vch) {
		int side = side();
		if (vch.getItemLedgerId() == 0 || side == 0) {
			return;
		}
		if ("N".equals(vch.getIsActive())) {
			remove(vch);
			return;
		}
		AcUpdater ac = new AcUpdater()
				.setId(vch.getId())
				.setVoucher(master.getVchGroup(), master.getId(), master.getVchType(), master.getVchNo())
				.setLedger(vch.getItemLedgerId())
				.setDate(master.getLongDate())
				.setParticulars(master.getName())
				.setNote(master.getVchType() + " / NO. " + master.getVchNo());
		double amount = side * Update_Sale.round(vch.getItemTotalExclTax());
		if (amount >= 0) {
			ac.setCredit(amount);
		} else {
			ac.setDebit(-amount);
		}
		ac.save();
	}

	private void remove(InvVoucher vch) {
		new DbUpdater().setQuery("DELETE FROM LEDGER_ACCOUNT WHERE ID = ? ").bindParam(vch.getId()).execute();
	}

	// 1: credited (sale, purchase return); -1: debited (purchase, sale return); 0: not posted
	private int side() {
		switch (master.getVchGroup()) {
			case 1:
			case 5:
				return 1;
			case 2:
			case 3:
				return -1;
			default:
				return 0;
		}
	}
}
