/*
 * Builds the counter sale screen for voucher group 1: one UIAction_CS helper is given the shared
 * POS components, the ledger-name, phone and item-search fields and the sale item entry, then
 * wires the table, date picker and layer keys before start and the print shortcut.
 */
package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_Sale;
import px.medx.pos.entr.utils.UIAction_CS;
import px.peasx.ui.pos.entr.ui.Entr_Base;
import px.peasx.ui.pos.entr.utils.POS_Print;

// Counter sale of the medical shop (voucher group 1): customer by name or phone, prescription on F6.
public class MedxEntr_S extends Entr_Base {

    public MedxEntr_S() {
        this(0);
    }

    public MedxEntr_S(long id) {
        super("SALE", 1, id);
        UIAction_CS a = new UIAction_CS(this);
        a.setPosComponent(pos, this);
        a.prepareTextField(tf_LedgerName, tf_PhoneNo, tf_ItemSearch);
        a.prepareEntryLayer(new Medx_ItemEntry_Sale(pos, this));
        a.prepareGlass();
        a.setupUI(itemTable, pricePolicy);
        a.setActions();
        a.setAction(dtPkr);
        a.layerActions();
        // start is handed the helper's hideLayer and this screen's showCustomer as callbacks.
        start(a::hideLayer, this::showCustomer);
        new POS_Print(this, pos).printWithShortcutAndResetVoucher(POS_Print.TAX_INVOICE);
    }
}
