/*
 * Sets up the PURCHASE ORDER screen for voucher group 10 with the purchase item-entry layer; the
 * no-argument constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Purchase;

// Purchase order entry (voucher group 10).
public class Entr_PO extends Entr_Base {

    public Entr_PO() {
        this(0);
    }

    public Entr_PO(long id) {
        super("PURCHASE ORDER", 10, id);
        setActions(new Layer_ItemEntry_Purchase(pos, this));
    }
}
