package px.supermart.pos.entr.ui;

import px.peasx.ui.pos.entr.actions.UIActions_POS;
import px.peasx.ui.pos.entr.ui.Entr_Base;
import px.supermart.pos.entr.parts.Layer_ItemEntry_P;

// Purchase of the supermart (voucher group 3): cost, margin and sale price of each batch.
public class RStudio_Entr_P extends Entr_Base {

    public RStudio_Entr_P() {
        this(0);
    }

    public RStudio_Entr_P(long id) {
        super("PURCHASE", 3, id);
        setActions(new UIActions_POS(this), new Layer_ItemEntry_P(pos, this));
    }
}
