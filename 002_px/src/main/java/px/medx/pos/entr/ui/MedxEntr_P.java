package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_P;
import px.peasx.ui.pos.entr.ui.Entr_Base;

// Purchase entry of the medical shop (voucher group 3).
public class MedxEntr_P extends Entr_Base {

    public MedxEntr_P() {
        this(0);
    }

    public MedxEntr_P(long id) {
        super("PURCHASE", 3, id);
        setActions(new Medx_ItemEntry_P(pos, this));
    }
}
