/*
 * Fills the group-wise sales summary defined by the parent report with group totals for voucher
 * group 1 over the parent's selected period. The query runs on a scheduled single-thread executor.
 * The first load waits 800 ms, and every later load starts at once because done() resets the
 * delay. On failure, a dialog shows the error and the table keeps its previous contents.
 */
package px.peasx.ui.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.items.GroupSummaryList;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.reports.grups.GroupSummary_Datewise;

public class S_GrupSummary extends GroupSummary_Datewise {

    @Override
    public void setHeadline() {
        setHeadlinE("SALES | GROUP SUMMARY");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                // Result is kept in this class's own sList and passed to the parent through
                // setItems in done().
                sList = new GroupSummaryList().vchItemGroupSummary(
                        1,
                        period);

                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any failure from the background query, so the table is only
                // refreshed after a successful load.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(S_GrupSummary.this, "Cannot load the sale groups: " + e.getMessage());
                    return;
                }
                // The order matters: items must be set before the table rows and the totals are
                // built from them.
                setItems(sList);
                setTableItems();
                setTotal();
                delay = 0;
            }
        };
        ScheduledExecutorService executorService
                = Executors.newSingleThreadScheduledExecutor();
        // The SwingWorker is run as a plain Runnable after delay ms; shutdown() still lets this
        // scheduled task run.
        executorService.schedule(task, delay, TimeUnit.MILLISECONDS);
        executorService.shutdown();

    }

    ArrayList<InvVoucher> sList = new ArrayList<>();

    @Override
    public void print() {
        print("SALES SUMMARY", "pos_group_summary", "pos_group_summary.jasper");
    }

    @Override
    public void setTableKeys() {
    }

    /**
     * Initial load delay in milliseconds, used only until the first load sets it to 0.
     */
    long delay = 800;
}
