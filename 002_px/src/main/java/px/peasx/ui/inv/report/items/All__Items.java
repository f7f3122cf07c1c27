/*
 * Lists inventory items in a table inside an internal frame and opens other windows for the
 * selected item. Each loader fetches ViewInventory rows from InvMinList (latest, all, by search
 * text, by category or by group) into the shared list, and PopulateTable copies them into the
 * table model in the same order. Because of that order, the key actions in setShortCuts use the
 * selected row index directly as an index into list. Call setupTable and setupUI before any loader
 * or setShortCuts, since those use the cached table, model, search field and label.
 */
package px.peasx.ui.inv.report.items;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InvMinList;
import px.peasx.db.db.inv.master.InventoryCounter;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Change_OpeningStock;
import px.peasx.ui.inv.master.entr.Inventory_Updater;
import px.peasx.ui.inv.master.entr.Update_BatchDetail2;
import px.peasx.ui.inv.stcokio.items.ItemIO_Monthly;
import px.peasx.ui.inv.stock.ui.Stock_By_InvId;

import uiAction.table.TableKeys;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class All__Items {

    public All__Items(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 holds the item id and is hidden by setupTable. Column 5 holds the stock text and is
     * right-aligned.
     */
    public static final int TCOL_INV_ID = 0;
    public static final int TCOL_STOCK = 5;

    /**
     * Caches the table and its model; the cast needs a DefaultTableModel. This must run before any
     * loader, because PopulateTable adds rows to this model.
     */
    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();

        TableStyle ts = new TableStyle(table);
        ts.HideColumn(TCOL_INV_ID);
        ts.changeHeader();
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    public void setupUI(JTextField tf_ItemSearch, JLabel L_TotalItems) {

        this.tf_ItemSearch = tf_ItemSearch;
        this.L_TotalItems = L_TotalItems;
    }

    /**
     * Fills the table from InvMinList.latest() without moving focus or selecting a row, unlike
     * LoadAll, LoadByCategory and LoadByGroup.
     */
    public void Load() {
        list = new InvMinList().latest();
        PopulateTable();
    }

    public void LoadAll() {

        list = new InvMinList().all();
        PopulateTable();

        // setRowSelectionInterval(0, 0) needs at least one row, so focus and first-row selection
        // happen only when the list is not empty.
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * The search results replace list entirely. Focus is left where it is.
     */
    public void LoadSearch(String str) {
        list = new InvMinList().search(str);
        PopulateTable();
    }

    public void LoadByCategory(long cat) {
        list = new InvMinList().byCategory(cat);
        PopulateTable();

        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void LoadByGroup(long group) {
        list = new InvMinList().byGroup(group);
        PopulateTable();

        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Each table action below reads table.getSelectedRow() and looks up the same index in list.
     * The O key opens Change_OpeningStock and P opens Update_BatchDetail2 for that item id.
     */
    public void setShortCuts() {

        WinKeysAction act = new WinKeysAction(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);

        TableKeysAction tKey = new TableKeysAction(table);
        tKey.onO(() -> {
            long id = list.get(table.getSelectedRow()).getItemId();
            new WindowOpener(frame).OpenDown(new Change_OpeningStock(id));
        });

        tKey.onP(() -> {
            long id = list.get(table.getSelectedRow()).getItemId();
            new WindowOpener(frame).OpenDown(new Update_BatchDetail2(id, "", false));
        });

        // Enter opens ItemIO_Monthly, Ctrl+Enter opens Inventory_Updater and S opens
        // Stock_By_InvId, each for the selected item id.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                long id = list.get(table.getSelectedRow()).getItemId();
                new WindowOpener(frame).OpenDown(new ItemIO_Monthly(id));

            }

        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                long id = list.get(table.getSelectedRow()).getItemId();
                new WindowOpener(frame).OpenDown(new Inventory_Updater(id));
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_S, "S").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {

                long id = list.get(table.getSelectedRow()).getItemId();
                new WindowOpener(frame).OpenDown(new Stock_By_InvId(id));
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_B, "B").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {

                long itemid = list.get(table.getSelectedRow()).getItemId();
                String batchNo = list.get(table.getSelectedRow()).getBatchNo();
            }
        });

        tKey.onDELETE(() -> {

            // The row index is read before the confirm dialog, so the row removed afterwards is
            // the one the user confirmed.
            int row = table.getSelectedRow();
            long id = list.get(row).getItemId();
            int i = JOptionPane.showConfirmDialog(null, "Item will be deleted. Proceed?");
            // Only YES_OPTION goes ahead; No, Cancel or closing the dialog leaves everything
            // unchanged.
            if (i == JOptionPane.YES_OPTION) {

                int rows = new InventorySave().deleteItem(id);
                // deleteItem returns the number of rows affected. Only when it is above 0 are the
                // model row and the list entry removed at the same index, which keeps the two
                // aligned, and then the count label is refreshed.
                if (rows > 0) {
                    model.removeRow(row);
                    list.remove(row);
                    inventoryCount();
                }
            }
        });

        // F5 reloads every item through LoadAll, which also focuses the table and selects the
        // first row.
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                LoadAll();
            }
        });

    }

    /**
     * The label shows the count returned by InventoryCounter, not list.size(), so it does not
     * follow the rows the current filter shows.
     */
    public void inventoryCount() {
        InventoryCounter counter = new InventoryCounter();
        L_TotalItems.setText("" + counter.getItemCount());
    }

    /**
     * Clears the rows, then appends one row per item in list order. Its six values line up with
     * table columns 0 to 5. An empty list leaves the table empty.
     */
    public void PopulateTable() {
        new TableStyle(table).clearRows();
        if (list.size() > 0) {

            for (ViewInventory item : list) {
                model.addRow(new Object[]{
                    item.getItemId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getGroupName(),
                    item.getCategoryName(),
                    item.getStrStock()
                });
            }
        }

        model.fireTableDataChanged();
    }

    /**
     * Builds the report parameters: PAGE_TITLE, plus each column name mapped to COLUMN_ and its
     * index. For example, the second column maps to COLUMN_1.
     */
    public void print() {

        String fileName;
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "ITEM LIST");

        for (int col = 0; col < table.getColumnCount(); col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        fileName = "info/print/inv_list_of_items.jasper";

        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    public void exportToXL() {

        // Leaves out column 0, the item id. The five headers pair one-to-one with column indexes 1
        // to 5.
        String[] headers = {"ITEM CODE", "ITEM NAME", "GROUP", "CATEGORY", "STOCK"};
        int[] columns = {1, 2, 3, 4, 5};

        new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));
    }

    DecimalFormat df = new DecimalFormat("0.00");
    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    /**
     * list starts empty so size checks work before the first load. Every loader replaces it.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();

    JLabel L_TotalItems;

}
