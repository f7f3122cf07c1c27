/*
 * Runs read-only summary queries over the inventory voucher and stock in/out views, one row per
 * item for an inclusive LONGDATE range, and returns the rows as InvVoucher objects. Each method
 * follows the same steps: it builds a DbList for InvVoucher, sets an SQL string with ?
 * placeholders, binds values in placeholder order and returns getAll. The methods share no state,
 * so they can be called in any order. Each sum keeps its source column's name as its alias, so
 * totals come back under the same names as the unsummed columns.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.db.inv.q.Q_StockIO;
import px.peasx.db.models.pos.InvVoucher;

public class StkIOSummaryList implements Q_StockIO {

    /**
     * Sums one voucher group's item lines between f and t, both ends included. VCH_NO here holds
     * COUNT(VCH_NO), the number of matching rows per item, not a voucher number.
     */
    public ArrayList<InvVoucher> getItemSummary(long vchGrp, long f, long t) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(
                "SELECT "
                + "ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "COUNT(VCH_NO) AS VCH_NO, SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL   "
                + "FROM VIEW_INV_VOUCHER "
                + "WHERE "
                + " VCH_GROUP = ? "
                + "AND "
                + "( "
                + "LONGDATE >= ? AND LONGDATE <= ? "
                + ")  "
                + "GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE"
        );
        // Binding order must follow the placeholders: group first, then the range start and end.
        db.bindParam(vchGrp);
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

    /**
     * INVENTORY_IO is both selected and grouped, so an item that moved both in and out in the
     * range comes back as two rows, one per direction.
     */
    public ArrayList<InvVoucher> getItemSummary(long f, long t) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(
                "SELECT "
                + "ITEM_ID, ITEM_CODE, ITEM_NAME, INVENTORY_IO, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL   "
                + "FROM VIEW_STOCK_IO "
                + "WHERE"
                + " "
                + " LONGDATE >= ? AND LONGDATE <= ? "
                + " "
                + "GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, INVENTORY_IO, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE"
        );
        // Only two placeholders here, so only the range start and end are bound.
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

    /**
     * Same totals as the per-direction summary, but limited to rows whose INVENTORY_IO is "I",
     * giving one row per item.
     */
    public ArrayList<InvVoucher> getItemInSummary(long f, long t) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(
                "SELECT "
                + "ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL   "
                + "FROM VIEW_STOCK_IO "
                + "WHERE "
                + " INVENTORY_IO = ? "
                + "AND "
                + "("
                + " LONGDATE >= ? AND LONGDATE <= ? "
                + ")  "
                + "GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE"
        );
        // The literal direction code must be bound before the range because its placeholder comes
        // first in the WHERE clause.
        db.bindParam("I");
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

    /**
     * Mirror of the inward summary that binds "O" instead of "I"; the SQL text is identical.
     */
    public ArrayList<InvVoucher> getItemOutSummary(long f, long t) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(
                "SELECT "
                + "ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
                + "SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL   "
                + "FROM VIEW_STOCK_IO "
                + "WHERE "
                + " INVENTORY_IO = ? "
                + "AND "
                + "("
                + " LONGDATE >= ? AND LONGDATE <= ? "
                + ")  "
                + "GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE"
        );
        db.bindParam("O");
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

    /**
     * Limits rows to one MNF_COMPANY_ID and groups by direction as well, so each item can appear
     * once for inward and once for outward. period must hold at least two values: index 0 is the
     * start and index 1 the end, both included; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public ArrayList<InvVoucher> getItemIOSummaryOfMnfCompany(long companyId, long[] period) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(
                "SELECT "
                + "ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO, "
                + "SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED, "
                + "  SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX, "
                + "  SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX, "
                + "  SUM(TOTAL_TAX) AS TOTAL_TAX, "
                + "  SUM(MRP_TOTAL) AS MRP_TOTAL   "
                + "FROM VIEW_STOCK_IO "
                + "WHERE "
                + " MNF_COMPANY_ID = ? "
                + "AND "
                + "("
                + " LONGDATE >= ? AND LONGDATE <= ? "
                + ")  "
                + "GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, INVENTORY_IO"
        );
        db.bindParam(companyId);
        db.bindParam(period[0]);
        db.bindParam(period[1]);
        return db.getAll();
    }

    ArrayList<InvVoucher> itemList = new ArrayList<>();

}
