/*
 * Builds a reorder forecast: for each item, how much to order to cover a lead time typed by the
 * user, and what it would cost. loadAll fetches the items and cost prices on a background worker,
 * then fills rows that hold only item and stock data and leaves the forecast columns blank. A
 * separate thread then fills in daily demand, shortfall, quantity to order and estimate, drops
 * rows with nothing to order, and totals the estimates into the label. Both setupUI overloads must
 * run before loadAll, because the forecast reads the lead-day field and the checkbox. Demand comes
 * from each item's reorder settings only when the checkbox is selected; otherwise it stays zero.
 */
package px.peasx.ui.inv.rol.utils;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InvMinList;
import px.peasx.db.db.inv.price.PriceList;
import px.peasx.db.db.pos.vchitems.VchItemList;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.inv.master.entr.Update_ROL;

import uiAction.table.TableKeysAction;
import uiAction.tfield.TFieldValue;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__ReorderQnty {

    public Utils__ReorderQnty(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Caches the table, model and TableStyle, hides the id column and right-aligns the seven
     * numeric columns 3 to 9.
     */
    public void setupUI(JTable table, JLabel L_ClosingValue) {
        this.table = table;
        this.L_ClosingValue = L_ClosingValue;
        this.model = (DefaultTableModel) table.getModel();
        this.ts = new TableStyle(table);

        ts.changeHeader();
        ts.HideColumn(tcol_id);

        ts.cellAlign(tcol_inHand, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_inOrder, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_orderLevel, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_dailyDemand, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_shortFall, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_toOrder, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(tcol_estimate, TableStyle.CELL_ALIGN_RIGHT);

        ts.clearRows();
        ts.autoResize();

    }

    public void setupUI(JTextField TF_Search, JTextField TF_InputLeadDay, JCheckBox chkPredefined) {
        this.tf_Search = TF_Search;
        this.tf_InputLeadDay = TF_InputLeadDay;
        this.chkPredefined = chkPredefined;

    }

    public void loadAll() {

        // Both lists are fetched off the Swing event thread. If either fetch fails, get() in
        // done() rethrows it, a message is shown and no rows are added.
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new InvMinList().all();
                priceList = new PriceList().getForRol();
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (InterruptedException | ExecutionException e) {
                    JOptionPane.showMessageDialog(frame, "Cannot load the items: " + e.getMessage());
                    return;
                }
                setTableItems();
            }
        };

        task.execute();

    }

    private void setTableItems() {

        ts.clearRows();

        if (list.isEmpty()) {
            return;
        }

        for (ViewInventory item : list) {

            // Columns 4 to 9 start blank. setForecasting later fills only columns 6 to 9, so
            // columns 4 and 5 stay blank.
            model.addRow(new Object[]{
                item.getItemId(),
                item.getItemCode(),
                item.getItemName(),
                item.getStrStock(),
                "",
                "",
                "",
                "",
                "",
                "",});
        }

        // Forecasting runs on its own thread, so this method returns as soon as the item rows are
        // in place.
        new Thread(() -> {
            setForecasting();
        }).start();

    }

    /**
     * Linear scan, where the last match wins. An unknown id yields a new, empty ViewInventory.
     */
    private ViewInventory getItem(long itemid) {

        ViewInventory i = new ViewInventory();

        for (ViewInventory item : list) {
            if (item.getItemId() == itemid) {
                i = item;
            }
        }

        return i;
    }

    /**
     * The last matching price wins. An item without a price costs 0.00, which leaves its estimate
     * blank.
     */
    private double getCost(long itemid) {

        double cost = 0.00;

        for (InvPrice item : priceList) {
            if (item.getInvId() == itemid) {
                cost = item.getCostWithTaxSu();
            }
        }
        return cost;
    }

    private void setForecasting() {

        for (int i = 0; i < table.getRowCount(); i++) {
            
            long itemId = ts.getLong(i, tcol_id);
            ViewInventory item = getItem(itemId);

            BigDecimal currStock = new BigDecimal(item.getCurrentStock());
            BigDecimal itemCost = new BigDecimal(getCost(itemId));
            BigDecimal rolMaxQnty = new BigDecimal(item.getRolMaxQnty());
            BigDecimal rolDays = new BigDecimal(item.getRolDays());
            BigDecimal leadDay, demand, required, toOrder, shortFall, cost;

            // Worked example: 7 lead days times a daily demand of 2.50 gives 17.50 required.
            // Rounding HALF_EVEN gives 18, and 18 minus a stock of 5 gives 13 to order. The
            // shortfall is 17.50 - 5 = 12.50, and at a unit cost of 10 the estimate is 130. Note
            // that HALF_EVEN rounds 16.5 down to 16.
            leadDay = TFieldValue.getBigDecimal(tf_InputLeadDay);
            demand = getDailyDemand(rolDays, rolMaxQnty);
            required = leadDay.multiply(demand);
            toOrder = required.setScale(0, RoundingMode.HALF_EVEN).subtract(currStock);
            shortFall = required.subtract(currStock);
            cost = itemCost.multiply(toOrder);

            // A value of zero or less is shown as a blank cell. The row filter below depends on
            // that blank in the to-order column.
            table.setValueAt((demand.doubleValue() <= 0) ? "" : StockFactory.getStrStock(item, demand.doubleValue()), i, tcol_dailyDemand);
            table.setValueAt((shortFall.doubleValue() <= 0) ? "" : StockFactory.getStrStock(item, shortFall.doubleValue()), i, tcol_shortFall);
            table.setValueAt((toOrder.doubleValue() <= 0) ? "" : StockFactory.getStrStock(item, toOrder.doubleValue()), i, tcol_toOrder);
            table.setValueAt((cost.doubleValue() <= 0) ? "" : Decimals.get2(cost), i, tcol_estimate);
        }

        model.fireTableDataChanged();

        // drop rows with nothing to order
        for (int i = (table.getRowCount() - 1); i > -1; i--) {
            String toOrder = ts.getString(i, tcol_toOrder);
            if (toOrder.isEmpty()) {
                model.removeRow(i);
            }
        }

        BigDecimal totalValue = BigDecimal.ZERO;

        // Sums the estimate column of the rows that remain into the total-value label.
        for (int i = 0; i < table.getRowCount(); i++) {
            BigDecimal num = ts.getBigDecimal(i, tcol_estimate);
            totalValue = totalValue.add(num);
        }

        L_ClosingValue.setText(Decimals.get2(totalValue));

        model.fireTableDataChanged();

    }

    private BigDecimal getDailyDemand(BigDecimal rolDays, BigDecimal maxQnty) {

        boolean isPreDefined = chkPredefined.isSelected();
        BigDecimal demand = BigDecimal.ZERO;
        // A day count of 0 becomes 1 to avoid dividing by zero. intValueExact throws
        // ArithmeticException if rolDays has a fractional part or does not fit in an int.
        BigDecimal days = (rolDays.intValueExact() == 0) ? BigDecimal.ONE : rolDays;

        if (isPreDefined) {
            // The division keeps 2 decimal places with HALF_EVEN: 45 over 30 days gives 1.50, and
            // 10 over 3 days gives 3.33.
            demand = (maxQnty.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO : maxQnty.divide(days, 2, RoundingMode.HALF_EVEN);
        } else {

            days = TFieldValue.getBigDecimal(tf_InputLeadDay);
            long dateTo = System.currentTimeMillis(); // Get current date
            // days.longValue() is a long, so the millisecond product is done in long arithmetic.
            // For example, 7 days gives 604,800,000 ms.
            long dateFrom = dateTo - days.longValue() * 24 * 60 * 60 * 1000; // Subtract the number of days from the current date

            // This branch stores the voucher items for the window in invVch and prints them, but
            // it does not change demand, so the method returns zero here.
            invVch =  new VchItemList().getVchItemsForRol(dateFrom, dateTo);
            
            System.out.println("Test Days : "+dateTo+" | "+dateFrom);            
            for(InvVoucher vch : invVch){            
                System.out.println("Item Stock : "+vch.getQntyBilledd());           
            }

        }
        return demand;
    }
    
    public void shortCut(){
    
        WinKeysAction wKey = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);
    
        wKey.setFocusOnTable(table);
        wKey.setFocusOnSearch(tf_Search);
        
        // Enter opens Update_ROL for the id in hidden column 0 of the selected row.
        tKey.onENTER(()-> {
            long id = ts.getLong(table.getSelectedRow(), tcol_id);
              new WindowOpener(frame).OpenDown(new Update_ROL(id));
        });
    
    
    }
    
    public void exportToXL() {

        String[] header = {"ITEM CODE", "ITEM NAME", "IN HAND", "PENDING ORDER", "ORDER LEVEL", "DAILY DEMAND", "SHORT FALL", "TO ORDER", "ESTIMATED VALUE"};
        // Leaves out hidden column 0. The nine headers pair with column indexes 1 to 9.
        int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9};

        Table_XLSExport export = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(export);

    }

    public void print() {

         String fileName;
        Map<String, String> hm = new HashMap<>();
        // Passes HEADLINE, plus each column name mapped to COLUMN_ and its index, to the report
        // template.
        hm.put("HEADLINE", "STOCK FORECASTING");

        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        
        fileName = "info/print/inv_stock_forcasting.jasper";

        Print_JTable PT = new Print_JTable("STOCK FORCASTING", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    
    }

    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<ViewInventory> list;
    ArrayList<InvPrice> priceList;
    ArrayList<InvVoucher> invVch;
    JInternalFrame frame;
    JTable table;
    JLabel L_ClosingValue;
    JTextField tf_Search, tf_InputLeadDay;
    JCheckBox chkPredefined;
    DefaultTableModel model;
    TableStyle ts;
    int inputLeadDay = 1;
    /**
     * Column positions, matching the order of values that setTableItems puts in each row.
     */
    int tcol_id = 0;
    int tcol_code = 1;
    int tcol_name = 2;
    int tcol_inHand = 3;
    int tcol_inOrder = 4;
    int tcol_orderLevel = 5;
    int tcol_dailyDemand = 6;
    int tcol_shortFall = 7;
    int tcol_toOrder = 8;
    int tcol_estimate = 9;

}
