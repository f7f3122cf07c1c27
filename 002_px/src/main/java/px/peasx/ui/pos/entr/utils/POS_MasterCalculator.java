/*
 * Recomputes every line of the current voucher from its price, quantities, discounts and tax
 * rates, writes the results back into each line, then refreshes the list totals and the master.
 * The master and the tax-inclusive flag are read once in the constructor, so a change to either
 * later needs a new instance.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;

import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_MasterCalculator {

	public POS_MasterCalculator(POS_Components pos) {
		this.pos = pos;
		master = pos.getMaster();
		inclusiveOfTax = pos.isInclusiveOfTax();
	}

	public void calculateAll() {

		System.out.println("tax is inclusive: " + inclusiveOfTax);

		// The bound is the cached itemCount, which POS_Items refreshes in each of its add, remove
		// and set methods, so it matches the list size.
		for (int i = 0; i < pos.getPosItems().getItemCount(); i++) {

			InvVoucher inv = pos.getPosItems().getVoucher(i);
			// A new calculator per line keeps values from one line out of the next.
			itemCalculator = new POS_ItemCalculator(inclusiveOfTax);

			// Tax-inclusive vouchers feed the tax-inclusive price, others the plain price, so the
			// calculator always gets the form it was told to expect.
			itemCalculator.setInputPrice(
					inclusiveOfTax ? new BigDecimal(inv.getPriceInclTax()) : new BigDecimal(inv.getPrice()));

			itemCalculator.setQntyB(new BigDecimal(inv.getQntyStrBilled()));
			itemCalculator.setQntyS(new BigDecimal(inv.getQntyStrShipped()));
			itemCalculator.setQntyU(new BigDecimal(inv.getQntyStrUnbilled()));

			itemCalculator.setItemDisPercentage(new BigDecimal(inv.getTreadDiscPercent()));

			// Lines with an item ledger id, which POS_Items counts as bill sundries, get no cash
			// discount; item lines all take the master's single cash discount percentage.
			itemCalculator.setCashDiscP(inv.getItemLedgerId() > 0 ? (BigDecimal.ZERO)
					: (new BigDecimal(master.getCashDiscPercentage())));

			itemCalculator.setTaxPercentage(new BigDecimal(inv.getTaxPercentage()));
			itemCalculator.setCessPercentage(new BigDecimal(inv.getCessPercentage()));

			itemCalculator.calculate();

			inv.setCashDiscPercent(itemCalculator.getCashDiscP().doubleValue());
			inv.setCashDiscAmount(itemCalculator.getCashDisc().doubleValue());

			inv.setTaxAmount(itemCalculator.getTaxAmount().doubleValue());
			inv.setCessAmount(itemCalculator.getCessAmount().doubleValue());
			inv.setTotalTax(itemCalculator.getTotalTaxAmount().doubleValue());

			inv.setTotalAmount(itemCalculator.getTotalAmount().doubleValue());
			inv.setTotalAmountExclTax(itemCalculator.getTotalAmountExclTax().doubleValue());
			inv.setTotalAmountInclTax(itemCalculator.getTotalAmountInclTax().doubleValue());

			pos.getPosItems().getItemList().set(i, inv);

		}

		// Totals are summed only after every line holds its new amounts, and calculateMaster runs
		// after that.
		pos.getPosItems().calculateTotal();
		pos.calculateMaster();

	}

	POS_Components pos;
	InvVoucherMaster master;
	POS_ItemCalculator itemCalculator;
	boolean inclusiveOfTax;
}
