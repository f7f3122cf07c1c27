/*
 * Counter sale version of the more-details window. It adds address, delivery and note text fields
 * plus three amount fields, then calls finish.
 */
package px.peasx.ui.pos.entr.parts;

import px.peasx.ui.pos.entr.utils.POS_Components;

// More of a counter sale (CTRL+M): the customer's address, delivery, note, cash discount, charges and adjustment.
public class XtraWin__Sale2 extends XtraWin {

    public XtraWin__Sale2(POS_Components pos) {
        super("COUNTER SALE - MORE DETAILS", pos);
        // The first field added, Address, is focused with its text selected when the window opens.
        text("Address", master.getAddress(), master::setAddress);
        text("Delivery Mode", master.getDeliveryMode(), master::setDeliveryMode);
        text("Delivery Address", master.getDeliveryAddr(), master::setDeliveryAddr);
        text("Note", master.getOtherNote(), master::setOtherNote);
        amount("Cash Discount %", master.getCashDiscPercentage(), master::setCashDiscPercentage);
        amount("Extra Charge", master.getExtraCharge(), master::setExtraCharge);
        amount("Adjustment", master.getAdjustment(), master::setAdjustment);
        finish();
    }
}
