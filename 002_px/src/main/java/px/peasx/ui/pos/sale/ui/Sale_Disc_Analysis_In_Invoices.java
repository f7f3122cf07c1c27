/*
 * Fills the invoice-level discount analysis report with sale invoices. loadData queries SalesList
 * for the parent's period after 800 ms the first time and at once after a successful load, showing
 * a dialog instead of refreshing on failure. search overwrites the same list with matching
 * invoices and runs straight away on the SwingWorker's own executor. Unlike the datewise sale
 * list, both paths only set items and table rows, with no totals step.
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
import px.xrpts.pos.disc.AnalysisDiscInvoices;

public class Sale_Disc_Analysis_In_Invoices extends AnalysisDiscInvoices {

    @Override
    public void setHeadLine() {
        setTitlE("SALE | DISCOUNT ANALYSIS IN INVOICES");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> w = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {

                long[] period = getPeriod();
                // Uses the first two period entries as from and to bounds.
                list = new SalesList().byDate(period[0], period[1]).get();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any background failure so a failed query never replaces the table
                // contents.
                try {
                    get();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(Sale_Disc_Analysis_In_Invoices.this, "Cannot load the sales: " + e.getMessage());
                    return;
                }
                setItems(list);
                setTableItems();
                // Only a successful load removes the startup delay; after a failure the next load
                // still waits 800 ms.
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

                // Shares the list field with loadData, so the last worker to finish decides the
                // rows.
                list = new SalesList().search(sea).get();
                return null;
            }

            @Override
            protected void done() {
                setItems(list);
                setTableItems();
            }
        };

        w.execute();
    }

    @Override
    public void printReport() {
        print("SALE DISCOUNT ANALYSIS IN INVOICE", "pos_disc_analysis_invoice", "pos_disc_analysis_invoice.jasper");
    }

    @Override
    public void setTblActions() {

    }

    ArrayList<InvVoucherMaster> list = new ArrayList<>();

    /**
     * Milliseconds before the first load starts.
     */
    long daley = 800;// loading daley in ms

}
