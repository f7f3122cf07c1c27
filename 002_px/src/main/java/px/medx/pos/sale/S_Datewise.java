/*
 * Shows a datewise sales table for the period from getPeriod, and lets the user search it, print
 * it, and open or delete the selected voucher. Both loadData and search run their query in a
 * SwingWorker. Each worker's done method, which runs on the Swing event thread, passes the shared
 * list field to setItems, setTableItems and setTotal in that order. loadData starts its worker
 * after daley milliseconds on a one-shot scheduler thread, while search starts its worker at once
 * with execute.
 */
package px.medx.pos.sale;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_S;
import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Delete;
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
        // doInBackground writes list on a worker thread, and done reads it on the event thread, so
        // the rows shown change only after the query has returned.
        SwingWorker sw2 = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                long[] period=getPeriod();
                list = new SalesList().byDate(period[0],period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any failure from doInBackground wrapped in an ExecutionException.
                // The dialog shows it, and the return leaves the table and daley unchanged, so
                // after a failed first load the next one still waits 800 ms.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(S_Datewise.this, "Cannot load the sales: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                daley = 0;
            }
        };
        // A SwingWorker is a Runnable, so the scheduler calls its run method once daley has
        // passed. shutdown does not cancel that pending task; it lets the task fire and then the
        // scheduler thread ends.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(sw2, daley, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
       
    }
     @Override
    public void search(String sea) {
        SwingWorker sw2 = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new SalesList().search(sea).get();
                return null;
            }

            @Override
            protected void done() {
                // done does not call get(), so a failed search is not reported, and the table is
                // rebuilt from whatever list already held.
                setItems(list);
                setTableItems();
                setTotal();
            }
        };
        sw2.execute();
    }
     @Override
    public void printReport() {
        print("SALES REPORT","pos_datewise","pos_datewise.jasper");
    }
    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        // Both keys read getId() when pressed, so they act on the row selected at that moment.
        tKey.onENTER(() -> new WindowOpener(this).OpenDown(new MedxEntr_S(getId())));
        tKey.onDELETE(()-> new WindowOpener(this).OpenDown(new Delete(getId())));
    }
    
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    // initial load is delayed; later loads run immediately
    long daley =800;
}
