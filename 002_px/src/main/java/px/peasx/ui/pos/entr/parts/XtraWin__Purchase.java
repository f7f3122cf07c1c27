/*
 * Purchase version of the more-details window. It adds the supplier's bill, order, challan,
 * transport and note fields as text, and the cash discount, extra charge and adjustment as
 * amounts. ENTER walks the fields in this order before finish lays out the window.
 */
package px.peasx.ui.pos.entr.parts;

import px.peasx.ui.pos.entr.utils.POS_Components;

// More of a purchase invoice (CTRL+M): supplier's bill, order, challan, transport, notes, cash discount, charges
// and adjustment.
public class XtraWin__Purchase extends XtraWin {

    public XtraWin__Purchase(POS_Components pos) {
        super("PURCHASE - MORE DETAILS", pos);
        text("Bill No", master.getBillNo(), master::setBillNo);
        text("Bill Date", master.getBillDate(), master::setBillDate);
        text("Order No", master.getOrderNo(), master::setOrderNo);
        text("Order Date", master.getOrderDate(), master::setOrderDate);
        text("Challan No", master.getChallanNo1(), master::setChallanNo1);
        text("Challan Date", master.getChallanDate1(), master::setChallanDate1);
        text("Transporter", master.getTransporter(), master::setTransporter);
        text("Vehicle No", master.getVehicleNo(), master::setVehicleNo);
        text("Other Note", master.getOtherNote(), master::setOtherNote);
        // When this value changes, saving in edit mode recalculates and rewrites every item, not
        // just the master.
        amount("Cash Discount %", master.getCashDiscPercentage(), master::setCashDiscPercentage);
        text("Extra Charge For", master.getExtraChargeHead(), master::setExtraChargeHead);
        amount("Extra Charge", master.getExtraCharge(), master::setExtraCharge);
        amount("Adjustment", master.getAdjustment(), master::setAdjustment);
        finish();
    }
}
