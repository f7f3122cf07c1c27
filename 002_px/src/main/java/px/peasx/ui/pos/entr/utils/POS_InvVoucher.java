/*
 * Computes the price, discount, tax and total figures for one inventory line on a point-of-sale
 * voucher and copies them into an InvVoucher. Callers chain the setters to load the stock row,
 * voucher context, quantities, prices, discounts and tax rates into shared fields, then call
 * calculate(). calculate() runs discount(), tax() and totals() in that order, because each step
 * reads fields the previous one wrote. getInvVoucher() then builds a new voucher from those fields
 * plus item and header data. calculateCashDisc() instead reloads the fields from an existing
 * voucher, applies a new cash discount percentage, recalculates, and writes the results back into
 * that same voucher.
 */
package px.peasx.ui.pos.entr.utils;

import com.peasx.desktop.utils.xtra.Calculator;
import com.peasx.desktop.utils.xtra.DateTimes;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.db.models.inv.ViewInventory;
import px.peasx.db.models.pos.InvVoucher;

/**
 * Instances hold mutable state that is never reset between calculations, so a reused instance
 * keeps values from the previous line wherever a setter is skipped.
 */
public class POS_InvVoucher {

    /**
     * Stock row the line is sold from; setQnty reads its unit and conversion, and getInvVoucher
     * copies its item, batch and tax details, so it must be set before either of them.
     */
    ViewInventory inv;
    /**
     * Supplies the voucher header whose id, date, ledger, number and type getInvVoucher copies; no
     * other method here reads it.
     */
    POS_Components pos;

    public POS_InvVoucher setInv(ViewInventory v) {
        this.inv = v;
        return this;
    }

    public POS_InvVoucher setPOS(POS_Components pos) {
        this.pos = pos;
        return this;
    }

    /**
     * An empty string counts as "0", but any other non-numeric text makes the BigDecimal
     * constructor throw NumberFormatException. The shipped quantity is always billed plus
     * unbilled, and setInv must come first because inv is read below.
     */
    public POS_InvVoucher setQnty(String billedQnty, String unbillQnty, String unit) {
        this.qntyStrB = billedQnty.isEmpty() ? "0" : billedQnty;
        this.qntyStrU = unbillQnty.isEmpty() ? "0" : unbillQnty;
        this.qntyB = new BigDecimal(qntyStrB);
        this.qntyU = new BigDecimal(qntyStrU);
        this.qntyS = qntyB.add(qntyU);
        this.qntyStrS = String.valueOf(qntyS);

        // The io quantities are multiplied by the item's unit conversion only when the entered
        // unit equals inv.getUnit(); otherwise they equal the entered quantities. Example: billed
        // "2", unbilled "", a matching unit and conversion 10 give qntyB 2, qntyU 0, qntyS 2 and
        // ioQntyB 20, ioQntyU 0, ioQntyS 20. Price totals later use the unconverted qnty values.
        this.ioQntyB = unit.equals(inv.getUnit()) ? qntyB.multiply(new BigDecimal(inv.getUnitConversion())) : qntyB;
        this.ioQntyS = unit.equals(inv.getUnit()) ? qntyS.multiply(new BigDecimal(inv.getUnitConversion())) : qntyS;
        this.ioQntyU = unit.equals(inv.getUnit()) ? qntyU.multiply(new BigDecimal(inv.getUnitConversion())) : qntyU;

        this.inputUnit = unit;

        return this;
    }

    /**
     * Only stores the values; calculate() uses the inclusive flag to decide whether PRICE is the
     * inclusive or the exclusive base price. MRP feeds only mrpTotal and the voucher copy.
     */
    public POS_InvVoucher setPrice(BigDecimal MRP, BigDecimal PRICE, boolean isInclusiveOfTax) {
        this.inclusiveOfTax = isInclusiveOfTax;
        this.mrp = MRP;
        this.price = PRICE;

        return this;
    }

