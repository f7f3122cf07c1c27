/*
 * Sets up the SALE screen for voucher group 1 with the sale item-entry layer; the no-argument
 * constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Sale;

// Sale entry (voucher group 1).
public class Entr_Sale extends Entr_Base {

    public Entr_Sale() {
        this(0);
    }

    public Entr_Sale(long id) {
        super("SALE", 1, id);
        setActions(new Layer_ItemEntry_Sale(pos, this));
    }
}
