/*
 * Lists expired inventory batches in a Swing table, filters them in memory by a search key, and
 * binds keys for batch and stock windows, printing and spreadsheet export. setupTable and setupUI
 * store the table, model and count label and must run before any load. setupTable also reads the
 * batch preference to decide whether the batch column is shown. Every load refetches the expired
 * rows against the current clock, drops those whose name and code both lack the key, and then
 * PopulateTable rebuilds the rows in TCOL order and sets the count label from the filtered list
 * size.
 */
package px.peasx.ui.inv.master.utils;

import com.peasx.desktop.company.db.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import px.fsn.inv.entr.Update_BatchDetail;
import px.peasx.db.db.inv.master.InventoryExpiry;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.data.PreferenceNos;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.stock.ui.Stock_By_InvId;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class All__Items__Expired {

    public All__Items__Expired(JInternalFrame pFrame) {
        frame = pFrame;
    }

    // fields
    JInternalFrame frame;
    JTable table;
    JTextField tf_ItemSearch;
    DefaultTableModel model;
    ArrayList<ViewInventory> list = new ArrayList<>();
    /**
     * Overwritten from the preference in setupTable; it only decides whether the batch column is
     * hidden.
     */
    boolean maintainBatch = true;
    JLabel L_TotalItems;

    // constants
    public static final int TCOL_INV_ID = 0;
    /**
     * These indexes match the positions in the row array built by PopulateTable, which has 12
     * entries, index 0 to 11.
     */
    public static final int TCOL_BATCH_NO = 6;
    public static final int TCOL_MNF = 7;
    public static final int TCOL_EXP = 8;
    public static final int TCOL_TAX = 9;
    public static final int TCOL_PRICE = 10;
    public static final int TCOL_STOCK = 11;

    // methods
    public void setupTable(JTable tab) {
        table = tab;
        model = (DefaultTableModel) table.getModel();
        // The comparison is exact and case-sensitive: any value other than "YES" hides the batch
        // column.
        maintainBatch = Preference.getValue(PreferenceNos.INV_MAINTAIN_BATCH).equals("YES");
        TableStyle ts = new TableStyle(table);
        ts.HideColumn(TCOL_INV_ID);
        ts.changeHeader();
        if (!maintainBatch) {
            ts.HideColumn(TCOL_BATCH_NO);
        }
        
        ts.cellAlign(TCOL_TAX, ts.CELL_ALIGN_CENTER);
        
        ts.cellAlign(TCOL_PRICE, ts.CELL_ALIGN_RIGHT);
        
        ts.cellAlign(TCOL_STOCK, ts.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JTextField search, JLabel totalItems) {
        tf_ItemSearch = search;
        L_TotalItems = totalItems;
    }

    public void Load() {
        // An empty key removes nothing in LoadSearch, because every string contains "".
        LoadSearch("");
    }

    public void LoadAll() {
        LoadSearch("");
        if (list.size() > 0) {
            table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void LoadSearch(String key) {
        // Expiry is judged against the current time, and all expired rows are fetched before any
        // filtering.
        list = new InventoryExpiry().loadExpired(System.currentTimeMillis(), false);
        // A row stays if either its name or its code contains the key. The match is
        // case-sensitive, so "Par" keeps "Paracetamol" but drops "paracetamol".
        list.removeIf(i -> !i.getItemName().contains(key) && !i.getItemCode().contains(key));
        PopulateTable();
    }

    public void setShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusOnSearch(tf_ItemSearch);

        new TableKeys(table).
                setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getId();

                    }
                });

        // P and B open the same batch window with the selected row's item id and batch number;
        // they differ only in the boolean flag, false here and true for B. Looking up list by
        // table row index works because PopulateTable adds one row per list element, in list
        // order.
        new TableKeys(table).
                setKey(KeyEvent.VK_P, "P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                        String batchNo = list.get(table.getSelectedRow()).getBatchNo();
                        new WindowOpener(frame).OpenDown(new Update_BatchDetail(id, batchNo, false));
                    }
                });

        new TableKeys(table).
                setKey(KeyEvent.VK_S, "S")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                        new WindowOpener(frame).OpenDown(new Stock_By_InvId(id));
                    }
                });

        new TableKeys(table).
                setKey(KeyEvent.VK_B, "B")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                        String batchNo = list.get(table.getSelectedRow()).getBatchNo();
                        new WindowOpener(frame).OpenDown(new Update_BatchDetail(id, batchNo, true));
                    }
                });

        
        // F5 reloads through LoadAll, which also focuses the table and selects the first row.
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LoadAll();
            }
        });

        
        // These bindings are registered on the frame rather than the table, so Ctrl+P and Ctrl+E
        // act wherever focus is inside it.
        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
               Print();
            }
        });
        
        
        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
               exportToXL();
            }
        });
    }

    public void PopulateTable() {
        TableStyle ts = new TableStyle(table);
        ts.clearRows();

        if (list.size() > 0) {
            for (ViewInventory item : list) {
                
                // A stored date of 0 is shown as an empty cell instead of being formatted.
                String mdate = item.getMfgDate() == 0 ? "" : ds.LongToStrDate(item.getMfgDate());
                String edate = item.getExpDate() == 0 ? "" : ds.LongToStrDate(item.getExpDate());
                
                // Tax and price pass through df, so 5 becomes "5.00" and 18.5 becomes "18.50".
                model.addRow(new Object[]{item.getItemId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getHsnCode(),
                    item.getGroupName(),
                    item.getCategoryName(),
                    item.getBatchNo(),
                    mdate,
                    edate,
                    df.format(item.getTaxPercentage()),
                    df.format(item.getProductValue()),
                    item.getStrStock()

                });
            }
        }
        model.fireTableDataChanged();
        // The label shows the filtered list size, not the total inventory count.
        L_TotalItems.setText(list.size() + "");
    }

    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        
        // A null parent centres the dialog on the screen; nothing is exported unless the user
        // approves a directory.
        int retValue = dc.showSaveDialog(null);
        if (retValue == JFileChooser.APPROVE_OPTION) {
            String[] header = new String[]{"ITEM CODE", "ITEM NAME", "HSN CODE", "GROUP", "CATEGORY", "BATCH NO", "MFG DATE", "EXP DATE", "TAX (%)", "PRICE","STOCK"};
            int[] columns = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

            // The output name is the chosen directory plus a fixed base name, so each export to
            // the same directory reuses that name. Columns 1 to 11 skip the hidden id column.
            Table_To_Excel toEx = new Table_To_Excel()
                    .setColumnNames(header)
                    .setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/001_Item_List_Expiry")
                    .setTable(table);

            toEx.export();

        }

    }

    public void Print() {

        Map<String, String> hm = new HashMap<>();
        // The company name and address fill the report header, and TOTAL_ITEM is the table's
        // current row count.
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "ITEM LIST | EXPIRED");
        hm.put("TOTAL_ITEM", "" + table.getRowCount());

        // With 11, the loop maps header names for indexes 0 to 10 to COLUMN_0 through COLUMN_10.
        int totalColumns = 11;
        for (int col = 0; col < totalColumns; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Item_List_Batch.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }
    
    /**
     * Shared by PopulateTable for the tax and price cells.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Converts the stored long dates to display strings in PopulateTable.
     */
    DateSetter ds = new DateSetter();
}
