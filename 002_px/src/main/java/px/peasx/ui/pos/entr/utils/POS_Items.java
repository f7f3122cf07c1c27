package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucher;

public class POS_Items {

	public POS_Items() {
	}

	/**
	 * Function to add an item to the list, triggers a recalculation of totals
	 * 
	 * @param vch Voucher object to be added
	 */
	public void addItem(InvVoucher vch) {
		itemList.add(vch);
		System.out.println("Item added: " + vch.getItemId() + " " + vch.getItemName());
		calculateTotal();
	}

	/**
	 * Function to add an item to the top of the list, triggers a recalculation
	 * of totals
	 * 
	 * @param index Not used, the item is always inserted at the top
	 * @param vch   Voucher object to be added
	 */
	public void addItem(int index, InvVoucher vch) {
		itemList.add(0, vch);
		System.out.println("Item added: " + vch.getItemId() + " " + vch.getItemName());
		calculateTotal();
	}

	public void addItems(ArrayList<InvVoucher> vchList) {
		setItemList(vchList);
	}

	/**
	 * Function to set or update an item, triggers a recalculation of totals
	 * 
	 * @param vch   Voucher object to be added/changed
	 * @param index Index where the item should be set
	 */
	public void updateItem(InvVoucher vch, int index) {
		itemList.set(index, vch);
		calculateTotal();
	}

	public void updateItemId(int index, long id) {
		itemList.get(index).setId(id);
		System.out.println("List updated: List Index: " + index + " Item Id: " + id);
	}

	/**
	 * Function to remove an item from the list
	 * 
	 * @param index Index where the item should be removed
	 */
	public void removeItem(int index) {
		itemList.remove(index);
		calculateTotal();
	}

	/**
	 * Function to remove all the items from Items
	 */
	public void removeItems() {
		while (itemList.size() > 0) {
			itemList.remove(0);
		}
		calculateTotal();

	}

	public void shiftItemToTop(int index) {
		InvVoucher vch = itemList.get(index);
		itemList.remove(index);
		itemList.add(0, vch);
	}

	public InvVoucher getVoucher(int index) {
		return itemList.get(index);
	}

	/**
	 * Function to check if an item is already added to the list
	 * 
	 * @param itemId Item id to be checked
	 * @return Index of the item in the list if found, -1 if not
	 */
	public int alreadyAdded(long itemId) {

		int index = -1;

		if (itemList.isEmpty()) {
			return -1;
		}

		for (int i = itemList.size() - 1; i >= 0; i--) {
			if (itemId == itemList.get(i).getStockId()) {

				index = i;
				break;

			}

		}

		return index;
	}

	public void changeIoType(int vchGroup, String vchType, String taxIO, String invIO) {

		for (InvVoucher vch : itemList) {
			vch.setTaxIO(taxIO);
			vch.setVchGroup(vchGroup);
			vch.setVchType(vchType);
			vch.setInventoryIO(invIO);

		}
	}

	/**
	 * Method to calculate total
	 */
	public void calculateTotal() {

		resetAllValues();

		itemCount = itemList.size();

		for (InvVoucher vch : itemList) {

			qntyBilled += vch.getQntyBilledd();
			qntyShipped += vch.getQntyShipped();
			qntyUnbilled += vch.getQntyUnbilled();

			mrpTotal = mrpTotal.add(new BigDecimal(vch.getMrpTotal()));

			billedAmount = billedAmount.add(new BigDecimal(vch.getBilledAmountExclTax()));

			shippedAmount = shippedAmount.add(new BigDecimal(vch.getShippedAmountExclTax()));

			unbilledAmount = unbilledAmount.add(new BigDecimal(vch.getUnbilledAmountExclTax()));

			billedAmountInclTax = billedAmountInclTax.add(new BigDecimal(vch.getBilledAmount()));

			treadDiscA = treadDiscA.add(new BigDecimal(vch.getTotalTreadDiscExclTax()));

			cashDiscA = cashDiscA.add(new BigDecimal(vch.getTotalCashDiscExclTax()));

			discA = discA.add(new BigDecimal(vch.getTotalDiscAmountExclTax()));

			treadDiscAInTax = treadDiscAInTax.add(new BigDecimal(vch.getTotalTreadDiscInclTax()));

			cashDiscAInTax = cashDiscAInTax.add(new BigDecimal(vch.getTotalCashDiscInclTax()));

			discAInTax = discAInTax.add(new BigDecimal(vch.getTotalDiscAmountInclTax()));

			taxAmount = taxAmount.add(new BigDecimal(vch.getTotalTaxAmount()));

			cessAmount = cessAmount.add(new BigDecimal(vch.getTotalCessAmount()));

			totalTax = totalTax.add(new BigDecimal(vch.getTotalTax()));

			BigDecimal iTotal = null;
			BigDecimal bsTotal = null;

			// lines bound to a ledger count as bill sundries, the rest as items
			if (vch.getItemLedgerId() > 0) {
				iTotal = BigDecimal.ZERO;
				bsTotal = new BigDecimal(vch.getItemTotalExclTax());

			} else {
				bsTotal = BigDecimal.ZERO;
				iTotal = new BigDecimal(vch.getItemTotalExclTax());

			}

			itemTotal = itemTotal.add(iTotal);

			billSundryTotal = billSundryTotal.add(bsTotal);

			taxableAmount = itemTotal.add(billSundryTotal);

			totalAmount = totalAmount.add(new BigDecimal(vch.getTotalAmount()));
			totalAmountInclTax = totalAmountInclTax.add(new BigDecimal(vch.getTotalAmountInclTax()));
			totalAmountExclTax = totalAmountExclTax.add(new BigDecimal(vch.getTotalAmountExclTax()));

		}

		System.out.println("Total Amount including Tax: " + totalAmountInclTax);

	}

