/*
 * Sets up the SALE RETURN screen for voucher group 2 with the sale item-entry layer; the
 * no-argument constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Sale;

// Sale return entry (voucher group 2).
public class SaleR extends Entr_Base {

    public SaleR() {
        this(0);
    }

    public SaleR(long id) {
        super("SALE RETURN", 2, id);
        setActions(new Layer_ItemEntry_Sale(pos, this));
    }
}
