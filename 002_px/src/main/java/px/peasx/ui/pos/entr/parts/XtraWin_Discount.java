package px.peasx.ui.pos.entr.parts;

import px.peasx.ui.pos.entr.utils.POS_Components;

// The cash discount of a counter sale (F6), a percentage on every item of the bill.
public class XtraWin_Discount extends XtraWin {

    public XtraWin_Discount(POS_Components pos) {
        super("CASH DISCOUNT", pos);
        amount("Cash Discount %", master.getCashDiscPercentage(), master::setCashDiscPercentage);
        finish();
    }
}
