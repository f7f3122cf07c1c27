/*
 * Shows sales grouped by party for the period from getPeriod. loadData runs SalesList.partySummary
 * in a SwingWorker scheduled on a one-shot thread after delay milliseconds. done checks the
 * outcome with get(), then passes list to setItems, setTableItems and setTotal in that order. The
 * first successful load sets delay to 0, so later loads start at once.
 */
package px.medx.pos.sale;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.xrpts.pos.cmn.PartySummary;

public class S_PartySummary extends PartySummary {
    @Override
    public void setHeadLine() {
       setTitlE("SALE SUMMARY BY PARTY");
    }

    @Override
    public void loadData() {
        SwingWorker worker= new SwingWorker<Void,Void>(){

            @Override
            protected Void doInBackground() throws Exception {
                long[] duration=getPeriod();
                list=new SalesList().partySummary(duration[0],duration[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // A query failure arrives here as an ExecutionException. The message is shown, and
                // the return leaves the table and delay as they were, so after a failed first load
                // the next one keeps the 800 ms wait.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(S_PartySummary.this, "Cannot load the sales: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                delay=0;
            }
            
        };
        // shutdown does not cancel the pending task: the worker still runs after the delay, and
        // the scheduler thread then exits.
        ScheduledExecutorService scheduler=Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(worker, delay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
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
    long delay =800;

    }
