/*
 * Shows purchase totals grouped by item category for the period from getPeriod, using the
 * CatSummary_Datewise table. loadData queries CatSummaryList on a SwingWorker run by a one-thread
 * scheduler and stores the rows in sList. On the event thread it then fills the table and
 * recomputes the totals. The first run waits delay milliseconds, and runs after a successful load
 * start at once.
 */
package px.peasx.ui.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.items.CatSummaryList;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.reports.cats.CatSummary_Datewise;

public class P_CatSummary extends CatSummary_Datewise {

    @Override
    public void setHeadline() {
        setHeadlinE("PURCHASE | CATEGORY SUMMARY");
    }

    // LOAD DATA
    @Override
    public void loadData() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                // The 3 is passed unchanged along with the two-element period array.
                sList = new CatSummaryList().vchItemCatSummary(3, period);
                return null;
            }

            @Override
            protected void done() {
                // get rethrows a failed query here; the message is shown and the early return
                // leaves the table as it was.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(P_CatSummary.this, "Cannot load the purchase categories: " + e.getMessage());
                    return;
                }
                setItems(sList);
                setTableItems();
                setTotal();
                delay = 0;
            }
        };

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    @Override
    public void setTableKeys() {

    }

    @Override
    public void print() {
        print("PURCHASE SUMMARY", "pos_cat_summary", "pos_cat_summary.jasper");

    }

    ArrayList<InvVoucher> sList = new ArrayList<>();
    long delay = 800;
}
