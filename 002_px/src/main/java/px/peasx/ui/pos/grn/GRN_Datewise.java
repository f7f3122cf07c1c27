/*
 * Lists goods receipt notes for a date range, or those matching a search text, in the table
 * supplied by DatewiseS. loadData and search each fetch on a SwingWorker background thread into
 * the shared list field, then done() on the event thread hands that list to setItems,
 * setTableItems and setTotal, in that order. Enter on a row opens the note with the table's
 * selected id for editing.
 */
package px.peasx.ui.pos.grn;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.grn.GRNList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Entr_GRN;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class GRN_Datewise extends DatewiseS {

    public GRN_Datewise() {

    }

    /**
     * Written by the background worker and read only in done(), after doInBackground has finished.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    @Override
    public void setHeadLine() {
        setTitlE("GR NOTE DATEWISE");
    }

     @Override
    public void loadData() {
        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                // period[0] and period[1] are the start and end of the chosen range, passed
                // straight to the date query.
                long[] period = getPeriod();

                list = new GRNList()
                        .byDate(period[0], period[1])
                        .get();

                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any exception from doInBackground; on failure a dialog is shown
                // and the table keeps its previous rows.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(GRN_Datewise.this, "Cannot load the goods receipt notes: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                // After the first successful load the delay drops to zero, so later reloads start
                // at once.
                daley = 0;
            }
        };

        // The worker runs through a one-thread scheduler so it starts after daley milliseconds;
        // shutdown still lets the already scheduled task run, then ends the thread.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(w, daley, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }
    /**
     * Delay before a load starts, 800 ms for the first load only.
     */
    long daley = 800;

    @Override
    public void search(String sea) {
        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                list = new GRNList()
                        .search(sea)
                        .get();

                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
                setTotal();
            }
        };
        // A search starts at once, with no delay and no error dialog.
        w.execute();
    }

    
    @Override
    public void printReport() {
        print("GRN REPORT", "pos_datewise", "pos_datewise.jasper");
    }

     @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new Entr_GRN(getId()));
        });
    }



}
