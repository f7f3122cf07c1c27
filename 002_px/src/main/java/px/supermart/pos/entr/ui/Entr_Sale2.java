/*
 * Sets up the counter-sale entry window for voucher group 1. After the base window is built,
 * POS_CounterSaleActions is wired to its text fields, item-entry layer, table, price policy and
 * date picker. The window is then started with the callbacks that hide the layer and show the
 * customer. It also adds the invoice print shortcut and Ctrl+J for the point calculation.
 */
package px.supermart.pos.entr.ui;

import px.peasx.ui.pos.entr.ui.Entr_Base;
import px.peasx.ui.pos.entr.utils.POS_Print;
import px.supermart.pos.entr.parts.Layer_ItemEntry_S;
import px.supermart.pos.entr.utils.POS_CounterSaleActions;
import px.supermart.pos.entr.parts.Sale_PointCalculate;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

// Counter sale of the supermart (voucher group 1): a scanned item is added at once, one piece more on each scan.
public class Entr_Sale2 extends Entr_Base {

    public Entr_Sale2() {
        this(0);
    }

    public Entr_Sale2(long id) {
        super("COUNTER SALE", 1, id);
        pos.setCounterSale(true);
        pos.setIsCounterSale(true);
        POS_CounterSaleActions a = new POS_CounterSaleActions(this);
        a.setPosComponent(pos, this);
        a.prepareTextField(tf_LedgerName, tf_PhoneNo, tf_ItemSearch);
        a.prepareEntryLayer(new Layer_ItemEntry_S(pos, this));
        a.prepareGlass();
        a.setupUI(itemTable, pricePolicy);
        a.setActions();
        a.setAction(dtPkr);
        a.layerActions();
        start(a::hideLayer, this::showCustomer);
        new POS_Print(this, pos).printWithShortcutAndResetVoucher(POS_Print.POS_INVOICE);
        // Ctrl+J opens Sale_PointCalculate over this window, handed the same POS components.
        new WinKeysAction(this).setCTRL_J(() -> new WindowOpener(this).Open(new Sale_PointCalculate(pos)));
    }
}
