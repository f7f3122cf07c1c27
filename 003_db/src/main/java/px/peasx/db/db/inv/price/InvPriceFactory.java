/*
 * Turns one cost or sale amount into its four forms on an InvPrice: with and without tax, per unit
 * and per sub unit. The constructor fixes the unit conversion and whether the input already
 * includes tax. setPrice must then give the batch, because both calculate methods read its tax
 * percentage, and getPrice returns that same object filled in.
 */
package px.peasx.db.db.inv.price;

import com.peasx.desktop.utils.xtra.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

import px.peasx.db.models.inv.InvPrice;

// Fills the cost and sale price of a batch with and without tax, per unit and per sub unit, from one input each.
public class InvPriceFactory {

    BigDecimal conversion;
    boolean isInclTax;
    InvPrice price;

    public InvPriceFactory(double conversion, boolean isInclTax) {
        this.conversion = new BigDecimal(conversion);
        this.isInclTax = isInclTax;
    }

    public InvPriceFactory setPrice(InvPrice price) {
        this.price = price;
        return this;
    }

    public void calculateCost(BigDecimal input) {
        BigDecimal[] v = withAndWithoutTax(input);
        price.setCostWithTax(v[0].doubleValue());
        price.setCostWithoutTax(v[1].doubleValue());
        price.setCostWithTaxSu(perSubUnit(v[0]).doubleValue());
        price.setCostWithoutTaxSu(perSubUnit(v[1]).doubleValue());
    }

    public void calculatePrice(BigDecimal input) {
        BigDecimal[] v = withAndWithoutTax(input);
        price.setPriceWithTax(v[0].doubleValue());
        price.setPriceWithoutTax(v[1].doubleValue());
        price.setPriceWithTaxSu(perSubUnit(v[0]).doubleValue());
        price.setPriceWithoutTaxSu(perSubUnit(v[1]).doubleValue());
    }

    public InvPrice getPrice() {
        return price;
    }

    /**
     * When tax is included, the input is kept as the with-tax value and Calculator gives the
     * without-tax value; otherwise it is the other way round. Both are held at 6 decimals.
     */
    private BigDecimal[] withAndWithoutTax(BigDecimal input) {
        BigDecimal taxP = new BigDecimal(price.getTaxPercentage());
        BigDecimal withTax = isInclTax ? input : Calculator.getTaxedA(taxP, input);
        BigDecimal withoutTax = isInclTax ? Calculator.getTaxableA(taxP, input) : input;
        return new BigDecimal[]{withTax.setScale(6, RoundingMode.HALF_EVEN), withoutTax.setScale(6, RoundingMode.HALF_EVEN)};
    }

    /**
     * 120 per unit with a conversion of 10 gives 12.000000 per sub unit; a zero conversion makes
     * divide throw ArithmeticException.
     */
    private BigDecimal perSubUnit(BigDecimal value) {
        return value.divide(conversion, 6, RoundingMode.HALF_EVEN);
    }
}