    /**
     * The stored trade discount mode tells discount() whether the percentage or the amount is the
     * input; discount() then derives the other one from it.
     */
    public POS_InvVoucher setDiscPolicy(boolean isTreadDiscInPerc, boolean isCashDiscInPerc) {
        this.isTreadDiscInP = isTreadDiscInPerc;

        return this;
    }

    /**
     * discount() overwrites whichever trade discount value is not selected by isTreadDiscInP. The
     * cash discount amount given here is always replaced, because discount() recomputes cashDiscA
     * from cashDiscP.
     */
    public POS_InvVoucher setDiscounts(BigDecimal treadDiscPerc, BigDecimal treadDiscAmnt,
            BigDecimal cashDiscPerc, BigDecimal cashDiscAmnt) {
        this.itemDiscP = treadDiscPerc;
        this.itemDiscA = treadDiscAmnt;

        this.cashDiscP = cashDiscPerc;
        this.cashDiscA = cashDiscAmnt;

        return this;
    }

    /**
     * The combined rate is captured at this point. If taxPercentage or cessPercentage change later
     * without another call to this method, calculate() still uses the old sum.
     */
    public POS_InvVoucher setTaxes(BigDecimal taxPercent, BigDecimal cessPercent) {
        this.taxPercentage = taxPercent;
        this.cessPercentage = cessPercent;

        this.totalTaxP = taxPercentage.add(cessPercentage);

        return this;
    }

    /**
     * The tax flag decides which base price is the entered price; Calculator derives the other
     * from it using the combined tax and cess rate. The three private steps must keep this order,
     * because tax() reads discPriceExclTax from discount() and totals() reads results from both.
     */
    public void calculate() {

        if (inclusiveOfTax) {
            this.priceInclTax = price;
            this.priceExclTax = Calculator.getTaxableA(this.totalTaxP, priceInclTax);
        } else {
            this.priceExclTax = price;
            this.priceInclTax = Calculator.getTaxedA(this.totalTaxP, priceExclTax);
        }

        discount();
        tax();

        totals();

    }

    /**
     * Every discount is worked out per unit on three bases: the entered price and its
     * tax-inclusive and tax-exclusive forms. Any exception is only printed. Fields from the
     * failing step onward keep whatever they held before, and calculate() still goes on to tax()
     * and totals().
     */
    private void discount() {
        try {
            /**
             * TRADE DISCOUNT
             * 
             */
            // First of all, if the amount is in percentage,convert it to
            // amount with price
            if (this.isTreadDiscInP) {
                // Both directions are computed against the entered price, not against either tax
                // basis.
                this.itemDiscA = Calculator.getDiscA(this.itemDiscP, this.price);
            } else {
                this.itemDiscP = Calculator.getDiscP(this.itemDiscA, this.price);
            }

            // The inclusive and exclusive amounts come from the percentage rather than the amount,
            // so each is taken from its own price basis.
            this.itemDiscAIncl = Calculator.getDiscA(this.itemDiscP, this.priceInclTax);
            this.itemDiscAExcl = Calculator.getDiscA(this.itemDiscP, this.priceExclTax);

            // Now calculate discounted amount by subtracting from computing
            // price (price is inclusive of tax or exclusive , based on which
            // calculation is done)
            this.treadDiscPrice = this.price.subtract(itemDiscA);
            this.treadDiscPriceInclTax = this.priceInclTax.subtract(itemDiscAIncl);
            this.treadDiscPriceExclTax = this.priceExclTax.subtract(itemDiscAExcl);

            /**
             * CASH DISCOUNT
             */
            // Cash discount is always taken as a percentage of the trade discounted price
            this.cashDiscA = Calculator.getDiscA(this.cashDiscP, this.treadDiscPrice);
            // The same cash percentage is applied to the trade-discounted price of each basis, so
            // cashDiscA set through setDiscounts has already been discarded by the line above.
            this.cashDiscAIncl = Calculator.getDiscA(this.cashDiscP, this.treadDiscPriceInclTax);
            this.cashDiscAExcl = Calculator.getDiscA(this.cashDiscP, this.treadDiscPriceExclTax);

            // Now DISCOUNT price
            this.discountedPrice = this.treadDiscPrice.subtract(this.cashDiscA);
            this.discPriceInclTax = this.treadDiscPriceInclTax.subtract(this.cashDiscAIncl);
            this.discPriceExclTax = this.treadDiscPriceExclTax.subtract(this.cashDiscAExcl);

        } catch (Exception ex) {
            System.out.println("Error in calculating discount: " + ex.toString());
        }

    }

