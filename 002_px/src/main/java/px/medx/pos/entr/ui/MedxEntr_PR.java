package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_P;
import px.peasx.ui.pos.entr.ui.Entr_Base;

// Purchase return entry of the medical shop (voucher group 5).
public class MedxEntr_PR extends Entr_Base {

    public MedxEntr_PR() {
        this(0);
    }

    public MedxEntr_PR(long id) {
        super("PURCHASE RETURN", 5, id);
        setActions(new Medx_ItemEntry_P(pos, this));
    }
}
