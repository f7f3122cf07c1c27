package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_Sale;
import px.peasx.ui.pos.entr.ui.Entr_Base;

// Quotation entry of the medical shop (voucher group 25).
public class MedxEntr_Quot extends Entr_Base {

    public MedxEntr_Quot() {
        this(0);
    }

    public MedxEntr_Quot(long id) {
        super("QUOTATION", 25, id);
        setActions(new Medx_ItemEntry_Sale(pos, this));
    }
}
