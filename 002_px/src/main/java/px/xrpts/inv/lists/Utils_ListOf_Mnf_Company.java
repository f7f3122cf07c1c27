/*
 * Fills a Swing table with manufacturer companies and the number of inventory items each one has,
 * and opens a per-company inventory window when Enter is pressed on a row. setupTable and setupUI
 * store the table, its model and style, the search field and the total label, which loadData and
 * actionKey then use, so they must run first. loadData reads the company masters and the
 * per-company counts on a worker thread. It then rebuilds the rows, fills in the counts and shows
 * the total on the event thread, sharing results through the list and sunMast fields.
 */
package px.xrpts.inv.lists;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.medx.inv.io.InvIO_By_Mnf_Company;
import px.peasx.db.db.inv.master.MedxInventoryList;
import px.peasx.db.db.xtra.masters.SundryMasterLoader;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.xtra.SundryMaster;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils_ListOf_Mnf_Company {

    /**
     * Model column indexes; the id column is hidden but still holds the company id that the count
     * lookup and Enter action read back.
     */
    public static final int TCOL_C_ID = 0;
    public static final int TCOL_SL_NO = 1;
    public static final int TCOL_C_NAME = 2;
    public static final int TCOL_ITEMS = 3;

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    TableStyle ts;

    JLabel l_TotalCompany;
    JTextField tf_Search;

    public Utils_ListOf_Mnf_Company(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        this.ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_C_ID);
        ts.cellAlign(TCOL_ITEMS, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setupUI(JTextField tf_Search, JLabel l_TotalCompany) {
        this.tf_Search = tf_Search;
        this.l_TotalCompany = l_TotalCompany;
    }

    /**
     * A SwingWorker is a Runnable, so it can be scheduled here; doInBackground runs on a worker
     * thread and done runs on the event thread.
     */
    public void loadData() {
        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                sunMast = new SundryMasterLoader().getByType("MNF_COMPANY");
                list = new MedxInventoryList().itemCountByMnfCompany();
                return null;
            }

            @Override
            protected void done() {
                // setTableMaster must come first, because setTableItem reads company ids from the
                // rows it writes.
                setTableMaster();
                setTableItem();
                setTotal();
                daley = 0;
            }
        };

        // only the first load is delayed; later loads run right away
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(w, daley, TimeUnit.MILLISECONDS);
        // shutdown does not cancel the pending delayed task by default; it only stops new
        // submissions and lets the thread end after the load runs.
        executor.shutdown();
    }

    private void setTableMaster() {

        // Clearing first keeps a reload from appending duplicate rows.
        ts.clearRows();

        int slNo = 1;

        for (SundryMaster sm : sunMast) {
            model.addRow(new Object[]{
                String.valueOf(sm.getId()),
                String.valueOf(slNo),
                sm.getMasterName(),
                ""
            });
            slNo++;
        }
    }

    private void setTableItem() {
        // Sums the counts of every matching entry, e.g. two entries for company 5 carrying 3 and 4
        // show 7; a company with no entries shows 0.
        for (int i = 0; i < table.getRowCount(); i++) {
            long comID = Long.parseLong(table.getValueAt(i, TCOL_C_ID).toString());
            int itemCount = 0;
            for (ViewInventory item : list) {
                if (item.getMnfCompanyId() == comID) {
                    // the id field carries the item count for the company
                    itemCount += item.getId();
                }
            }
            table.setValueAt(String.valueOf(itemCount), i, TCOL_ITEMS);
        }
    }

    private void setTotal() {
        // Counts all masters, including those with zero items.
        l_TotalCompany.setText(String.valueOf(sunMast.size()));
    }

    private long getSelectedId() {
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_C_ID).toString());
    }

    /**
     * Needs setupTable and setupUI to have run, since it uses the stored frame, table and search
     * field.
     */
    public void actionKey() {
        WinKeysAction wKey = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);

        wKey.setFocusOnSearch(tf_Search);
        wKey.setFocusOnTable(table);

        tKey.onENTER(() -> {
            long invId = getSelectedId();
            new WindowOpener(frame).OpenDown(new InvIO_By_Mnf_Company(invId));
        });
    }

    /**
     * First-load delay in milliseconds; done resets it to 0.
     */
    long daley = 800;
    ArrayList<ViewInventory> list = new ArrayList<>();
    ArrayList<SundryMaster> sunMast = new ArrayList<>();
}
