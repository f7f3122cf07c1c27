/*
 * Lists proforma invoices for a chosen period or a search text in the table set up by DatewiseS,
 * and opens the selected one in Entr_Proforma on Enter. loadData and search each fetch through
 * ProfList on a SwingWorker thread into the shared list field. Then, on the Swing event thread,
 * they pass it to setItems, fill the table with setTableItems and recompute totals with setTotal.
 * The first load waits daley milliseconds before it starts; after one successful load daley drops
 * to zero, so later reloads start at once.
 */
package px.peasx.ui.pos.proforma;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.prof.ProfList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Entr_Proforma;
import px.xrpts.pos.cmn.DatewiseS;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class Prof_Datewise extends DatewiseS {

    @Override
    public void setHeadLine() {
        setTitlE("PROFORMA DATEWISE");
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // getPeriod gives the start and end as longs at index 0 and 1, both passed
                // straight to byDate.
                long[] period = getPeriod();
                list = new ProfList()
                        .byDate(period[0], period[1])
                        .get();
                return null;
            }

            @Override
            protected void done() {
                // get rethrows any failure from doInBackground, so on error a message is shown and
                // the early return leaves the table as it was.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(Prof_Datewise.this, "Cannot load the proforma invoices: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                setTotal();
                daley = 0;
            }

        };
        // The worker runs as a plain task on a one-thread scheduler so it can start after the
        // delay; shutdown still lets that pending task run, then ends the thread.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(worker, daley, TimeUnit.MILLISECONDS);
        executor.shutdown();

    }

    @Override
    public void search(String sea) {

        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                list = new ProfList()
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
        print("PROFORMA", "pos_datewise", "pos_datewise.jasper");
    }

    @Override
    public void setTblActions() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new Entr_Proforma(getId()));
        });
    }

    long daley = 800;
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
}
