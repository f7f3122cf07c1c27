/*
 * Shows inventory items in a Swing table and binds keys that open item-specific windows for the
 * selected row. The host frame first passes its table, search field and count label through
 * setupTable and setupUI; the loaders, shortcuts and count refresh all use these stored
 * references, so those calls must come first. Each Load variant replaces the shared list with a
 * fresh InvMinList query and rebuilds the rows through PopulateTable. Shortcut handlers read the
 * item id from the hidden first column of the selected row. print and exportToXL pass the current
 * table to print-preview and spreadsheet-export windows.
 */
package px.peasx.ui.inv.master.utils;

import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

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
import px.peasx.ui.inv.master.entr.Barcode;
import px.peasx.ui.inv.master.entr.Change_OpeningStock;
import px.peasx.ui.inv.master.entr.Inventory_Updater;
import px.peasx.ui.inv.master.entr.Update_BatchDetail2;
import px.peasx.ui.inv.stcokio.items.ItemIO_Monthly;
import px.peasx.ui.inv.stock.ui.Stock_By_InvId;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class All__Items {

    public All__Items(JInternalFrame pFrame) {
        frame = pFrame;
    }

    // fields
    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    /**
     * Holds the rows from the last query; every loader replaces it wholesale and never appends.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();
    JLabel L_TotalItems;

    // constants
    public static final int TCOL_INV_ID = 0;
    /**
     * Index of the stock cell, matching the position of getStrStock in the row array built by
     * PopulateTable.
     */
    public static final int TCOL_STOCK = 5;

    // methods
    public void setupTable(JTable tab) {
        table = tab;
        // The cast requires the table to have been built with a DefaultTableModel; PopulateTable
        // adds rows through this reference.
        model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        // The id column is hidden from view but kept in the model so getItemId can still read it.
        ts.HideColumn(TCOL_INV_ID);
        ts.changeHeader();
        ts.cellAlign(TCOL_STOCK, ts.CELL_ALIGN_RIGHT);
        ts.autoResize();

    }

    public void setupUI(JTextField search, JLabel totalItems) {
        tf_ItemSearch = search;
        L_TotalItems = totalItems;
    }

    public void Load() {
        // Unlike LoadAll, this leaves focus and selection where they are.
        list = new InvMinList().latest();
        PopulateTable();
    }

    public void LoadAll() {
        list = new InvMinList().all();
        PopulateTable();
        // The first row is selected only when there is data, because setRowSelectionInterval(0, 0)
        // on an empty table throws IllegalArgumentException.
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Focus is not moved, so typing can continue in the search field.
     */
    public void LoadSearch(String key) {
        list = new InvMinList().search(key);
        PopulateTable();
    }

    public void LoadByCategory(long categoryId) {
        list = new InvMinList().byCategory(categoryId);
        PopulateTable();
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void LoadByGroup(long groupId) {
        list = new InvMinList().byGroup(groupId);
        PopulateTable();
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void setShortCuts() {
        WinKeysAction act = new WinKeysAction(frame);
        act.setFocusOnTable(table);
        act.setFocusOnSearch(tf_ItemSearch);

        act.setF5(() -> {
            LoadAll();
        });

        // Every table handler below expects a selected row, because getItemId and the list lookups
        // index by table.getSelectedRow().
        TableKeysAction tKey = new TableKeysAction(table);

        tKey.onO(() -> {
            long itemId = getItemId();
            new WindowOpener(frame).OpenDown(new Change_OpeningStock(itemId));
        });
        tKey.onP(() -> {

            long id = getItemId();
            new WindowOpener(frame).OpenDown(new Update_BatchDetail2(id, "", false));

        });
        
        tKey.onENTER(() -> {
            long id = getItemId();
            new WindowOpener(frame).OpenDown(new ItemIO_Monthly(id));
        });
        tKey.onCtrlEnter(() -> {
            long id = getItemId();
            new WindowOpener(frame).OpenDown(new Inventory_Updater(id));
        });

        tKey.onS(() -> {
            long id = getItemId();
            new WindowOpener(frame).OpenDown(new Stock_By_InvId(id));
        });

        tKey.onB(() -> {
            long id = getItemId();
            String batchNo = list.get(table.getSelectedRow()).getBatchNo();
        });

        tKey.onR(() -> {
            long id = getItemId();
            new WindowOpener(frame).OpenDown(new Barcode(id));
        });

        tKey.onDELETE(() -> {
            // The row index is captured before the modal dialog opens. An answer of 0 is
            // YES_OPTION. The row leaves the model only when the delete reports at least one
            // affected row.
            int selRow = table.getSelectedRow();
            long id = getItemId();
            int answer = JOptionPane.showConfirmDialog(null, "Item will be deleted. Proceed?");
            if (answer == 0) {
                int rows = new InventorySave().deleteItem(id);
                if (rows > 0) {
                    model.removeRow(selRow);
                    // The total comes back from the database count, not from the table's row
                    // count.
                    inventoryCount();
                }
            }
        });

    }

    private long getItemId() {
        // Reads the id from the table cell rather than from list, going through toString so that
        // whatever type the cell holds is parsed as a long.
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
    }

    public void inventoryCount() {
        InventoryCounter InvCt = new InventoryCounter();
        // This count comes from InventoryCounter and is independent of any search or filter
        // applied to the table.
        L_TotalItems.setText("" + InvCt.getItemCount());
    }

    public void PopulateTable() {
        // Old rows are cleared before adding, so repeated loads never duplicate rows.
        new TableStyle(table).clearRows();

        if (list.size() > 0) {
            for (ViewInventory item : list) {
                // The order of these values defines the column positions: id at 0, then code, name
                // with packaging unit joined by a space, group, category, and stock at 5.
                model.addRow(new Object[]{item.getItemId(),
                    item.getItemCode(),
                    item.getItemName() + " " + item.getPkgingUnit(),
                    item.getGroupName(),
                    item.getCategoryName(),
                    item.getStrStock()

                });
            }
        }
        model.fireTableDataChanged();
    }

    public void print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("PAGE_TITLE", "ITEM LIST");
        for (int col = 0; col < table.getColumnCount(); col++) {
            // Maps each header name to the placeholder "COLUMN_" plus its index; for example, the
            // header at index 1 maps to COLUMN_1.
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/inv_list_of_items.jasper";  // jasper file
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    public void exportToXL() {
        String[] headers = new String[]{"ITEM CODE", "ITEM NAME", "GROUP", "CATEGORY", "STOCK"};
        // Columns 1 to 5 skip the hidden id column 0, and headers pair with them by position.
        int[] columns = new int[]{1, 2, 3, 4, 5};
        new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));

    }

    DecimalFormat df = new DecimalFormat("0.00");
}
