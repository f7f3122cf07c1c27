/*
 * Sets up the PROFORMA INVOICE screen for voucher group 8 with the sale item-entry layer; the
 * no-argument constructor passes id 0.
 */
package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Sale;

// Proforma invoice entry (voucher group 8).
public class Entr_Proforma extends Entr_Base {

    public Entr_Proforma() {
        this(0);
    }

    public Entr_Proforma(long id) {
        super("PROFORMA INVOICE", 8, id);
        setActions(new Layer_ItemEntry_Sale(pos, this));
    }
}
