/*
 * Sends one saved voucher master to the ledger updater that matches an integer voucher-type code.
 * Each updater is created fresh with the master given to the constructor and asked to update the
 * ledger once, and the elapsed time is printed. onInvoiceDelete instead hands the same master to
 * the ledger delete routine, so callers pick update or delete, not both.
 */
package px.peasx.ui.pos.entr.utils;

import px.peasx.db.db.pos.lezer.Delete_PosLedger;
import px.peasx.db.db.pos.lezer.Update_Purchase;
import px.peasx.db.db.pos.lezer.Update_PurchaseR;
import px.peasx.db.db.pos.lezer.Update_Sale;
import px.peasx.db.db.pos.lezer.Update_SaleR;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_Ledger {

	public static final int VCH_TYPE__NOT_APPLICABLE = 0;
	public static final int VCH_TYPE__SALE = 1;
	public static final int VCH_TYPE__PURCHASE = 2;
	public static final int VCH_TYPE__SALE_RETURN = 3;
	public static final int VCH_TYPE__PURCHASE_RETURN = 4;

	public static final int VCH_TYPE__VCH_DEBIT_NOTE = 100;
	public static final int VCH_TYPE__VCH_CREDIT_NOTE = 101;

	InvVoucherMaster vchMaster;

	public POS_Ledger(InvVoucherMaster mst) {
		this.vchMaster = mst;
	}

	/**
	 * Codes 1 to 4 and 100 each call their own handler. Any other value, including 0 and the
	 * credit-note code 101, matches no case and leaves the ledger untouched.
	 */
	public void updateLedger(int vchtype) {

		switch (vchtype) {

		case VCH_TYPE__SALE:
			Update_OnSale();
			break;

		case VCH_TYPE__PURCHASE:
			Update_OnPurchase();

			break;

		case VCH_TYPE__SALE_RETURN:
			Update_OnSaleReturn();

			break;

		case VCH_TYPE__PURCHASE_RETURN:
			Update_OnPurchaseReturn();

			break;

		case VCH_TYPE__VCH_DEBIT_NOTE:
			Update_OnDebitVch();

			break;

		default:
			break;
		}

	}

	private synchronized void Update_OnSale() {

		// Wall-clock milliseconds around the updater call, printed to standard output for timing
		// only.
		long start = System.currentTimeMillis();
		new Update_Sale(vchMaster).updateLedger();

		long end = System.currentTimeMillis();
		System.out.println("Time taken in ledger update: " + (end - start));
	}

	private synchronized void Update_OnPurchase() {

		long start = System.currentTimeMillis();
		new Update_Purchase(vchMaster).updateLedger();

		long end = System.currentTimeMillis();
		System.out.println("Time taken in ledger update: " + (end - start));
	}

	private void Update_OnSaleReturn() {

		long start = System.currentTimeMillis();
		new Update_SaleR(vchMaster).updateLedger();

		long end = System.currentTimeMillis();
		System.out.println("Time taken in ledger update: " + (end - start));
	}

	private void Update_OnPurchaseReturn() {

		long start = System.currentTimeMillis();
		new Update_PurchaseR(vchMaster).updateLedger();

		long end = System.currentTimeMillis();
		System.out.println("Time taken in ledger update: " + (end - start));
	}

	/**
	 * Removes the ledger entries for this master through Delete_PosLedger, without checking the
	 * voucher type.
	 */
	public void onInvoiceDelete() {

		new Delete_PosLedger(vchMaster).delete();
	}

	private void Update_OnDebitVch() {

	}

}
