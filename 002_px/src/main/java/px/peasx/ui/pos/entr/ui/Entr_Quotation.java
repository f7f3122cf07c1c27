/*
 * Sets up the QUOTATION screen for voucher group 25 with the sale item-entry layer; the
 * no-argument constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Sale;

// Quotation entry (voucher group 25).
public class Entr_Quotation extends Entr_Base {

    public Entr_Quotation() {
        this(0);
    }

    public Entr_Quotation(long id) {
        super("QUOTATION", 25, id);
        setActions(new Layer_ItemEntry_Sale(pos, this));
    }
}
