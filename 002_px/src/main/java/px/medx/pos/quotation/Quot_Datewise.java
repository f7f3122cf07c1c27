/*
 * Lists quotation vouchers for the period chosen in the inherited datewise screen, shows their
 * table and totals, and opens the selected quotation in its entry window on Enter. Loads and
 * searches query in a SwingWorker's doInBackground and apply the rows in done() on the event
 * thread. The shared list field passes the rows between the two. Only the first load waits daley
 * milliseconds.
 */
package px.medx.pos.quotation;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_Quot;
import px.peasx.db.db.pos.quot.QuotList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Quot_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("QUOTATION DATEWISE");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // period[0] is the start and period[1] the end bound handed to byDate.
                long[] period = getPeriod();

                list = new QuotList()
                        .byDate(period[0], period[1])
                        .get();

                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any failure from doInBackground, so the message is shown and the
                // table keeps its previous rows.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(Quot_Datewise.this, "Cannot load the quotations: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                // Set to 0 only after a successful load, so a failed first load still waits 800 ms
                // next time.
                daley = 0;
            }

        };

        // SwingWorker is a Runnable, so the scheduler runs it after daley ms, and shutdown still
        // lets that scheduled run happen before the thread ends.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(worker, daley, TimeUnit.MILLISECONDS);
        executor.shutdown();

    }

    @Override
    public void search(String sea) {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // The search does not use the period; the text alone selects the quotations.
                list = new QuotList()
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
        print("QUOTATION REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {

        TableKeysAction tKey = new TableKeysAction(getTable());
        // Enter opens the quotation entry window for the selected row's voucher id.
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new MedxEntr_Quot(getId()));
        });
    }

    /**
     * Startup wait in milliseconds, 800 until the first successful load.
     */
    long daley = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
