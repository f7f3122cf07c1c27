package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_Sale;
import px.peasx.ui.pos.entr.ui.Entr_Base;

// Proforma invoice entry of the medical shop (voucher group 8).
public class MedxEntr_Prof extends Entr_Base {

    public MedxEntr_Prof() {
        this(0);
    }

    public MedxEntr_Prof(long id) {
        super("PROFORMA INVOICE", 8, id);
        setActions(new Medx_ItemEntry_Sale(pos, this));
    }
}
