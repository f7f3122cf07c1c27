package px.peasx.db.db.pos.lezer;

import com.peasx.desktop.db2.query.AutoIncrement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import px.accounts.v3.db.account.AcUpdater;
import px.peasx.db.db.pos.vchmaster.VchMaster_Updater;
import px.peasx.db.models.pos.InvVoucherMaster;

// Posts a sale to the ledgers: the party is debited with the grand total; the sales account (items), tax, extra
// charge and round off are credited; the adjustment is debited. Bill sundry lines are posted by Update_BillSundry.
// Each row keeps its id in the ACID_ columns of the invoice, so a posting again rewrites the same rows.
public class Update_Sale {

	InvVoucherMaster master;

	// 1: the party is debited (sale, purchase return); -1: the party is credited (purchase, sale return)
	int side = 1;

	public Update_Sale(InvVoucherMaster master) {
		this.master = master;
	}

	public void updateLedger() {
		// Postings run one at a time in this process, so two postings of one invoice cannot both
		// find no ids and create two sets of rows.
		synchronized (Update_Sale.class) {
			setAcIds();

			double grandTotal = round(master.getGrandTotal());
			double total = round(master.getTotalAmount());
			double extraCharge = round(master.getExtraCharge());
			double adjustment = round(master.getAdjustment());
			// Tax is total less taxable value: 354.00 - 300.00 = 54.00.
			double tax = round(total - round(master.getTaxableValue()));
			// Round off is what the grand total holds beyond total and extra charge, less
			// adjustment. A grand total of 355 on 354.00 with no extra or adjustment gives 1.00,
			// credited below.
			double roundOff = round(grandTotal - total - extraCharge + adjustment);

			post(master.getAcidParty(), master.getLedgerId(), grandTotal, master.getVchType() + " / NO. " + master.getVchNo());
			// Credits are passed as negative amounts; post turns the sign into a debit or credit
			// column.
			post(master.getAcidAccount(), master.getAcLedger(), -round(master.getSumItemTotal()), master.getName());
			post(master.getAcidTax(), master.getTaxLedger(), -tax, master.getName());
			post(master.getAcidExtCharge(), master.getExtraChargeLedger(), -extraCharge, master.getName());
			post(master.getAcidAdjustment(), master.getAdjustmentLedger(), adjustment, master.getName());
			post(master.getAcidRoff(), master.getRoundOffLedger(), -roundOff, master.getName());
		}
	}

	// a positive amount is a debit of a sale, a credit of a purchase
	void post(long id, long ledgerId, double amount, String particulars) {
		AcUpdater ac = new AcUpdater()
				.setId(id)
				.setVoucher(master.getVchGroup(), master.getId(), master.getVchType(), master.getVchNo())
				.setLedger(ledgerId)
				.setDate(master.getLongDate())
				.setParticulars(particulars)
				.setNote(master.getVchType() + " / NO. " + master.getVchNo());
		// side flips the whole entry for vouchers that credit the party. A zero amount is saved as
		// a debit of 0, so its row still exists.
		double signed = side * amount;
		if (signed >= 0) {
			ac.setDebit(signed);
		} else {
			ac.setCredit(-signed);
		}
		ac.save();
	}

	private void setAcIds() {
		// All six ids are drawn together, so one id set means all are set and stored on the
		// invoice.
		if (master.getAcidParty() > 0) {
			return;
		}
		AutoIncrement ids = AutoIncrement.get();
		master.setAcidParty(ids.getId());
		master.setAcidAccount(ids.getId());
		master.setAcidTax(ids.getId());
		master.setAcidExtCharge(ids.getId());
		master.setAcidAdjustment(ids.getId());
		master.setAcidRoff(ids.getId());

		Map cols = new HashMap<>();
		cols.put("ACID_PARTY", master.getAcidParty());
		cols.put("ACID_ACCOUNT", master.getAcidAccount());
		cols.put("ACID_TAX", master.getAcidTax());
		cols.put("ACID_EXT_CHARGE", master.getAcidExtCharge());
		cols.put("ACID_ADJUSTMENT", master.getAcidAdjustment());
		cols.put("ACID_ROFF", master.getAcidRoff());
		new VchMaster_Updater().update(cols, master.getId());
	}

	/**
	 * valueOf rounds the printed value of the double, so 2.675 gives 2.68 rather than 2.67.
	 */
	static double round(double amount) {
		return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
}
