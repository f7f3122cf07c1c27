/*
 * Fills a price list table with cost and price figures, with and without tax, and adds printing,
 * spreadsheet export and keyboard shortcuts. The Load methods replace the item list from
 * InventoryList and rebuild all rows through PopulateTable, so setupTable must run first to supply
 * the model and TableStyle. setupUI supplies the search field that setShortCuts gives focus to.
 * The shortcuts read the id of the row TableStyle reports and open item or batch editors from the
 * same frame.
 */
package px.peasx.ui.inv.pricing;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryCounter;
import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Inventory_Updater;
import px.peasx.ui.inv.master.entr.Update_BatchDetail2;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Price_List {

    JInternalFrame frame;
    TableStyle ts;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    ArrayList<ViewInventory> list = new ArrayList<>();

    public Utils__Price_List(JInternalFrame frame) {
        this.frame = frame;
    }

    public void Load() {
        list = new InventoryList().latest();
        PopulateTable();
    }

    public void LoadAll() {
        list = new InventoryList().all();
        PopulateTable();
        // The first row is selected only when rows exist, since setRowSelectionInterval(0, 0)
        // throws on an empty table. Focus moves to the table so keyboard shortcuts act at once.
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void LoadSearch(String str) {
        list = new InventoryList().search(str);
        PopulateTable();
    }
    
    /**
     * Shows the count from InventoryCounter, which is fetched separately and need not match the
     * rows now loaded.
     */
    public void InventoryCount(JLabel totalItem) {
        InventoryCounter counter = new InventoryCounter();
        totalItem.setText(String.valueOf(counter.getItemCount()));
    }

    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) this.table.getModel();
        maintainBatch = Preference.getValue(PreferenceNos.INV_MAINTAIN_BATCH).equals("YES");
        ts = new TableStyle(table);
        ts.changeHeader();

        if (!maintainBatch) {
            ts.HideColumn(BATCH_NO);
        }
        // The id column stays in the model for the shortcuts to read but is hidden from view. The
        // batch column is also hidden unless the preference reads exactly YES.
        ts.HideColumn(ID);
        ts.cellAlign(MRP, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COST, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(PURCHASE_PRICE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(SALE_PRICE, TableStyle.CELL_ALIGN_RIGHT);
       
        ts.autoResize();
    }

    public void setupUI(JTextField tf_ItemSearch) {
        this.tf_ItemSearch = tf_ItemSearch;
    }

    boolean maintainBatch = true;

    private void PopulateTable() {
        ts.clearRows();
        for (ViewInventory price : list) {
            // COST gets cost without tax, PRICE gets price without tax, PURCHASE_PRICE gets cost
            // with tax and SALE_PRICE gets price with tax. Tax is shown as plain text, not to two
            // decimals.
            model.addRow(new Object[]{price.getItemId(), price.getItemCode(), price.getItemName(), price.getBatchNo(), df.format(price.getMRP()), String.valueOf(price.getTaxPercentage()), df.format(price.getCostWithoutTax()), df.format(price.getPriceWithoutTax()), df.format(price.getCostWithTax()), df.format(price.getPriceWithTax())});
        }

    }

    /**
     * Model column indexes, matching the element order of the row built in PopulateTable.
     */
    int ID = 0;
    int ITEM_CODE = 1;
    int ITEM_NAME = 2;
    int BATCH_NO = 3;
    int MRP = 4;
    int TAX = 5;
    int COST = 6;
    int PRICE = 7;
    int PURCHASE_PRICE = 8;
    int SALE_PRICE = 9;
    DecimalFormat df = new DecimalFormat("0.00");

    public void setShortCuts() {
        WinKeysAction act = new WinKeysAction(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);
        act.setF5(() -> {
            LoadAll();
        });
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onENTER(() -> {
            long invId = ts.getLong(ID);
            String batchNo = ts.getString(BATCH_NO);
            new WindowOpener(frame).OpenDown(new Update_BatchDetail2(invId,batchNo,false));
        });
        tKey.onCtrlEnter(() -> {
            long invId = ts.getLong(ID);
            new WindowOpener(frame).OpenDown(new Inventory_Updater(invId));
        });
        // B and R both open the batch editor for the item with an empty batch number and the flag
        // set to true. Enter differs: it passes the current batch and false.
        tKey.onB(() -> {
            long invId = ts.getLong(ID);
            new WindowOpener(frame).OpenDown(new Update_BatchDetail2(invId,"",true));
        });
        tKey.onR(() -> {
            long invId = ts.getLong(ID);
            ts.getString(BATCH_NO);
            new WindowOpener(frame).OpenDown(new Update_BatchDetail2(invId,"",true));
        });
    }

    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "PRICE LIST");

        int col;

        // Each column name maps to COLUMN_ plus its index and goes with PAGE_TITLE to
        // Print_JTable. Two columns with the same name would keep only the last index.
        for (col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/inv_price_list.jasper";
        Print_JTable PT = new Print_JTable(fileName, hm, table);
  
        new WindowOpener(frame).OpenDown(PT);

    }

    public void exportToXL() {
        String[] header;
        int[] columns;

        // Headers pair by position with the indexes below, and the id column is excluded. Unlike
        // the other windows opened here, the export opens with Open rather than OpenDown.
        header = new String[]{"ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "TAX", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE",};
        columns = new int[]{ITEM_CODE, ITEM_NAME, BATCH_NO, MRP, TAX, COST, PRICE, PURCHASE_PRICE, SALE_PRICE};

        Table_XLSExport xl = new Table_XLSExport(table, header, columns);
        new WindowOpener(frame).Open(xl);
       
    }
}
