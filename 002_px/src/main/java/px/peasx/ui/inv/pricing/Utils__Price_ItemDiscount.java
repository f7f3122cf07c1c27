/*
 * Fills an item discount table from inventory records and wires its keyboard actions. Each Load
 * method swaps in a new list from InventoryList and rebuilds every row through setTableItem, which
 * derives the discount amount and sale price from the tax-inclusive price and the stored discount
 * percentage. setupTable must run before any load, because the rebuild uses the model and
 * TableStyle it stores. setupUI must run before setShortCuts so the search field can take focus.
 */
package px.peasx.ui.inv.pricing;

import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Calculator;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Update_BatchDetail2;
import px.peasx.ui.inv.master.entr.Update_Discount;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Price_ItemDiscount {

    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    TableStyle ts;

    public Utils__Price_ItemDiscount(JInternalFrame frame) {
        this.frame = frame;
    }

    public void Load() {
        list = new InventoryList().latest();
        setTableItem();
    }

    public void LoadAll() {
        list = new InventoryList().all();
        setTableItem();
    }

    public void LoadSearch(String str) {
        list = new InventoryList().search(str);
        setTableItem();
    }

    public void LoadByCategory(long cat) {
        list = new InventoryList().byCategory(cat);
        setTableItem();
    }

    public void LoadByGroup(long group) {
        list = new InventoryList().byGroup(group);
        setTableItem();
    }

    /**
     * Caches the table's model, which must be a DefaultTableModel or the cast fails. It hides the
     * batch column unless the batch preference reads exactly YES and right-aligns the five money
     * columns.
     */
    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) this.table.getModel();
        maintainBatch = Preference.getValue(PreferenceNos.INV_MAINTAIN_BATCH).equals("YES");
        ts = new TableStyle(table);
        if (!maintainBatch) {
            ts.HideColumn(BATCH_NO);
        }

        ts.cellAlign(MRP, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(DISC_P, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(DISC_A, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(SALE_PRICE, TableStyle.CELL_ALIGN_RIGHT);

        ts.autoResize();
    }

    public void setupUI(JTextField tf_ItemSearch) {
        this.tf_ItemSearch = tf_ItemSearch;
    }

    /**
     * Holds the rows of the latest load; each Load method replaces the list rather than adding to
     * it.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();
    boolean maintainBatch = true;

    private void setTableItem() {
        // Clears the old rows first so repeated loads, such as F5, do not stack duplicate rows.
        ts.clearRows();
        for (ViewInventory price : list) {

            BigDecimal disc_P = new BigDecimal(price.getSaleDisc());
            // The discount amount comes from Calculator.getDiscA on the percentage and the
            // tax-inclusive price, and the sale price is that price minus the amount, so a price
            // of 100.00 with an amount of 10.00 shows 90.00.
            BigDecimal disc_A = Calculator.getDiscA(disc_P, new BigDecimal(price.getPriceWithTax()));
            BigDecimal sellP = new BigDecimal(price.getPriceWithTax()).subtract(disc_A);

            // Values follow the order of the column constants below and are formatted to two
            // decimals, so 12.5 shows as 12.50.
            model.addRow(new Object[]{price.getItemId(), price.getItemCode(), price.getItemName(), price.getBatchNo(), df.format(price.getMRP()), df.format(price.getPriceWithTax()), df.format(price.getSaleDisc()), df.format(disc_A.doubleValue()), df.format(sellP.doubleValue())});
        }

    }

    /**
     * Model column indexes; they must match the element order of the row built in setTableItem.
     */
    int ID = 0;
    int ITEM_CODE = 1;
    int ITEM_NAME = 2;
    int BATCH_NO = 3;
    int MRP = 4;
    int PRICE = 5;
    int DISC_P = 6;
    int DISC_A = 7;
    int SALE_PRICE = 8;
    DecimalFormat df = new DecimalFormat("0.00");

    public void setShortCuts() {
        TableKeysAction tKey = new TableKeysAction(table);
        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(tf_ItemSearch);
        wKey.setFocusOnTable(table);
        wKey.setF5(() -> {
            LoadAll();
        });
        wKey.setCTRL_E(() -> {
            exportToXL();
        });
        // Enter opens the discount editor and Ctrl+Enter opens the batch detail editor, each keyed
        // by the id and batch number read from the selected row.
        tKey.onENTER(() -> {
            long invId = ts.getLong(table.getSelectedRow(), ID);
            String batchNo = ts.getString(table.getSelectedRow(), BATCH_NO);
            new WindowOpener(frame).OpenDown(new Update_Discount(invId, batchNo));
        });
        tKey.onCtrlEnter(() -> {
            long invId = ts.getLong(table.getSelectedRow(), ID);
            String batchNo = ts.getString(table.getSelectedRow(), BATCH_NO);
            new WindowOpener(frame).OpenDown(new Update_BatchDetail2(invId, batchNo, false));
        });
    }

    public void exportToXL() {
        String[] header;
        int[] columns;

        // Headers pair by position with the column indexes below, so both arrays need the same
        // length; the id column is left out of the export.
        header = new String[]{"ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "PRICE", "DISC%", "DISCOUNT", "SALE PRICE",};
        columns = new int[]{ITEM_CODE, ITEM_NAME, BATCH_NO, MRP, PRICE, DISC_P, DISC_A, SALE_PRICE};

        Table_XLSExport export = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).OpenDown(export);

    }
}
