/*
 * Shows purchase totals grouped by item group for the period from getPeriod in the
 * GroupSummary_Datewise table. loadData fetches the rows through GroupSummaryList on a SwingWorker
 * scheduled after delay milliseconds and keeps them in sList. On the event thread it then fills
 * the table and recomputes the totals. The delay applies only until one load succeeds, after which
 * it is zero.
 */
package px.peasx.ui.pos.purchase.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.items.GroupSummaryList;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.reports.grups.GroupSummary_Datewise;

public class P_GrupSummary extends GroupSummary_Datewise {
    
    @Override
    public void setHeadline() {
        setHeadlinE("PURCHASE | GROUP SUMMARY");
    }
    
    // LOAD DATA
    @Override
    public void loadData() {
        
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                // getPeriod gives the start and end as a long array, passed with the fixed 3 to
                // vchItemGroupSummary.
                sList = new GroupSummaryList().vchItemGroupSummary(3, period);
                return null;
            }
            
            @Override
            protected void done() {
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(P_GrupSummary.this, "Cannot load the purchase groups: " + e.getMessage());
                    return;
                }
                setItems(sList);
                setTableItems();
                setTotal();
                delay = 0;
            }
        };
        
        // Each call makes a new one-thread scheduler that runs the worker after the delay;
        // shutdown does not cancel the scheduled task.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }
    
    @Override
    public void setTableKeys() {
        
    }
    
    @Override
    public void print() {
        print("PURCHASE SUMMARY", "pos_group_summary", "pos_group_summary.jasper");
        
    }
    ArrayList<InvVoucher> sList = new ArrayList<>();
    long delay = 800;
}
