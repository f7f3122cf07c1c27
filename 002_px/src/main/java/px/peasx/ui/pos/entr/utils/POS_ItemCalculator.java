/*
 * Stores one item line's inputs in fields inherited from POS_InvVoucher: price, the B, S and U
 * quantities, item and cash discount percentages, and tax and cess rates. The tax-inclusive mode
 * is fixed when the object is built. The getters read back amounts held in inherited fields that
 * this class itself never assigns.
 */
package px.peasx.ui.pos.entr.utils;

import java.math.BigDecimal;

// Computes an item line from its price, quantities, discounts and tax rates, as POS_InvVoucher does.
public class POS_ItemCalculator extends POS_InvVoucher {

    public POS_ItemCalculator(boolean inclusiveOfTax) {
        this.inclusiveOfTax = inclusiveOfTax;
    }

    public void setInputPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQntyB(BigDecimal qnty) {
        this.qntyB = qnty;
    }

    public void setQntyS(BigDecimal qnty) {
        this.qntyS = qnty;
    }

    public void setQntyU(BigDecimal qnty) {
        this.qntyU = qnty;
    }

    public void setItemDisPercentage(BigDecimal percent) {
        this.itemDiscP = percent;
    }

    public void setCashDiscP(BigDecimal percent) {
        this.cashDiscP = percent;
    }

    public void setTaxPercentage(BigDecimal percent) {
        this.taxPercentage = percent;
        // Both rate setters recompute totalTaxP, so the combined rate is right whichever is set
        // last; for example, tax 18 and cess 2 give 20.
        this.totalTaxP = taxPercentage.add(cessPercentage);
    }

    public void setCessPercentage(BigDecimal percent) {
        this.cessPercentage = percent;
        this.totalTaxP = taxPercentage.add(cessPercentage);
    }

    public BigDecimal getQntyS() {
        return qntyS;
    }

    public BigDecimal getCashDiscP() {
        return cashDiscP;
    }

    /**
     * This returns the amount field cashDiscA, while getCashDiscP returns the percentage stored by
     * setCashDiscP.
     */
    public BigDecimal getCashDisc() {
        return cashDiscA;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getCessAmount() {
        return cessAmount;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTax;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getTotalAmountExclTax() {
        return totalAmountExclTax;
    }

    public BigDecimal getTotalAmountInclTax() {
        return totalAmountInclTax;
    }
}
