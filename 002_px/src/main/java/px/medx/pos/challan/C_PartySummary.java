/*
 * Party-wise challan summary. loadData fetches ChallanList.partySummary for the period in a
 * SwingWorker scheduled after delay milliseconds. On success it fills the items, table rows and
 * totals, and on failure it shows a message and returns. delay starts at 800 and drops to 0 after
 * the first successful load. The search, printReport and setTblActions overrides have empty
 * bodies.
 */
package px.medx.pos.challan;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.challan.ChallanList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.PartySummary;

public class C_PartySummary extends PartySummary {

    @Override
    public void setHeadLine() {
        setTitlE("CHALLAN SUMMARY BY PARTY");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // duration[0] and duration[1] are passed as the start and end of the range.
                long[] duration = getPeriod();
                list = new ChallanList()
                        .partySummary(duration[0], duration[1])
                        .get();
                return null;
            }

            @Override
            protected void done() {
                // get() surfaces any exception from the query; returning early keeps delay at its
                // current value, so a retry after a failed first load still waits 800 ms.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(C_PartySummary.this, "Cannot load the challans: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                delay = 0;
            }
        };
        // A one-shot single-thread executor runs the worker after the delay; shutdown still lets
        // the delayed task run and then ends the thread.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(worker, delay, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    @Override
    public void search(String sea) {

    }

    @Override
    public void printReport() {

    }
    
    @Override
    public void setTblActions() {

    }

    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    /**
     * Start delay in milliseconds for the next loadData query.
     */
    long delay = 800;

}
