package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_P;
import px.peasx.ui.pos.entr.ui.Entr_Base;

// Purchase order entry of the medical shop (voucher group 10).
public class MedxEntr_PO extends Entr_Base {

    public MedxEntr_PO() {
        this(0);
    }

    public MedxEntr_PO(long id) {
        super("PURCHASE ORDER", 10, id);
        setActions(new Medx_ItemEntry_P(pos, this));
    }
}
