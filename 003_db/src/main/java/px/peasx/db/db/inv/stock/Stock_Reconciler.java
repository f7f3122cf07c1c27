/*
 * Recomputes the stored totals in INVENTORY_STOCKS from the movement rows in VIEW_STOCK_IO. The
 * two entry methods gather stock ids, either from one voucher's item lines or from every stock row
 * of one inventory item, and pass each id to reconcile. reconcile runs five UPDATE statements per
 * id. Closing stock is written last because it is derived from the inward and outward columns
 * written just before it.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.pos.InvVoucher;

public class Stock_Reconciler {

    /**
     * Reconciles the stock referenced by each item line of the voucher; a stock id on several
     * lines is reconciled once per line, and no matching lines means no updates.
     */
    public void reconcileVoucherItems(long masterId) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT * FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? ");
        db.bindParam(masterId);
        ArrayList<InvVoucher> list = db.getAll();

        for (InvVoucher item : list) {
            reconcile(item.getStockId());
        }
    }

    /**
     * Uses each stock row's own ID, not its INV_ID, as the id to reconcile.
     */
    public void reconcileItem(long itemId) {
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery("SELECT * FROM INVENTORY_STOCKS WHERE INV_ID = ? ");
        db.bindParam(itemId);
        ArrayList<InvStock> list = db.getAll();

        for (InvStock item : list) {
            reconcile(item.getId());
        }
    }

    public void reconcile(long stockId) {
        // In each inward and outward query, the first placeholder filters the view and the second
        // selects the row to update, so stockId is bound twice; the closing query takes it once.
        DbUpdater inwardUpdater = new DbUpdater().setQuery(STOCK_INWARD)
                .bindParam(stockId).bindParam(stockId);
        DbUpdater inwardVUpdater = new DbUpdater().setQuery(STOCK_INWARD_VAL)
                .bindParam(stockId).bindParam(stockId);

        DbUpdater outwardUpdater = new DbUpdater().setQuery(STOCK_OUTWARD)
                .bindParam(stockId).bindParam(stockId);
        DbUpdater outwardVUpdater = new DbUpdater().setQuery(STOCK_OUTWARD_VAL)
                .bindParam(stockId).bindParam(stockId);

        DbUpdater closingUpdater = new DbUpdater().setQuery(STOCK_CLOSING)
                .bindParam(stockId);

        System.out.println("Updating Inward: " + stockId);
        inwardUpdater.execute();
        System.out.println("Updating Inward: " + stockId);
        inwardVUpdater.execute();

        System.out.println("Updating Outward: " + stockId);
        outwardUpdater.execute();
        System.out.println("Updating Outward: " + stockId);
        outwardVUpdater.execute();

        // Closing must follow the four updates above; e.g. opening 10, inward 25, outward 12 gives
        // 23.
        System.out.println("Updating Closing: " + stockId);
        closingUpdater.execute();
    }

    /*stock reconcile queries*/
    String STOCK_INWARD = "UPDATE INVENTORY_STOCKS STK "
            + "SET INWARD_STOCK = "
            + "(SELECT COALESCE(SUM(QNTY_SHIPPED), 0) FROM VIEW_STOCK_IO IO "
            + "WHERE IO.STOCK_ID = ? AND IO.INVENTORY_IO = 'I') "
            + "WHERE STK.ID = ? ";

    /**
     * COALESCE writes 0 instead of NULL when the view has no matching rows, and values sum amounts
     * excluding tax.
     */
    String STOCK_INWARD_VAL = "UPDATE INVENTORY_STOCKS STK "
            + "SET INWARD_VALUE = "
            + "(SELECT COALESCE(SUM(TOTAL_AMOUNT_EXCL_TAX), 0) FROM VIEW_STOCK_IO IO "
            + "WHERE IO.STOCK_ID = ? AND IO.INVENTORY_IO = 'I') "
            + "WHERE STK.ID = ? ";

    /**
     * Outward sums use the view rows marked 'O', mirroring inward's 'I'.
     */
    String STOCK_OUTWARD = "UPDATE INVENTORY_STOCKS STK "
            + "SET OUTWARD_STOCK = "
            + "(SELECT COALESCE(SUM(QNTY_SHIPPED), 0) FROM VIEW_STOCK_IO IO "
            + "WHERE IO.STOCK_ID = ? AND IO.INVENTORY_IO = 'O') "
            + "WHERE STK.ID = ? ";

    String STOCK_OUTWARD_VAL = "UPDATE INVENTORY_STOCKS STK "
            + "SET OUTWARD_VALUE = "
            + "(SELECT COALESCE(SUM(TOTAL_AMOUNT_EXCL_TAX), 0) FROM VIEW_STOCK_IO IO "
            + "WHERE IO.STOCK_ID = ? AND IO.INVENTORY_IO = 'O') "
            + "WHERE STK.ID = ? ";

    /**
     * Reads only columns of the same row, so it never consults the view.
     */
    String STOCK_CLOSING = "UPDATE INVENTORY_STOCKS "
            + "SET CLOSING_STOCK =  INWARD_STOCK - OUTWARD_STOCK + OPENING_STOCK "
            + "WHERE ID = ? ";

}
