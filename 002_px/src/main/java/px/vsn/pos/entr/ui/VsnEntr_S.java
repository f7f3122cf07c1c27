package px.vsn.pos.entr.ui;

import px.peasx.ui.pos.entr.actions.UIActions_VSN;
import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Sale;
import px.peasx.ui.pos.entr.ui.Entr_Base;
import px.vsn.pos.entr.parts.Entr_OrderReceipt;
import px.vsn.pos.entr.parts.OrderReceiptView;
import px.vsn.pos.entr.parts.VchStatus_Change;

import uiAction.win.WinKeysAction;

// Sale (order) of spectacles in the vision shop (voucher group 1): customer by phone. On a saved one F6 changes the
// order status (collected .. delivered), F7 lists the receipts taken against it, F8 takes a receipt.
public class VsnEntr_S extends Entr_Base {

    public VsnEntr_S() {
        this(0);
    }

    public VsnEntr_S(long id) {
        super("SALE - SPECTACLES", 1, id);
        setActions(new UIActions_VSN(this), new Layer_ItemEntry_Sale(pos, this));
        WinKeysAction wKey = new WinKeysAction(this);
        wKey.setF6(() -> openSaved(() -> new VchStatus_Change(pos.getMaster().getId())));
        wKey.setF7(() -> openSaved(() -> new OrderReceiptView(pos)));
        wKey.setF8(() -> openSaved(() -> new Entr_OrderReceipt(pos)));
    }
}