    /**
     * Both amounts are per unit, taken on the exclusive discounted price and rounded half-even to
     * six places; totals() multiplies them by the billed quantity.
     */
    private void tax() {
        // Tax is computed on the tax exclusive discounted price
        this.taxAmount = Calculator.getTaxA(this.taxPercentage, this.discPriceExclTax).setScale(6,
                RoundingMode.HALF_EVEN);
        this.cessAmount = Calculator.getTaxA(this.cessPercentage, this.discPriceExclTax).setScale(6,
                RoundingMode.HALF_EVEN);
    }

    /**
     * Rebuilds the state from a saved voucher instead of from the setters, then reruns
     * calculate(). The stored quantity strings must parse as numbers, and getIsTreadDiscInP() must
     * not return null because equals is called on it. The io quantities are used as stored, not
     * converted again, and neither inv nor pos is read, so this works without setInv or setPOS.
     */
    public InvVoucher calculateCashDisc(BigDecimal cDiscPer, boolean isInclusiveOfTax, InvVoucher vch) {
        this.qntyStrB = vch.getQntyStrBilled();
        this.qntyStrU = vch.getQntyStrUnbilled();

        this.qntyB = new BigDecimal(qntyStrB);
        this.qntyU = new BigDecimal(qntyStrU);
        this.qntyS = qntyB.add(qntyU);
        this.qntyStrS = String.valueOf(qntyS);

        this.ioQntyB = new BigDecimal(vch.getQntyBilledd());
        this.ioQntyS = new BigDecimal(vch.getQntyShipped());
        this.ioQntyU = new BigDecimal(vch.getQntyUnbilled());

        this.inclusiveOfTax = isInclusiveOfTax;
        this.mrp = new BigDecimal(vch.getMrp());
        this.price = new BigDecimal(vch.getPrice());
        // These stored prices are overwritten by calculate(), which derives them again from price
        // and the inclusive flag passed in.
        this.priceInclTax = new BigDecimal(vch.getPriceInclTax());
        this.priceExclTax = new BigDecimal(vch.getPriceExclTax());

        this.isTreadDiscInP = vch.getIsTreadDiscInP().equals("Y");
        this.itemDiscP = new BigDecimal(vch.getTreadDiscPercent());
        this.itemDiscA = new BigDecimal(vch.getTreadDiscAmount());
        // Lines posted to an item ledger (id above zero) get no cash discount; all others take
        // cDiscPer. No stored amount is read, because discount() recomputes it from this
        // percentage.
        this.cashDiscP = vch.getItemLedgerId() > 0L ? BigDecimal.ZERO : cDiscPer;

        this.taxPercentage = new BigDecimal(vch.getTaxPercentage());
        this.cessPercentage = new BigDecimal(vch.getCessPercentage());
        this.totalTaxP = taxPercentage.add(cessPercentage);

        calculate();

        System.out.println("Qnty Billed: " + this.qntyB);
        System.out.println("Price Incl Tax: " + this.priceInclTax.doubleValue());
        // Writes back the same computed fields that getInvVoucher sets, but onto the passed
        // voucher. Item, header, tax class and quantity-string fields stay as they were, and the
        // same object is returned. Converting to double here can lose BigDecimal precision.
        vch.setQntyBilledd(ioQntyB.doubleValue());
        vch.setQntyShipped(ioQntyS.doubleValue());
        vch.setQntyUnbilled(ioQntyU.doubleValue());

        vch.setMrp(mrp.doubleValue());
        vch.setPrice(price.doubleValue());
        vch.setPriceInclTax(priceInclTax.doubleValue());
        vch.setPriceExclTax(priceExclTax.doubleValue());

        vch.setTreadDiscPercent(itemDiscP.doubleValue());
        vch.setTreadDiscAmount(itemDiscA.doubleValue());
        vch.setCashDiscPercent(cashDiscP.doubleValue());
        vch.setCashDiscAmount(cashDiscA.doubleValue());

        vch.setTreadDiscPrice(treadDiscPrice.doubleValue());
        vch.setTreadDiscPriceInclTax(treadDiscPriceInclTax.doubleValue());
        vch.setTreadDiscPriceExclTax(treadDiscPriceExclTax.doubleValue());
        vch.setDiscountedPrice(discountedPrice.doubleValue());
        vch.setDiscPriceInclTax(discPriceInclTax.doubleValue());
        vch.setDiscPriceExclTax(discPriceExclTax.doubleValue());

        vch.setTaxPercentage(taxPercentage.doubleValue());
        vch.setCessPercentage(cessPercentage.doubleValue());
        vch.setTaxAmount(taxAmount.doubleValue());
        vch.setCessAmount(cessAmount.doubleValue());

        vch.setMrpTotal(mrpTotal.doubleValue());
        vch.setBilledAmount(billedAmount.doubleValue());
        vch.setShippedAmount(shippedAmount.doubleValue());
        vch.setUnbilledAmount(unbilledAmount.doubleValue());
        vch.setBilledAmountExclTax(billedAmountExclTax.doubleValue());
        vch.setShippedAmountExclTax(shippedAmountExclTax.doubleValue());
        vch.setUnbilledAmountExclTax(unbilledAmountExclTax.doubleValue());
        vch.setTotalTreadDisc(totalTreadDisc.doubleValue());
        vch.setTotalTreadDiscInclTax(totalTreadDiscIncl.doubleValue());
        vch.setTotalTreadDiscExclTax(totalTreadDiscExcl.doubleValue());
        vch.setTotalCashDisc(totalCashDisc.doubleValue());
        vch.setTotalCashDiscInclTax(totalCashDiscIncl.doubleValue());
        vch.setTotalCashDiscExclTax(totalCashDiscExcl.doubleValue());
        vch.setTotalDiscAmount(totalDisc.doubleValue());
        vch.setTotalDiscAmountInclTax(totalDiscIncl.doubleValue());
        vch.setTotalDiscAmountExclTax(totalDiscExcl.doubleValue());
        vch.setItemTotal(itemTotal.doubleValue());
        vch.setItemTotalInclTax(itemTotalInclTax.doubleValue());
        vch.setItemTotalExclTax(itemTotalExclTax.doubleValue());
        vch.setTotalTaxAmount(totalTaxAmount.doubleValue());
        vch.setTotalCessAmount(totalCessAmount.doubleValue());
        vch.setTotalTax(totalTax.doubleValue());
        vch.setTotalAmount(totalAmount.doubleValue());
        vch.setTotalAmountInclTax(totalAmountInclTax.doubleValue());
        vch.setTotalAmountExclTax(totalAmountExclTax.doubleValue());

        System.out.println(this.getClass().getName() + ":: Total Amount Incl Tax: " + this.totalAmountInclTax);
        System.out.println(this.getClass().getName() + ":: Total Amount Excl Tax: " + this.totalAmountExclTax);
        return vch;
    }

