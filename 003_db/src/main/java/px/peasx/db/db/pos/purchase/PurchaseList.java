package px.peasx.db.db.pos.purchase;

import com.peasx.desktop.db2.query.DbLoader;

import px.peasx.db.db.pos.VchMasterList;

// Purchase invoices (voucher group 3) from VIEW_PURCHASE_MASTER.
public class PurchaseList extends VchMasterList {

	public PurchaseList() {
		super("VIEW_PURCHASE_MASTER");
	}

	public PurchaseList partySummary(long f, long t) {

		loader = new DbLoader()
				.setQuery("SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT, "
						+ " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, "
						+ " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, "
						+ " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
						+ " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
						+ " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, "
						+ " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, "
						+ " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, "
						+ " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, "
						+ " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, "
						+ " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL "
						+ " FROM VIEW_PURCHASE_MASTER "
						+ " WHERE LONGDATE >= ? AND LONGDATE <= ? "
						+ " GROUP BY LEDGER_ID, LEDGER_NAME ")
				.bindParam(f).bindParam(t);
		return this;
	}
}
