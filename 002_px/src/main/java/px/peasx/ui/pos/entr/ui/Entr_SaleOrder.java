/*
 * Sets up the SALE ORDER screen for voucher group 9 with the sale item-entry layer; the
 * no-argument constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Sale;

// Sale order entry (voucher group 9).
public class Entr_SaleOrder extends Entr_Base {

    public Entr_SaleOrder() {
        this(0);
    }

    public Entr_SaleOrder(long id) {
        super("SALE ORDER", 9, id);
        setActions(new Layer_ItemEntry_Sale(pos, this));
    }
}
