/*
 * Lists the account receipts already recorded against one invoice master. posDetail delays
 * loadData by 500 ms on a one-off scheduled thread. loadData then fetches the receipts by master
 * id and fills the header and table. Enter opens the selected receipt in Entr_OrderReceipt in edit
 * mode.
 */
package px.vsn.pos.entr.parts;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import px.accounts.v3.db.acvoucher.pos.POSReceipt;
import px.accounts.v3.models.AcVoucher;
import px.accounts.v3ui.account.voucher.pos.POS_ReceiptView;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.utils.POS_Components;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

public class OrderReceiptView extends POS_ReceiptView {

    public OrderReceiptView(POS_Components posComp) {
        this.posComp = posComp;
        this.master = posComp.getMaster();
    }

    public void posDetail() {
        // shutdown() lets the delayed load still run and then ends the thread. loadData runs on
        // that thread, not the Swing thread.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(() -> {loadData();}, 500, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }

    public void loadData() {
        System.out.println("Running Load data...");
        vchList = new POSReceipt().getByPos(master.getId());
        setVchNo(master.getVchNo());
        setVchDate(master.getLongDate());
        setList(vchList);
        setTableItems();
    }

    public void setTableAction() {
        TableKeysAction tKey = new TableKeysAction(getTable());
        tKey.onENTER(() -> {
            // The selected row's id becomes the edit-mode key of Entr_OrderReceipt.
            new WindowOpener(OrderReceiptView.this).OpenDown(new Entr_OrderReceipt(posComp, getSelectedId()));
        });

        tKey.onDELETE(() -> {
            
        });
    }

    ArrayList<AcVoucher> vchList;
    InvVoucherMaster master;
    POS_Components posComp;

}
