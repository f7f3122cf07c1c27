/*
 * Reads sale-return vouchers from the sale-return master view in two steps: a selector method
 * builds a DbLoader with its SQL and bound values and keeps it in loader, then get() runs it and
 * maps each row to an InvVoucherMaster. Selectors return this, so calls chain, e.g. byDate(f,
 * t).get(). A later selector replaces the earlier loader, and calling get() before any selector
 * fails on the null loader.
 */
package px.peasx.db.db.pos.saleR;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.db.pos.q.Q_SalesR;
import px.peasx.db.models.pos.InvVoucherMaster;

public class SalesRList implements Q_SalesR {

	DbLoader loader;

	/**
	 * Both LONGDATE bounds are inclusive, and the highest serial numbers come first.
	 */
	public SalesRList byDate(long f, long t) {

		loader = new DbLoader()
				.setQuery("SELECT * FROM VIEW_SALE_RETURN_MASTER "
						+ FILTER_DATE
						+ ORDER_SL_NO_DESC)
				.bindParam(1, f)
				.bindParam(2, t);
		return this;
	}

	public SalesRList byParty(long ledgerId, long f, long t) {

		loader = new DbLoader()
				.setQuery("SELECT * FROM VIEW_SALE_RETURN_MASTER "
						+ " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )")
				.bindParam(ledgerId)
				.bindParam(f).bindParam(t);
		return this;
	}

	/**
	 * One row per ledger with its return count and column totals; COALESCE yields 0 rather than
	 * NULL for a column whose values are all NULL.
	 */
	public SalesRList partySummary(long f, long t) {
		
		loader = new DbLoader()
				.setQuery("SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT, "
						+ " COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL, "
						+ " COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT, "
						+ " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
						+ " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
						+ " COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP, "
						+ " COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT, "
						+ " COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE, "
						+ " COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT, "
						+ " COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT, "
						+ " COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE, "
						+ " COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT, "
						+ " COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL "
						+ " FROM VIEW_SALE_RETURN_MASTER "
						+ " WHERE LONGDATE >= ? AND LONGDATE <= ? "
						+ " GROUP BY LEDGER_ID, LEDGER_NAME ")
				.bindParam(f).bindParam(t);
		return this;
	}

	/**
	 * Each of the three columns gets the term wrapped in wildcards, so "ab" matches any ledger
	 * name, voucher number or alias containing ab.
	 */
	public SalesRList search(String str) {

		loader = new DbLoader()
				.setQuery("SELECT * FROM VIEW_SALE_RETURN_MASTER "
						+ FILTER_SEARCH
						+ ORDER_SL_NO_DESC)
				.bindParam(1, "%" + str + "%")
				.bindParam(2, "%" + str + "%")
				.bindParam(3, "%" + str + "%");
		return this;
	}

	public ArrayList<InvVoucherMaster> get() {
		// If the callback doesn't run, the earlier list, initially empty, is returned.
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class).setResult(rs).build();
				sList = res.getList();
			}
		});
		return sList;
	}

	String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
	String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? OR LEDGER_ALIAS LIKE ? ";
	String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";

	ArrayList<InvVoucherMaster> sList = new ArrayList<>();

}
