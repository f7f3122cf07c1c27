/*
 * Computes weighted-average closing figures for an InvValuation and writes them back into the same
 * object, which it also returns.
 */
package px.peasx.db.db.inv.stock;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.db.models.inv.InvValuation;

public class ValuationCalculator {

    public ValuationCalculator() {
    }

    public InvValuation calculateClosing(InvValuation valuation) {

        BigDecimal opQnty = new BigDecimal(valuation.getOpeningQnty());
        BigDecimal opValue = new BigDecimal(valuation.getOpeningValue());

        BigDecimal inQnty = new BigDecimal(valuation.getInwardQnty());
        BigDecimal inValue = new BigDecimal(valuation.getInwardValu());

        BigDecimal ouQnty = new BigDecimal(valuation.getOutwardQnty());

        BigDecimal clPrice = BigDecimal.ZERO;
        BigDecimal totalValu = inValue.add(opValue);
        BigDecimal totalQnty = inQnty.add(opQnty);

        // When the combined quantity is zero or negative the price stays zero, so the closing
        // value is zero even if the closing quantity is not.
        if ((totalQnty.doubleValue()) > 0) {
            clPrice = totalValu.divide(totalQnty, 2, RoundingMode.HALF_EVEN);
        }

        // Example: opening 10 units worth 100 plus inward 10 units worth 120 gives a price of
        // 220/20 = 11.00; with 5 units out, closing is 15 units worth 165.00. Outward value is
        // never read.
        BigDecimal clQnty = totalQnty.subtract(ouQnty);
        BigDecimal clValu = clQnty.multiply(clPrice).setScale(2, RoundingMode.HALF_EVEN);

        valuation.setClosingPrice(clPrice.doubleValue());
        valuation.setClosingQnty(clQnty.doubleValue());
        valuation.setClosingValue(clValu.doubleValue());

        return valuation;

    }

}
