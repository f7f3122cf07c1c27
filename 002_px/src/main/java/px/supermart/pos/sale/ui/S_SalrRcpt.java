/*
 * Lists sales for the receipt-against-sales report, either for every user or only for those
 * created by the user picked on screen. On a worker thread, loadData reads the period and the
 * selected user. An id of 0 means all sales in the period, and any other id filters by creator.
 * The Swing-thread half fills the table and total and adds the user name to the title when an id
 * above 0 is selected. Enter opens the sale in Entr_Sale2, and the summary action opens
 * S_SalrRcptSummary.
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
import px.supermart.pos.entr.ui.Entr_Sale2;
import px.xrpts.pos.cmn.Rcpt_FromSale;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_SalrRcpt extends Rcpt_FromSale {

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
                long userId = getUser().getId();
                // Example: user id 0 gives byDate(period[0], period[1]); user id 7 gives
                // byCreator(7, period).
                if (userId == 0) {
                    sList = new SalesList().byDate(period[0], period[1]).get();
                } else {
                    sList = new SalesList().byCreator(userId, period).get();
                }
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(S_SalrRcpt.this, "Cannot load the sales: " + e.getMessage());
                    return;
                }
                setItems(sList);
                setTableItems();
                setTotal();
                // getUser is read again here on the Swing thread; an id below 0 filters by creator
                // in the query but leaves the plain title.
                if (getUser().getId() > 0) {
                    setTitlE("RECEIPT AGAINST SALES | " + getUser().getUserName());
                }
                delay = 0;

            }
        };

        // The worker runs on this one-thread executor after the current delay; shutdown still lets
        // the scheduled task run, then ends the thread.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    @Override
    public void search() {
    }

    @Override
    public void viewSummary() {
        // The summary builds its own list of all sales in its period, separate from this view's
        // user filter.
        new WindowOpener(this).OpenDown(new S_SalrRcptSummary());
    }

    @Override
    public void setTableActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            long id = getId();
            new WindowOpener(this).OpenDown(new Entr_Sale2(id));
        });

    }

    @Override
    public void printReport() {
        print("RECEIPT AGAINST SALE", "pos_rcpt_sale", "pos_rcpt_sale.jasper");
    }

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
    /**
     * Milliseconds before the worker starts: 800 until a load succeeds, then 0.
     */
    long delay = 800;

}
