package px.medx.pos.entr.ui;

import px.medx.pos.entr.parts.Medx_ItemEntry_Sale;
import px.peasx.ui.pos.entr.ui.Entr_Base;

// Sale return entry of the medical shop (voucher group 2).
public class MedxEntr_SR extends Entr_Base {

    public MedxEntr_SR() {
        this(0);
    }

    public MedxEntr_SR(long id) {
        super("SALE RETURN", 2, id);
        setActions(new Medx_ItemEntry_Sale(pos, this));
    }
}
