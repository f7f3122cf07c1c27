/*
 * Sets up the GOODS RECEIPT NOTE screen for voucher group 4 with the purchase item-entry layer;
 * the no-argument constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Purchase;

// Goods receipt note entry (voucher group 4).
public class Entr_GRN extends Entr_Base {

    public Entr_GRN() {
        this(0);
    }

    public Entr_GRN(long id) {
        super("GOODS RECEIPT NOTE", 4, id);
        setActions(new Layer_ItemEntry_Purchase(pos, this));
    }
}
