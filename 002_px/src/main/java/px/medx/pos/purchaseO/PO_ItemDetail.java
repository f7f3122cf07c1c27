/*
 * Shows the purchase order lines of one inventory item between two dates, and on ENTER opens the
 * order that holds the selected line. loadData reads the item's voucher lines off the event thread
 * into vchItems. On the event thread it then passes them to setList, before setTableItem and
 * setItem. Only loads started while loadTime is still 0 wait 800 ms.
 */
package px.medx.pos.purchaseO;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_PO;
import px.peasx.db.db.pos.vchitems.VchItemList;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class PO_ItemDetail extends Item_Detail {

    int loadTime = 0;

    public PO_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
        super(inventoryId, dateFrom, dateTo);
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        // getMasterId() gives the order that owns the selected line, so the entry window shows the
        // whole order rather than one line.
        tKey.onENTER(() -> {
            new WindowOpener(this).OpenDown(new MedxEntr_PO(getMasterId()));
        });
    }

    @Override
    public void loadData() {

        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // voucher type 10: purchase order
                vchItems = new VchItemList().getItems(getItemId(), 10L, getDateFrom(), getDateTo());
                return null;
            }

            @Override
            protected void done() {
                setList(vchItems);
                setTableItem();
                setItem();
                // The count rises only when a load finishes, so a call made while the first load
                // is pending also waits 800 ms.
                loadTime++;
            }

        };

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // With loadTime 0 the delay is 800 ms, otherwise 0. shutdown() does not cancel the
        // scheduled task.
        executor.schedule(task, (loadTime == 0 ? 800 : 0), TimeUnit.MILLISECONDS);
        executor.shutdown();

    }

    @Override
    public void exportToXL() {

    }

    @Override
    public void printReport() {

    }

    ArrayList<InvVoucher> vchItems = new ArrayList<InvVoucher>();

}
