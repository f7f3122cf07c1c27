/*
 * Lists purchase-return vouchers for the period chosen in the inherited datewise screen, fills its
 * table and totals, and opens the selected voucher in the purchase-return entry window on Enter.
 * Both loading and searching run the query in a SwingWorker's doInBackground and then apply the
 * result in done() on the event thread. The shared list field carries the rows between those two
 * steps. Only the first load waits daley milliseconds before querying.
 */
package px.medx.pos.purchaseR;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_PR;
import px.peasx.db.db.pos.purchaseR.PurchaseRList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class PR_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("PURCHASE RETURN DATEWISE");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // period[0] is the start bound and period[1] the end bound handed to byDate.
                long[] period = getPeriod();

                list = new PurchaseRList()
                        .byDate(period[0], period[1])
                        .get();

                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any exception from doInBackground wrapped in an
                // ExecutionException, so a failed query shows the message and returns before the
                // table is touched.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(PR_Datewise.this, "Cannot load the purchase returns: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                // The delay drops to 0 only after a successful load, so later reloads start at
                // once while a failed first load keeps the 800 ms wait.
                daley = 0;
            }

        };

        // SwingWorker is a Runnable, so the scheduler runs it after daley ms; shutdown still lets
        // that already scheduled task run and then ends the thread.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(worker, daley, TimeUnit.MILLISECONDS);
        executor.shutdown();

    }

    @Override
    public void search(String sea) {

        // The search text goes straight to PurchaseRList.search, and the result replaces list and
        // the table without the startup delay.
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                getPeriod();
                list = new PurchaseRList()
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

        worker.execute();
    }

    @Override
    public void printReport() {
        print("PURCHASE RETURN REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {

        TableKeysAction tKey = new TableKeysAction(getTable());
        // Enter opens the entry window for the voucher id of the selected row.
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new MedxEntr_PR(getId()));
        });
    }

    /**
     * Milliseconds to wait before the first load; 800 until a load succeeds, then 0.
     */
    long daley = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
