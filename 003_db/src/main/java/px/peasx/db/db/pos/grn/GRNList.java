/*
 * Builds and runs read queries over the VIEW_GRN_MASTER view, returning rows as InvVoucherMaster
 * objects. Each filter method replaces the held DbLoader with a new query and its bound values,
 * then returns this so it can be chained straight into get(). A filter method must be called
 * before get(), since the loader field starts unset. get() runs whichever query was set last and
 * hands back the shared sList field.
 */
package px.peasx.db.db.pos.grn;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.Result;

import java.util.ArrayList;

import px.peasx.db.db.pos.q.Q_Grn;
import px.peasx.db.models.pos.InvVoucherMaster;

public class GRNList implements Q_Grn {

    /**
     * Set by the most recent filter method; a later filter call discards the earlier query.
     */
    DbLoader loader;

    /**
     * Both date bounds are inclusive, and rows come newest serial number first.
     */
    public GRNList byDate(long dateFrom, long dateTo) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_DATE + ORDER_SL_NO_DESC)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    /**
     * duration[0] is the start and duration[1] the end of the inclusive LONGDATE range, so the
     * array needs at least two elements.
     */
    public GRNList byCreator(long creator, long[] duration) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_CREATOR + ORDER_SL_NO_DESC)
                .bindParam(1, creator)
                .bindParam(2, duration[0])
                .bindParam(3, duration[1]);
        return this;
    }
    
    /**
     * Binds without explicit positions, so the three calls follow the placeholder order: ledger
     * id, then start date, then end date. This query has no ORDER BY.
     */
    public GRNList byParty(long ledgerId, long dateFrom, long dateTo) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_GRN_MASTER "
                        + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )")
                .bindParam(ledgerId)
                .bindParam(dateFrom)
                .bindParam(dateTo);
        return this;
    }
    
    /**
     * Produces one row per ledger, with the invoice count and summed amounts for the date range.
     * COALESCE turns a null sum into 0, so the totals are 0 rather than null. get() maps these
     * rows into InvVoucherMaster.
     */
    public GRNList partySummary(long dateFrom, long dateTo) {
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
                        + " FROM VIEW_GRN_MASTER "
                        + " WHERE LONGDATE >= ? AND LONGDATE <= ? "
                        + " GROUP BY LEDGER_ID, LEDGER_NAME ")
                .bindParam(dateFrom)
                .bindParam(dateTo);
        return this;
    }

    /**
     * The keyword is wrapped as a substring pattern, e.g. "ram" becomes "%ram%", and a row matches
     * if any of the three columns contains it.
     */
    public GRNList search(String keyword) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_SEARCH + ORDER_SL_NO_DESC)
                .bindParam(1, "%" + keyword + "%")
                .bindParam(2, "%" + keyword + "%")
                .bindParam(3, "%" + keyword + "%");
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {
        // The callback replaces sList with the mapped rows; if it does not run, get() returns the
        // previous list or the initial empty one.
        loader.load((rs) -> {
            Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class)
                    .setResult(rs)
                    .build();
            sList = res.getList();
        });
        return sList;
    }

    String SELECT_ALL = "SELECT * FROM VIEW_GRN_MASTER ";
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_CREATOR = " WHERE CREATE_BY = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? OR LEDGER_ALIAS LIKE ?";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
