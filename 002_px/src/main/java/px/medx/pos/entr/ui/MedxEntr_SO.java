package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_Sale;
import px.peasx.ui.pos.entr.ui.Entr_Base;

// Sale order entry of the medical shop (voucher group 9).
public class MedxEntr_SO extends Entr_Base {

    public MedxEntr_SO() {
        this(0);
    }

    public MedxEntr_SO(long id) {
        super("SALE ORDER", 9, id);
        setActions(new Medx_ItemEntry_Sale(pos, this));
    }
}