    /**
     * Each total is a per-unit figure times the billed quantity, except shipped and unbilled
     * amounts, which use their own quantities. Each result is rounded half-even to six places.
     * Example: priceInclTax 50 with billed 2 and unbilled 1 gives billedAmount 100.000000,
     * unbilledAmount 50.000000 and shippedAmount 150.000000.
     */
    private void totals() {
        this.mrpTotal = this.mrp.multiply(this.qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.billedAmount = this.priceInclTax.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.shippedAmount = this.priceInclTax.multiply(qntyS).setScale(6, RoundingMode.HALF_EVEN);
        this.unbilledAmount = this.priceInclTax.multiply(qntyU).setScale(6, RoundingMode.HALF_EVEN);

        this.billedAmountExclTax = this.priceExclTax.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.shippedAmountExclTax = this.priceExclTax.multiply(qntyS).setScale(6, RoundingMode.HALF_EVEN);
        this.unbilledAmountExclTax = this.priceExclTax.multiply(qntyU).setScale(6, RoundingMode.HALF_EVEN);

        this.totalTreadDisc = this.itemDiscA.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.totalTreadDiscIncl = this.itemDiscAIncl.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.totalTreadDiscExcl = this.itemDiscAExcl.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);

        this.totalCashDisc = this.cashDiscA.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.totalCashDiscIncl = this.cashDiscAIncl.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.totalCashDiscExcl = this.cashDiscAExcl.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);

