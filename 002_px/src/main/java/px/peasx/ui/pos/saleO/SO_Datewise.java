/*
 * Lists sale orders for a period in a table, with search, printing and opening a chosen order on
 * Enter. Both loadData and search fetch rows in a SwingWorker background step and store them in
 * the shared list field. Then, on the event thread, they pass the list to setItems, setTableItems
 * and setTotal in that order. loadData starts its worker after daley milliseconds from a one-shot
 * scheduler, while search starts it at once.
 */
package px.peasx.ui.pos.saleO;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.saleorder.SalesOrderList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Entr_SaleOrder;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SO_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("SALE ORDER DATEWISE");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                // getPeriod gives a two-element array, read as from and to, passed in that order
                // to byDate.
                long[] period = getPeriod();
                list = new SalesOrderList().byDate(period[0], period[1]).get();

                return null;
            }

            @Override
            protected void done() {

                // get rethrows any failure from the background step, so a failed load shows a
                // message and returns before the table is refreshed.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(SO_Datewise.this, "Cannot load the sale orders: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();

            }

        };

        // Calling shutdown right after schedule still lets the queued delayed task run, since a
        // scheduled executor keeps existing delayed tasks by default; it only refuses new ones and
        // lets its thread end afterwards.
        ScheduledExecutorService schedule = Executors.newSingleThreadScheduledExecutor();
        schedule.schedule(worker, daley, TimeUnit.MILLISECONDS);
        schedule.shutdown();

    }

    @Override
    public void search(String sea) {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                list = new SalesOrderList().search(sea).get();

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
        print("SALES ORDER",
                "pos_datewise",
                "pos_datewise.jasper");
    }

    /**
     * With 800, the first fetch starts about 0.8 seconds after loadData is called.
     */
    long daley = 800;

    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());

        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new Entr_SaleOrder(getId()));
        });
    }

}
