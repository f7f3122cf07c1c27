/*
 * Builds two sums over VIEW_INV_VOUCHER for one voucher group and a date range from period[0] to
 * period[1], both ends included. vchItemGroupSummary gives one InvVoucher per item group, and
 * vchItemSummaryOfGroup gives one per item of a chosen group. Each call builds its own DbList, so
 * the calls share no state.
 */
package px.peasx.db.db.pos.items;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucher;

// Quantities and totals of the items of a voucher group in a period, per item group (with the bill, discounts, taxable
// value and tax of the group screens), or per item of one group.
public class GroupSummaryList {

    public ArrayList<InvVoucher> vchItemGroupSummary(long vchGroup, long[] period) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        // Some sums appear twice under other names, ITEM_TOTAL_EXCL_TAX also as ACTUAL_TAXABLE and
        // TOTAL_TAX also as TAX_AMOUNT, so the rows carry those columns too. TOTAL_AMOUNT here is
        // the taxable value plus tax, not the view's own column: a group with lines of 100 and 50
        // taxable and 18 and 9 tax totals 177.
        db.setQuery(
                "SELECT "
                + " GROUP_ID, GROUP_NAME, "
                + " SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
                + " SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + " SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + " SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + " SUM(BILLED_AMOUNT_EXCL_TAX) AS BILLED_AMOUNT, "
                + " SUM(TOTAL_TREAD_DISC_EXCL_TAX) AS TREAD_DISC_AMOUNT, SUM(TOTAL_CASH_DISC_EXCL_TAX) AS CASH_DISC_AMOUNT, "
                + " SUM(ITEM_TOTAL_EXCL_TAX) AS ACTUAL_TAXABLE, SUM(TOTAL_TAX) AS TAX_AMOUNT, "
                + " SUM(ITEM_TOTAL_EXCL_TAX + TOTAL_TAX) AS TOTAL_AMOUNT "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY GROUP_ID, GROUP_NAME "
                + " ORDER BY GROUP_NAME");
        db.bindParam(vchGroup);
        // period needs at least two values, the from date and the to date.
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    public ArrayList<InvVoucher> vchItemSummaryOfGroup(long vchGroup, long groupId, long[] period) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        // Unlike in the group summary, TOTAL_AMOUNT here is the view's own column, summed.
        db.setQuery(
                "SELECT "
                + " ITEM_ID, ITEM_NAME, ITEM_UNIT, "
                + " SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
                + " SUM(ITEM_TOTAL) AS ITEM_TOTAL, "
                + " SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + " SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + " SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND GROUP_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, ITEM_NAME, ITEM_UNIT "
                + " ORDER BY ITEM_NAME");
        db.bindParam(vchGroup);
        db.bindParam(groupId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

}
