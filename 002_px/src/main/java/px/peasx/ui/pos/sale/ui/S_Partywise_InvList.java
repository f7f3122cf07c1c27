/*
 * Lists one party's sale invoices for the parent party report, using the ledger id and month-year
 * passed at construction. loadData queries SalesList by party between the two bounds of the
 * parent's duration. After a delay of 800 ms the first time and none afterwards, it refills the
 * list, table, sums and ledger view in that order. The drill-down actions reuse the same party id
 * and duration: one for the invoice list with items, one for the items sold to the party, and one
 * for the printed detail. openInvoice opens the selected master record in the sale entry form.
 */
package px.peasx.ui.pos.sale.ui;

import com.peasx.desktop.print.preview.ui.PrintPreview;
import com.peasx.desktop.utils.xtra.Duration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Entr_Sale;
import px.peasx.ui.pos.reports.party.Partywise_Invoices;

import uiAction.win.WindowOpener;

public class S_Partywise_InvList extends Partywise_Invoices {

    public S_Partywise_InvList(long ledgerId, String monthYear) {
        super(ledgerId, monthYear);
    }

    @Override
    public void setHeadline() {
        setHeadlinE("SALE | BY PARTY");
    }

    @Override
    public void loadData() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Bounds are read inside the worker, so a duration change made before the delay
                // expires is picked up.
                long[] period = getDuration();
                list = new SalesList()
                        .byParty(
                                getPartyId(),
                                period[0],
                                period[1])
                        .get();

                return null;
            }

            @Override
            protected void done() {
                // The list must be set before the table, sums and ledger are built from it.
                setList(list);
                loadTable();
                loadSum();
                loadLedger();
                // After the first load finishes, later reloads skip the 800 ms wait.
                delay = 0;
            }
        };
        ScheduledExecutorService executorService
                = Executors.newSingleThreadScheduledExecutor();
        executorService.schedule(task, delay, TimeUnit.MILLISECONDS);
        executorService.shutdown();

    }

    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    long delay = 800;

    @Override
    public void viewDetail() {
        long[] period = getDuration();
        // Stores the period as the application-wide duration before the item-level list opens, and
        // passes it to that list directly as well.
        Duration.setAppDuration(period[0], period[1]);
        new WindowOpener(this)
                .OpenDown(new S_Partywise_InvListWithItem(getPartyId(), period));
    }

    @Override
    public void viewItems() {
        long[] period = getDuration();
        new WindowOpener(this)
                .OpenDown(new Sale_ItemSoldToParty_Summary(
                        getPartyId(),
                        period[0],
                        period[1]));
    }

    @Override
    public void openInvoice() {
        new WindowOpener(this)
                .OpenDown(new Entr_Sale(getMasterId()));
    }

    @Override
    public void printReport() {

    }
    @Override
    public void printDetail() {
        long[] period = getDuration();
        // Keys and values here are the parameters the jasper report reads; VCH_GROUP is boxed as a
        // Long 1 and the dates as epoch-millisecond longs.
        Map hm = new HashMap<>();
        hm.put("PAGE_TITLE", "SALES REPORT");
        hm.put("VCH_GROUP", 1L);
        hm.put("LEDGER_ID", getPartyId());
        hm.put("DATE_FROM", period[0]);
        hm.put("DATE_TO", period[1]);
        PrintPreview PT = new PrintPreview(
                "pos_party_summary_with_item.jasper",
                hm, true);
        new WindowOpener(this).OpenDown(PT);
    }
}
