/*
 * Sets up the PURCHASE screen for voucher group 3 with the purchase item-entry layer; the
 * no-argument constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Purchase;

// Purchase entry (voucher group 3).
public class Purchase extends Entr_Base {

    public Purchase() {
        this(0);
    }

    public Purchase(long id) {
        super("PURCHASE", 3, id);
        setActions(new Layer_ItemEntry_Purchase(pos, this));
    }
}