        this.totalDisc = this.totalTreadDisc.add(this.totalCashDisc).setScale(6, RoundingMode.HALF_EVEN);
        this.totalDiscIncl = this.totalTreadDiscIncl.add(this.totalCashDiscIncl).setScale(6, RoundingMode.HALF_EVEN);
        this.totalDiscExcl = this.totalTreadDiscExcl.add(this.totalCashDiscExcl).setScale(6, RoundingMode.HALF_EVEN);

        this.itemTotal = this.discountedPrice.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.itemTotalInclTax = this.discPriceInclTax.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.itemTotalExclTax = this.discPriceExclTax.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);

        this.totalTaxAmount = taxAmount.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.totalCessAmount = cessAmount.multiply(qntyB).setScale(6, RoundingMode.HALF_EVEN);
        this.totalTax = this.totalTaxAmount.add(this.totalCessAmount).setScale(6, RoundingMode.HALF_EVEN);

        // These amount totals equal the discounted item totals; only their scale is set again.
        this.totalAmountInclTax = this.itemTotalInclTax.setScale(6, RoundingMode.HALF_EVEN);
        this.totalAmountExclTax = this.itemTotalExclTax.setScale(6, RoundingMode.HALF_EVEN);

        // totalAmount takes its basis from the tax flag and subtracts only the trade discount
        // total from the undiscounted billed amount, so unlike itemTotal it does not include the
        // cash discount. Example: on the inclusive basis, billedAmount 100 and totalTreadDiscIncl
        // 10 give 90.
        this.totalAmount = this.inclusiveOfTax ? this.billedAmount.subtract(this.totalTreadDiscIncl)
                : this.billedAmountExclTax.subtract(this.totalTreadDiscExcl);

    }

    /**
     * Builds a fresh voucher from the current fields, so calculate() should run first; otherwise
     * the computed fields carry zeros or earlier values. pos and inv must be set, or the first
     * reads throw NullPointerException.
     */
    public InvVoucher getInvVoucher() {
        InvVoucher vch = new InvVoucher();
        vch.setMasterId(pos.getMaster().getId());
        vch.setLongDate(pos.getMaster().getLongDate());
        vch.setLedgerId(pos.getMaster().getLedgerId());
        vch.setLedgerName(pos.getMaster().getLedgerName());

        vch.setInventoryIO(pos.getMaster().getInventoryIO());

        vch.setTaxIO(pos.getMaster().getTaxIO());

        vch.setVchNo(pos.getMaster().getVchNo());
        vch.setVchType(pos.getMaster().getVchType());

        vch.setItemId(inv.getItemId());
        vch.setPricingId(inv.getPricingId());
        vch.setStockId(inv.getId());
        vch.setBatchNo(inv.getBatchNo());
        vch.setItemLedgerId(inv.getLedgerId());
        vch.setItemSupplyType(inv.getSupplyType());
        vch.setPkgingUnit(inv.getPkgingUnit());
        vch.setItemCode(inv.getItemCode());
        vch.setItemName(inv.getItemName());
        vch.setItemUnit(inv.getUnit());
        vch.setItemAltUnit(inv.getAltUnit());
        vch.setItemUnitConversion(inv.getUnitConversion());
        vch.setItemUnitScale(inv.getUnitDecimalScale());
        vch.setExpDate(DateTimes.getStrMonth(inv.getExpDate()));
        vch.setMnfCompanyId(inv.getMnfCompanyId());
        vch.setMnfCompany(inv.getMnfCompanyName());

        // These are the unit-converted quantities from setQnty; the strings below keep the
        // quantities as typed.
        vch.setQntyBilledd(ioQntyB.doubleValue());
        vch.setQntyShipped(ioQntyS.doubleValue());
        vch.setQntyUnbilled(ioQntyU.doubleValue());

        // A leading dot gets a zero prefix, so ".5" is stored as "0.5"; all other strings pass
        // unchanged.
        vch.setQntyStrBilled(qntyStrB.startsWith(".") ? "0" + qntyStrB : qntyStrB);
        vch.setQntyStrShipped(qntyStrS.startsWith(".") ? "0" + qntyStrS : qntyStrS);
        vch.setQntyStrUnbilled(qntyStrU.startsWith(".") ? "0" + qntyStrU : qntyStrU);
        vch.setUnit(inputUnit);

        System.out.println("Qntr b: " + vch.getQntyStrBilled());
        System.out.println("Qntr s: " + vch.getQntyStrShipped());

        vch.setMrp(mrp.doubleValue());
        // The value is copied straight from the stock row and takes no part in the calculation.
        vch.setPtr(inv.getPtr());
        vch.setPrice(price.doubleValue());
        vch.setPriceInclTax(priceInclTax.doubleValue());
        vch.setPriceExclTax(priceExclTax.doubleValue());


        vch.setTreadDiscPercent(itemDiscP.doubleValue());
        vch.setTreadDiscAmount(itemDiscA.doubleValue());
        vch.setCashDiscPercent(cashDiscP.doubleValue());
        vch.setCashDiscAmount(cashDiscA.doubleValue());

        vch.setTreadDiscPrice(treadDiscPrice.doubleValue());
        vch.setTreadDiscPriceInclTax(treadDiscPriceInclTax.doubleValue());
        vch.setTreadDiscPriceExclTax(treadDiscPriceExclTax.doubleValue());
        vch.setDiscountedPrice(discountedPrice.doubleValue());
        vch.setDiscPriceInclTax(discPriceInclTax.doubleValue());
        vch.setDiscPriceExclTax(discPriceExclTax.doubleValue());

        vch.setTaxClass(inv.getTaxClass());
        vch.setTaxType(inv.getTaxType());
        vch.setTaxPercentage(taxPercentage.doubleValue());
        vch.setCessPercentage(cessPercentage.doubleValue());
        vch.setTaxAmount(taxAmount.doubleValue());
        vch.setCessAmount(cessAmount.doubleValue());
        vch.setIsGSTRcm(inv.getIsGSTRcm());

        vch.setMrpTotal(mrpTotal.doubleValue());
        vch.setBilledAmount(billedAmount.doubleValue());
        vch.setShippedAmount(shippedAmount.doubleValue());
        vch.setUnbilledAmount(unbilledAmount.doubleValue());
        vch.setBilledAmountExclTax(billedAmountExclTax.doubleValue());
        vch.setShippedAmountExclTax(shippedAmountExclTax.doubleValue());
        vch.setUnbilledAmountExclTax(unbilledAmountExclTax.doubleValue());
        vch.setTotalTreadDisc(totalTreadDisc.doubleValue());
        vch.setTotalTreadDiscInclTax(totalTreadDiscIncl.doubleValue());
        vch.setTotalTreadDiscExclTax(totalTreadDiscExcl.doubleValue());
        vch.setTotalCashDisc(totalCashDisc.doubleValue());
        vch.setTotalCashDiscInclTax(totalCashDiscIncl.doubleValue());
        vch.setTotalCashDiscExclTax(totalCashDiscExcl.doubleValue());
        vch.setTotalDiscAmount(totalDisc.doubleValue());
        vch.setTotalDiscAmountInclTax(totalDiscIncl.doubleValue());
        vch.setTotalDiscAmountExclTax(totalDiscExcl.doubleValue());
        vch.setItemTotal(itemTotal.doubleValue());
        vch.setItemTotalInclTax(itemTotalInclTax.doubleValue());
        vch.setItemTotalExclTax(itemTotalExclTax.doubleValue());
        vch.setTotalTaxAmount(totalTaxAmount.doubleValue());
        vch.setTotalCessAmount(totalCessAmount.doubleValue());
        vch.setTotalTax(totalTax.doubleValue());
        vch.setTotalAmount(totalAmount.doubleValue());
        vch.setTotalAmountInclTax(totalAmountInclTax.doubleValue());
        vch.setTotalAmountExclTax(totalAmountExclTax.doubleValue());

        // The integer date is derived through DateTimes from the header's long date, the same
        // value set as the long date above.
        vch.setIntDate(new DateTimes().getIntDate(pos.getMaster().getLongDate()));

        return vch;
    }

    /**
     * FIELDS FOR CLASS
     */
    boolean inclusiveOfTax = true;
    /**
     * With these defaults, a fresh instance treats the price as tax inclusive and the trade
     * discount as a percentage until setPrice or setDiscPolicy change them.
     */
    boolean isTreadDiscInP = true;

    BigDecimal ONE_HUNDRED = new BigDecimal("100");
    BigDecimal ONE_PERCENT = new BigDecimal("0.01");

    /**
     * TAX
     */
    BigDecimal taxPercentage = BigDecimal.ZERO;
    BigDecimal cessPercentage = BigDecimal.ZERO;
    /**
     * Sum of the tax and cess rates; calculate() uses it to convert between inclusive and
     * exclusive prices.
     */
    BigDecimal totalTaxP = BigDecimal.ZERO;
    /**
     * Per-unit amounts; the totals below are these multiplied by the billed quantity.
     */
    BigDecimal taxAmount = BigDecimal.ZERO;
    BigDecimal cessAmount = BigDecimal.ZERO;

    BigDecimal totalTaxAmount = BigDecimal.ZERO;
    BigDecimal totalCessAmount = BigDecimal.ZERO;
    BigDecimal totalTax = BigDecimal.ZERO;

    /**
     * QNTY
     */
    BigDecimal qntyB = BigDecimal.ZERO;
    /**
     * Quantities as entered, before unit conversion; after setQnty or calculateCashDisc, qntyS is
     * always qntyB plus qntyU.
     */
    BigDecimal qntyS = BigDecimal.ZERO;
    BigDecimal qntyU = BigDecimal.ZERO;

    /**
     * Text forms copied to the voucher; qntyStrS is the decimal text of qntyS.
     */
    String qntyStrB = "";
    String qntyStrS = "";
    String qntyStrU = "";
    String inputUnit = "";

    /**
     * Stock movement quantities, converted by the item's unit conversion in setQnty or copied from
     * the voucher in calculateCashDisc.
     */
    BigDecimal ioQntyB = BigDecimal.ZERO;
    BigDecimal ioQntyS = BigDecimal.ZERO;
    BigDecimal ioQntyU = BigDecimal.ZERO;

    /**
     * RATE
     */
    BigDecimal mrp = BigDecimal.ZERO;
    /**
     * price is the entered price on whichever basis inclusiveOfTax selects; after calculate(), the
     * other two hold both bases.
     */
    BigDecimal price = BigDecimal.ZERO;
    BigDecimal priceExclTax = BigDecimal.ZERO;
    BigDecimal priceInclTax = BigDecimal.ZERO;

    // TREAD DISCOUNT
    BigDecimal itemDiscP = BigDecimal.ZERO;
    /**
     * Per-unit trade discount: itemDiscA applies to price, and the Incl and Excl amounts apply to
     * the matching price basis.
     */
    BigDecimal itemDiscA = BigDecimal.ZERO;
    BigDecimal itemDiscAIncl = BigDecimal.ZERO;
    BigDecimal itemDiscAExcl = BigDecimal.ZERO;
    BigDecimal treadDiscPrice = BigDecimal.ZERO;
    BigDecimal treadDiscPriceInclTax = BigDecimal.ZERO;
    BigDecimal treadDiscPriceExclTax = BigDecimal.ZERO;

    // CASH discount is calculated on treadDiscPrice

    BigDecimal cashDiscP = BigDecimal.ZERO;
    /**
     * Per-unit cash discount on each basis, applied after the trade discount.
     */
    BigDecimal cashDiscA = BigDecimal.ZERO;
    BigDecimal cashDiscAIncl = BigDecimal.ZERO;
    BigDecimal cashDiscAExcl = BigDecimal.ZERO;
    BigDecimal discountedPrice = BigDecimal.ZERO;
    BigDecimal discPriceInclTax = BigDecimal.ZERO;
    BigDecimal discPriceExclTax = BigDecimal.ZERO;

    /**
     * TOTALS
     */
    BigDecimal mrpTotal = BigDecimal.ZERO;
    /**
     * Undiscounted amounts for the billed, shipped and unbilled quantities, first on the inclusive
     * basis and then on the exclusive one.
     */
    BigDecimal billedAmount = BigDecimal.ZERO;
    BigDecimal shippedAmount = BigDecimal.ZERO;
    BigDecimal unbilledAmount = BigDecimal.ZERO;
    BigDecimal billedAmountExclTax = BigDecimal.ZERO;
    BigDecimal shippedAmountExclTax = BigDecimal.ZERO;
    BigDecimal unbilledAmountExclTax = BigDecimal.ZERO;

    /**
     * DISCOUNT TOTALS
     */
    BigDecimal totalTreadDisc = BigDecimal.ZERO;
    BigDecimal totalTreadDiscIncl = BigDecimal.ZERO;
    BigDecimal totalTreadDiscExcl = BigDecimal.ZERO;

    BigDecimal totalCashDisc = BigDecimal.ZERO;
    BigDecimal totalCashDiscIncl = BigDecimal.ZERO;
    BigDecimal totalCashDiscExcl = BigDecimal.ZERO;

    BigDecimal totalDisc = BigDecimal.ZERO;
    BigDecimal totalDiscIncl = BigDecimal.ZERO;
    BigDecimal totalDiscExcl = BigDecimal.ZERO;

    BigDecimal itemTotal = BigDecimal.ZERO;
    BigDecimal itemTotalInclTax = BigDecimal.ZERO;
    BigDecimal itemTotalExclTax = BigDecimal.ZERO;
    /**
     * Only totalAmount depends on inclusiveOfTax; the two amounts below always copy the discounted
     * item totals.
     */
    BigDecimal totalAmount = BigDecimal.ZERO;

    BigDecimal totalAmountExclTax = BigDecimal.ZERO;

    BigDecimal totalAmountInclTax = BigDecimal.ZERO;

}
