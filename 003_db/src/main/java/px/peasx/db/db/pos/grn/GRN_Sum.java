/*
 * Totals goods-receipt vouchers from VIEW_GRN_MASTER over an inclusive LONGDATE range and returns
 * the result as one InvVoucherMaster. It counts the vouchers and sums each amount column. One
 * variant limits the totals to a single ledger and the other covers every ledger. Because COALESCE
 * turns each empty SUM into 0, a range with no vouchers gives zeros and a count of 0 rather than
 * nulls.
 */
package px.peasx.db.db.pos.grn;

import com.peasx.desktop.db2.query.DbModel;

import px.peasx.db.db.pos.q.Q_Grn;
import px.peasx.db.models.pos.InvVoucherMaster;

public class GRN_Sum implements Q_Grn {

    InvVoucherMaster vchMaster;
    
    /**
     * Totals only the vouchers whose LEDGER_ID equals ledgerId.
     */
    public InvVoucherMaster getbyDate(long ledgerId, long dateFrom, long dateTo) {
        DbModel<InvVoucherMaster> db = new DbModel<>(InvVoucherMaster.class);
        // An aggregate without GROUP BY always returns exactly one row. Both bounds are inclusive,
        // so dateFrom 100 and dateTo 200 include rows with LONGDATE 100 and 200.
        db.setQuery(" SELECT COUNT(ID) AS INVOICE_COUNT, "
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
                + " FROM VIEW_GRN_MASTER WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? )");
        // Parameters bind by position, so this order must match the placeholders: ledger, then
        // start date, then end date.
        db.bindParam(ledgerId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
       return db.get();
    }
    /**
     * Same totals as the ledger variant but across all ledgers, binding only the two date bounds.
     */
    public InvVoucherMaster getbyDate(long dateFrom, long dateTo) {
        DbModel<InvVoucherMaster> db = new DbModel<>(InvVoucherMaster.class);
        db.setQuery(" SELECT COUNT(ID) AS INVOICE_COUNT, "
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
                + " FROM VIEW_GRN_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ");
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
       return db.get();
    }
    
}
