package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.actions.UIActions_JRNL;
import px.peasx.ui.pos.entr.parts.Layer_ItemEntry_Srvc;

// Job order entry (voucher group 30): a party and the service lines.
public class Entr_JobOrder extends Entr_Base {

    public Entr_JobOrder() {
        this(0);
    }

    public Entr_JobOrder(long id) {
        super("JOB ORDER", 30, id);
        setActions(new UIActions_JRNL(this), new Layer_ItemEntry_Srvc(pos, this));
    }
}
