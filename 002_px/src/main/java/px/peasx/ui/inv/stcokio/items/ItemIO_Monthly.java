/*
 * Shows one item's stock movement month by month across the financial year. Loading runs in
 * stages: a SwingWorker fetches the item's inventory view and stock record, then on the Swing
 * thread sets the subtitle and starts a separate thread. That thread fills each month's inward and
 * outward quantity and value, derives opening and closing stock in calculate, and finally rewrites
 * every cell as display text in cleanup. The table's last row holds totals. Pressing Enter on a
 * month row opens a date-wise detail for that month.
 */
package px.peasx.ui.inv.stcokio.items;

import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import javax.swing.SwingWorker;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.stock.StockIO_Sum;
import px.peasx.db.db.inv.stock.StockLoader;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.stcokio.ui.IO_Monthly;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class ItemIO_Monthly extends IO_Monthly {

    /**
     * Totals for the summary row, set by calculate: op is the opening quantity before the first
     * month, in and out sum the monthly columns, and cl is op + in - out.
     */
    double op, in, out, cl;
    /**
     * Values for the summary row; opVal and clVal are priced at the item's per-sub-unit cost,
     * while inVal and outVal are sums of the monthly value columns.
     */
    double opVal, inVal, outVal, clVal;

    public ItemIO_Monthly(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void loadData() {
        loadItem();
    }

    @Override
    public void setTableAction() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        // Row i of the table matches entry i of getMonths, so the selected month's start and end
        // become the period handed to ItemIO_ByDate.
        tKey.onENTER(() -> {
            int row = getTable().getSelectedRow();
            FYMonths.FYDates dts = getMonths().get(row);
            long[] period = {dts.getDatFrom(), dts.getDatTo()};
            new WindowOpener(this).OpenDown(new ItemIO_ByDate(itemId, period));
        });
    }

    private void loadItem() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Both records are read off the Swing thread, and done runs only after this
                // returns, so loadSummary sees them filled.
                inventory = new InventoryLoader().getInventory(itemId);
                stock = new StockLoader().byId(itemId).get();
                return null;
            }

            @Override
            protected void done() {
                setSubTitle(inventory.getItemName());
                loadSummary();
            }
        };
        task.execute();
    }

    private void loadSummary() {

        Runnable r = () -> {

            // Each month is queried in turn. Columns 4 to 7 must be filled for every month before
            // calculate reads them back. cleanup must come last because it replaces the numeric
            // strings with formatted text.
            for (int i = 0; i < getMonths().size(); i++) {
                FYMonths.FYDates dts = getMonths().get(i);
                loadIO(i, dts.getDatFrom(), dts.getDatTo());

            }

            calculate();
            cleanup();
        };

        (new Thread(r)).start();

    }

    private void loadIO(int index, long f, long t) {

        System.out.println("Loading data from: " + f + " to " + t);

        // Each call returns a pair: index 0 is the quantity and index 1 the value, written to
        // columns 4 and 5 for inward and 6 and 7 for outward.
        double[] inw = new StockIO_Sum().getStockIOWithValue(itemId, "I", f, t);
        double[] outw = new StockIO_Sum().getStockIOWithValue(itemId, "O", f, t);

        getTable().setValueAt(String.valueOf(inw[0]), index, 4);
        getTable().setValueAt(String.valueOf(inw[1]), index, 5);

        getTable().setValueAt(String.valueOf(outw[0]), index, 6);
        getTable().setValueAt(String.valueOf(outw[1]), index, 7);
    }

    private void calculate() {

        double opStock = stock.getOpeningStock();
        double invValu = inventory.getCostWithoutTaxSU();

        FYMonths.FYDates dts = getMonths().get(0);
        // One millisecond before the first month starts, so the earlier sums cover everything up
        // to, but not including, the first month.
        long firstMillis = dts.getDatFrom() - 1;

        double[] prevIn = new StockIO_Sum().getStockIOWithValue(itemId, "I", 0, firstMillis);
        double[] prevOu = new StockIO_Sum().getStockIOWithValue(itemId, "O", 0, firstMillis);

        // Carries the stored opening stock forward to the first month, e.g. opening 10 with 5
        // earlier inward and 3 earlier outward gives 12.
        opStock = opStock + prevIn[0] - prevOu[0];

        op = opStock;
        // Stops before the last row, which is the totals row. Each month's closing becomes the
        // next month's opening, e.g. opening 12, inward 4 and outward 6 give closing 10, and the
        // next month opens at 10.
        for (int i = 0; i < getTable().getRowCount() - 1; i++) {
            double inStock = getCellValue(i, 4);
            double outStock = getCellValue(i, 6);

            double clStock = opStock + inStock - outStock;

            // Opening and closing values are quantity times the per-sub-unit cost without tax, not
            // sums of the value columns.
            double opValue = invValu * opStock;
            double clValue = invValu * clStock;

            getTable().setValueAt(String.valueOf(opStock), i, 2);
            getTable().setValueAt(String.valueOf(opValue), i, 3);

            getTable().setValueAt(String.valueOf(clStock), i, 8);
            getTable().setValueAt(String.valueOf(clValue), i, 9);

            opStock = clStock;
        }

        in = 0;
        // Totals are reset before summing, since the fields keep their values from any earlier
        // run.
        out = 0;
        cl = 0;

        opVal = 0;
        inVal = 0;
        outVal = 0;
        clVal = 0;

        for (int i = 0; i < getTable().getRowCount() - 1; i++) {
            in += getCellValue(i, 4);
            inVal += getCellValue(i, 5);

            out += getCellValue(i, 6);
            outVal += getCellValue(i, 7);
        }

        // The totals row opens at the first month's opening and closes at op + in - out, priced at
        // the same per-sub-unit cost.
        cl = op + in - out;
        opVal = op * invValu;
        clVal = cl * invValu;

        int row = getTable().getRowCount() - 1;

        getTable().setValueAt(String.valueOf(op), row, 2);
        getTable().setValueAt(String.valueOf(opVal), row, 3);
        getTable().setValueAt(String.valueOf(in), row, 4);
        getTable().setValueAt(String.valueOf(inVal), row, 5);
        getTable().setValueAt(String.valueOf(out), row, 6);
        getTable().setValueAt(String.valueOf(outVal), row, 7);
        getTable().setValueAt(String.valueOf(cl), row, 8);
        getTable().setValueAt(String.valueOf(clVal), row, 9);

        setTotalValues(opVal, inVal, outVal, clVal);

    }

    private void cleanup() {

        // Covers every row, including the totals row. Each quantity becomes a unit string built
        // from the item's unit conversion, decimal scale and two unit names, and each value is
        // formatted to two decimals.
        for (int i = 0; i < getTable().getRowCount(); i++) {

            // Opening
            double openingStock = getCellValue(i, 2);
            double openingValue = getCellValue(i, 3);
            
            String strOpening = StockFactory.getStrStock(openingStock, inventory.getUnitConversion(), inventory.getUnitDecimalScale(), 
                    inventory.getUnit(), inventory.getAltUnit());
            
            getTable().setValueAt(strOpening, i, 2);
            getTable().setValueAt(Decimals.get2(openingValue, true), i, 3);

            // Inward
            double inwardStock = getCellValue(i, 4);
            double inwardValue = getCellValue(i, 5);
            
            String strInward = StockFactory.getStrStock(inwardStock, inventory.getUnitConversion(), inventory.getUnitDecimalScale(), 
                    inventory.getUnit(), inventory.getAltUnit());
            
            getTable().setValueAt(strInward, i, 4);
            getTable().setValueAt(Decimals.get2(inwardValue, true), i, 5);

            // Outward
            double outwardStock = getCellValue(i, 6);
            double outwardValue = getCellValue(i, 7);
            
            String strOutward = StockFactory.getStrStock(outwardStock, inventory.getUnitConversion(), inventory.getUnitDecimalScale(), 
                    inventory.getUnit(), inventory.getAltUnit());
            
            getTable().setValueAt(strOutward, i, 6);
            getTable().setValueAt(Decimals.get2(outwardValue, true), i, 7);

            // Closing
            double closingStock = getCellValue(i, 8);
            double closingValue = getCellValue(i, 9);
            
            String strClosing = StockFactory.getStrStock(closingStock, inventory.getUnitConversion(), inventory.getUnitDecimalScale(), 
                    inventory.getUnit(), inventory.getAltUnit());
            
            getTable().setValueAt(strClosing, i, 8);
            getTable().setValueAt(Decimals.get2(closingValue, true), i, 9);
        }

    }

    /**
     * itemId comes from the constructor. inventory and stock start as empty objects and are
     * replaced by loadItem's background task.
     */
    long itemId = 0;
    ViewInventory inventory = new ViewInventory();
    InvStock stock = new InvStock();

}
