/*
 * Sale-return datewise report built on the shared DatewiseS screen. It supplies the title, data
 * loading by period or by keyword, printing, and Enter-to-open. Both loaders replace list on a
 * worker and then refresh items, table rows and totals, in that order, from done().
 */
package px.supermart.pos.sr;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.saleR.SalesRList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.SaleR;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SR_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("SALE RETURN DATEWISE");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period = getPeriod();
                list = new SalesRList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(SR_Datewise.this, "Cannot load the sale returns: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
            }
        };
        // The worker runs on the executor's thread after daley milliseconds. Its done() still runs
        // on the Swing thread. shutdown() lets the pending delayed task run and then lets the
        // thread end.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(worker, daley, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    @Override
    public void search(String keyword) {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                list = new SalesRList().search(keyword).get();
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
        // Prints through the inherited print with this title, name and compiled report file.
        print("SALE RETURN REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            new WindowOpener(SR_Datewise.this).OpenDown(new SaleR(getId()));
        });
    }

    /**
     * Delay in milliseconds before loadData's worker starts.
     */
    long daley = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();

}