	public ArrayList<InvVoucher> getItemList() {
		return itemList;
	}

	public void setItemList(ArrayList<InvVoucher> iList) {
		itemList = iList;
		calculateTotal();
	}

	public BigDecimal getMrpTotal() {
		return mrpTotal;
	}

	public int getItemCount() {
		return itemCount;
	}

	public BigDecimal getBillSundryTotal() {
		return billSundryTotal;
	}

	public int getQntyBilled() {
		return qntyBilled;
	}

	public int getQntyShipped() {
		return qntyShipped;
	}

	public int getQntyUnbilled() {
		return qntyUnbilled;
	}

	public BigDecimal getBilledAmount() {
		return billedAmount;
	}

	public BigDecimal getShippedAmount() {
		return shippedAmount;
	}

	public BigDecimal getUnbilledAmount() {
		return unbilledAmount;
	}

	public BigDecimal getTreadDiscA() {
		return treadDiscA;
	}

	public BigDecimal getCashDiscA() {
		return cashDiscA;
	}

	public BigDecimal getDiscA() {
		return discA;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public BigDecimal getCessAmount() {
		return cessAmount;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public BigDecimal getBilledAmountInclTax() {
		return billedAmountInclTax;
	}

	public BigDecimal getItemTotal() {
		return itemTotal;
	}

	public BigDecimal getTaxableAmount() {
		return taxableAmount;
	}

	public BigDecimal getTotalAmountInclTax() {
		return totalAmountInclTax;
	}

	public BigDecimal getTotalAmountExclTax() {
		return totalAmountExclTax;
	}

	public BigDecimal getCashDiscAInTax() {
		return cashDiscAInTax;
	}

	public BigDecimal getTreadDiscAInTax() {
		return treadDiscAInTax;
	}

	public BigDecimal getDiscAInTax() {
		return discAInTax;
	}


	/**
	 * Function to reset all values of the POS_items object
	 */
	private void resetAllValues() {
		itemCount = 0;
		qntyBilled = 0;
		qntyShipped = 0;
		qntyUnbilled = 0;
		mrpTotal = BigDecimal.ZERO;
		billedAmount = BigDecimal.ZERO;
		shippedAmount = BigDecimal.ZERO;
		unbilledAmount = BigDecimal.ZERO;
		billedAmountInclTax = BigDecimal.ZERO;
		treadDiscA = BigDecimal.ZERO;
		cashDiscA = BigDecimal.ZERO;
		discA = BigDecimal.ZERO;
		treadDiscAInTax = BigDecimal.ZERO;
		cashDiscAInTax = BigDecimal.ZERO;
		discAInTax = BigDecimal.ZERO;
		itemTotal = BigDecimal.ZERO;
		billSundryTotal = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		taxableAmount = BigDecimal.ZERO;
		taxAmount = BigDecimal.ZERO;
		cessAmount = BigDecimal.ZERO;
		totalTax = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		totalAmountInclTax = BigDecimal.ZERO;
		totalAmountExclTax = BigDecimal.ZERO;
	}

	// vars
	ArrayList<InvVoucher> itemList = new ArrayList<>();
	int itemCount = 0;
	int qntyBilled = 0;
	int qntyShipped = 0;
	int qntyUnbilled = 0;
	BigDecimal mrpTotal = new BigDecimal("0");
	BigDecimal billedAmount = new BigDecimal("0");
	BigDecimal billedAmountInclTax = new BigDecimal("0");
	BigDecimal shippedAmount = new BigDecimal("0");
	BigDecimal unbilledAmount = new BigDecimal("0");
	BigDecimal treadDiscA = new BigDecimal("0");
	BigDecimal cashDiscA = new BigDecimal("0");
	BigDecimal discA = new BigDecimal("0");
	BigDecimal treadDiscAInTax = new BigDecimal("0");
	BigDecimal cashDiscAInTax = new BigDecimal("0");
	BigDecimal discAInTax = new BigDecimal("0");
	BigDecimal itemTotal = new BigDecimal("0");
	BigDecimal billSundryTotal = new BigDecimal("0");
	BigDecimal taxableAmount = new BigDecimal("0");
	BigDecimal totalAmount = new BigDecimal("0");
	BigDecimal totalAmountExclTax = new BigDecimal("0");
	BigDecimal totalAmountInclTax = new BigDecimal("0");
	

	BigDecimal taxAmount = new BigDecimal("0");
	BigDecimal cessAmount = new BigDecimal("0");
	BigDecimal totalTax = new BigDecimal("0");
}
