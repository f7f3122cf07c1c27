/*
 * Lists the voucher lines of one inventory item between two dates, querying with the code 9, and
 * opens the matching sale order when Enter is pressed on a row. loadData fetches the lines in a
 * SwingWorker. On the event thread it then passes them to setList, setTableItem and setItem, and
 * counts the finished load in loadTime.
 */
package px.medx.pos.saleO;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingWorker;

import px.medx.pos.entr.ui.MedxEntr_SO;
import px.peasx.db.db.pos.vchitems.VchItemList;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.reports.items.Item_Detail;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class SO_ItemDetail extends Item_Detail {

    public SO_ItemDetail(long inventoryId, long dateFrom, long dateTo) {
        super(inventoryId, dateFrom, dateTo);
    }

    @Override
    public void setTableKeys() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        // getMasterId() is read when Enter is pressed, so the order opened belongs to the selected
        // line.
        tKey.onENTER(() -> new WindowOpener(this).OpenDown(new MedxEntr_SO(getMasterId())));
    }

    @Override
    public void loadData() {

        SwingWorker task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // The code 9 matches the one SO_ItemSummary passes to its superclass and
                // SO_MonthlySummary passes to VchMasterLoader.
                vchItems = new VchItemList().getItems(getItemId(), 9, getDateFrom(), getDateTo());
                return null;
            }

            @Override
            protected void done() {
                setList(vchItems);
                setTableItem();
                setItem();
                loadTime++;
            }

        };

        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // Only the first load is delayed. loadTime 0 gives 800 ms; after done raises it to 1,
        // later calls get 0 ms. A second call made before the first finishes still sees 0 and
        // waits too.
        scheduler.schedule(task, (loadTime == 0 ? 800 : 0), TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    

    @Override
    public void exportToXL() {
        
    }

    int loadTime = 0;

    ArrayList<InvVoucher> vchItems = new ArrayList<>();

    @Override
    public void printReport() {
    }
    
}
