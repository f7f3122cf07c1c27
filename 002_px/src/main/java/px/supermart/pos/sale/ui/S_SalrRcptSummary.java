/*
 * Summarises receipts against sales by listing every sale in the chosen period, with no user
 * filter. It prints the same pos_rcpt_sale report as the receipt views and is opened from
 * S_SalrRcpt's summary action. loadData fetches on a worker thread scheduled after the current
 * delay, then fills the table and total on the Swing thread. The first load waits 800 ms, and
 * loads after a success run at once.
 */
package px.supermart.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.Rcpt_UsrSummary;

import uiAction.table.TableKeysAction;

public class S_SalrRcptSummary extends Rcpt_UsrSummary {

    @Override
    public void setHeadLine() {
        setTitlE("RECEIPT AGAINST SALES");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                // period[0] and period[1] are the from and to bounds of the query.
                sList = new SalesList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows what doInBackground threw, so a failure shows its message, skips
                // the table update and keeps the delay.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(S_SalrRcptSummary.this, "Cannot load the sales: " + e.getMessage());
                    return;
                }
                setItems(sList);
                setTableItems();
                setTotal();
                delay = 0;

            }
        };

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // Shutting down right after scheduling still lets the delayed task run, then lets the
        // thread end.
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    @Override
    public void search() {
    }

    @Override
    public void setTableActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
        });

    }

    @Override
    public void printReport() {
        print("RECEIPT AGAINST SALE", "pos_rcpt_sale", "pos_rcpt_sale.jasper");
    }

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
    /**
     * Milliseconds before the worker starts; cleared to 0 by the first successful load.
     */
    long delay = 800;

}
