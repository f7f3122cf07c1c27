/*
 * Lists, in the inherited date-wise table, the sales whose creator is the id held in
 * Application.PEASX_USER_ID over the period chosen on screen. loadData runs the query on a worker
 * thread, then fills the table and total on the Swing thread, and Enter on a row opens that sale
 * in Entr_Sale2. The delay field is shared by each load: the first load waits 800 ms, and later
 * loads start at once once a load has succeeded.
 */
package px.supermart.pos.sale.ui;

import com.peasx.desktop.conf.Application;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.supermart.pos.entr.ui.Entr_Sale2;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_ByCreator extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("SALE | DATEWISE");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                // The period array is passed whole; the creator id narrows which sales come back,
                // not the dates.
                sList = new SalesList().byCreator(Application.PEASX_USER_ID, period).get();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any exception from doInBackground, so a failed query shows its
                // message and leaves the table and total as they were.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(S_ByCreator.this, "Cannot load the sales: " + e.getMessage());
                    return;
                }
                setItems(sList);
                setTableItems();
                setTotal();
                // Only a successful load clears the wait, so after a failure the next call waits
                // 800 ms again.
                delay = 0;
            }
        };

        // SwingWorker is a Runnable, so the executor runs it after the delay; shutdown still lets
        // the already scheduled task run, then ends the thread.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        executor.shutdown();

    }

    @Override
    public void search(String keyword) {
    }

    @Override
    public void printReport() {
        print("SALES SUMMARY", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            new WindowOpener(S_ByCreator.this).OpenDown(new Entr_Sale2(getId()));
        });
    }

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
    /**
     * Milliseconds before the worker starts: 800 until the first successful load, 0 after.
     */
    long delay = 800;

}
