/*
 * Fills the item-level discount analysis report with sale voucher items for voucher group 1 over
 * the parent's period. The load runs on a scheduled single-thread executor, after 800 ms the first
 * time and at once after a successful load. On failure it shows the error in a dialog and leaves
 * the table as it was. Success sets the items and then builds the table rows.
 */
package px.peasx.ui.pos.sale.ui;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.pos.InvVoucher;
import px.xrpts.pos.disc.AnalysisDiscItems;

public class Sale_Disc_Analysis_In_Items extends AnalysisDiscItems {

    @Override
    public void setHeadLine() {
        setTitlE("SALE | DISCOUNT ANALYSIS IN ITEMS");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                // The whole period array is passed to the loader, and getList() returns the items
                // found.
                list = new VchItemLoader().byVchGroup(1, getPeriod()).getList();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any background failure so a failed query never replaces the table
                // contents.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(Sale_Disc_Analysis_In_Items.this, "Cannot load the sale items: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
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

    }

    @Override
    public void printReport() {

    }

    @Override
    public void setTblActions() {

    }

    ArrayList<InvVoucher> list = new ArrayList<>();

    /**
     * Milliseconds before the first load starts; set to 0 after a successful load.
     */
    long daley = 800;// loading daley in ms

}
