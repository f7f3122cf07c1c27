/*
 * Fills the datewise list of the DatewiseS base with debit notes. loadData queries DrNoteList by
 * the period from getPeriod inside a SwingWorker and, in done, hands the result to setItems,
 * setTableItems and setTotal in that order; search does the same with a text query. Both workers
 * assign the shared list field on the background thread and read it in done on the event thread.
 */
package px.peasx.ui.pos.drnote.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.drnote.DrNoteList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

// The debit notes (voucher group 28) of a period, or those found by party or number.
public class DrNote_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("DEBIT NOTE DATEWISE");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The two ends of the period are passed to byDate in the order that getPeriod
                // returns them.
                long[] period = getPeriod();
                list = new DrNoteList()
                        .byDate(period[0], period[1])
                        .get();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any failure of the background query, so a failed load shows a
                // message and returns before the table is touched.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(DrNote_Datewise.this, "Cannot load the debit notes: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                // Only the first load waits: daley starts at 800 ms and is set to 0 after a
                // successful load, so later reloads run at once, while a failed load keeps the
                // delay.
                daley = 0;
            }
        };
        // A one-thread scheduler runs the worker after daley milliseconds; shutdown does not
        // cancel the task already scheduled, it only ends the thread once that task has run.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(worker, daley, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    @Override
    public void search(String sea) {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new DrNoteList()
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
        // execute starts the search at once, without the delay that loadData uses.
        worker.execute();
    }

    @Override
    public void printReport() {
        print("DEBIT NOTE REPORT",
                "pos_datewise",
                "pos_datewise.jasper");
    }

    // no debit note entry screen to open
    @Override
    public void setTblActions() {
    }

    long daley = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
}
