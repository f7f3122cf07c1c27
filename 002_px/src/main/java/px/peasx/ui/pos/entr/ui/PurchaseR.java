/*
 * Sets up the PURCHASE RETURN screen for voucher group 5 with the purchase item-entry layer; the
 * no-argument constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Purchase;

// Purchase return entry (voucher group 5).
public class PurchaseR extends Entr_Base {

    public PurchaseR() {
        this(0);
    }

    public PurchaseR(long id) {
        super("PURCHASE RETURN", 5, id);
        setActions(new Layer_ItemEntry_Purchase(pos, this));
    }
}
