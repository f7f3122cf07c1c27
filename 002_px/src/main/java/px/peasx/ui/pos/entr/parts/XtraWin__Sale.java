/*
 * Sale version of the more-details window. It adds order, challan, delivery, transport, e-way bill
 * and note fields as text, then the cash discount, extra charge and adjustment as amounts. Fields
 * are added in the order ENTER walks them, and finish is called last.
 */
package px.peasx.ui.pos.entr.parts;

import px.peasx.ui.pos.entr.utils.POS_Components;

// More of a sale invoice (CTRL+M): order, delivery, e-way bill, notes, cash discount, charges and adjustment.
public class XtraWin__Sale extends XtraWin {

    public XtraWin__Sale(POS_Components pos) {
        super("SALE - MORE DETAILS", pos);
        // The first field added, Order No, takes focus and has its text selected when the window
        // opens.
        text("Order No", master.getOrderNo(), master::setOrderNo);
        text("Order Date", master.getOrderDate(), master::setOrderDate);
        text("Challan No", master.getChallanNo1(), master::setChallanNo1);
        text("Challan Date", master.getChallanDate1(), master::setChallanDate1);
        text("Delivery Mode", master.getDeliveryMode(), master::setDeliveryMode);
        text("Delivery Address", master.getDeliveryAddr(), master::setDeliveryAddr);
        text("Transporter", master.getTransporter(), master::setTransporter);
        text("Vehicle No", master.getVehicleNo(), master::setVehicleNo);
        text("E-way Bill No", master.getEwayBillNo(), master::setEwayBillNo);
        text("E-way Bill Date", master.getEwayBillDate(), master::setEwayBillDate);
        text("Delivery Note", master.getDeliveryNote(), master::setDeliveryNote);
        text("Other Note", master.getOtherNote(), master::setOtherNote);
        // A changed value here makes saving in edit mode recalculate and rewrite every item.
        amount("Cash Discount %", master.getCashDiscPercentage(), master::setCashDiscPercentage);
        text("Extra Charge For", master.getExtraChargeHead(), master::setExtraChargeHead);
        amount("Extra Charge", master.getExtraCharge(), master::setExtraCharge);
        amount("Adjustment", master.getAdjustment(), master::setAdjustment);
        finish();
    }
}
