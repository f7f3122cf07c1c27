package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_Sale;
import px.peasx.ui.pos.entr.ui.Entr_Base;

// Delivery challan entry of the medical shop (voucher group 7).
public class MedxEntr_C extends Entr_Base {

    public MedxEntr_C() {
        this(0);
    }

    public MedxEntr_C(long id) {
        super("DELIVERY CHALLAN", 7, id);
        setActions(new Medx_ItemEntry_Sale(pos, this));
    }
}
