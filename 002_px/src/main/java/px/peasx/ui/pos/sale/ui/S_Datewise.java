/*
 * Lists sale invoices by date for the parent datewise report. loadData queries SalesList for the
 * parent's period after a delay of 800 ms the first time and 0 ms after a successful load,
 * reporting failures in a dialog. search replaces the same list with matches for the typed text
 * and runs straight away on the SwingWorker's own executor. Both paths refill items, table rows
 * and totals in the same order. Enter opens the selected invoice for editing, and Delete opens a
 * delete window for it.
 */
package px.peasx.ui.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Delete;
import px.peasx.ui.pos.entr.ui.Entr_Sale;
import px.supermart.pos.entr.ui.Entr_Sale2;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class S_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("SALE DATEWISE");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                long[] period = getPeriod();
                // byDate uses the first two period entries as from and to bounds, and get() pulls
                // the resulting list.
                list = new SalesList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(S_Datewise.this, "Cannot load the sales: " + e.getMessage());
                    return;
                }
                // Items must be set before the table and totals, which are built from them.
                setItems(list);
                setTableItems();
                setTotal();
                daley = 0;
            }
        };

        ScheduledExecutorService executorService
                = Executors.newSingleThreadScheduledExecutor();
        executorService.schedule(w, daley, TimeUnit.MILLISECONDS);
        executorService.shutdown();

    }

    @Override
    public void search(String sea) {
        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                // Both search and loadData overwrite the one shared list field, so whichever
                // finishes last decides what the table shows.
                list = new SalesList().search(sea).get();
                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
                setTotal();
            }
        };

        w.execute();
    }

    @Override
    public void printReport() {
        print("SALES REPORT", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        // The entry form depends on the selected row's customer id: 101 opens Entr_Sale2, while
        // 100 or lower opens Entr_Sale, both with the invoice id.
        tKey.onENTER(() -> {
            long custId = getCustId();
            long _id = getId();
            new WindowOpener(this).OpenDown(
                    custId > 100 ? new Entr_Sale2(_id)
                    : new Entr_Sale(_id)
            );
        });

        // Opens a delete window for the selected invoice id; this class does not itself reload the
        // list afterwards.
        tKey.onDELETE(() -> {
            new WindowOpener(this)
                    .OpenDown(new Delete(getId()));
        });
    }

    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    long daley = 800;// loading daley in ms

}
