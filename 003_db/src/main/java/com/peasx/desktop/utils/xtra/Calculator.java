package com.peasx.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Tax and discount arithmetic on amounts: every percentage is of 100. */
public class Calculator {

    static final BigDecimal HUNDRED = new BigDecimal(100);
    static final int SCALE = 10;

    /** The amount before tax, out of an amount that includes taxP percent tax. */
    public static BigDecimal getTaxableA(BigDecimal taxP, BigDecimal amountInclTax) {
        return amountInclTax.multiply(HUNDRED).divide(HUNDRED.add(taxP), SCALE, RoundingMode.HALF_EVEN);
    }

    /** The amount with taxP percent tax added. */
    public static BigDecimal getTaxedA(BigDecimal taxP, BigDecimal amountExclTax) {
        return amountExclTax.add(getTaxA(taxP, amountExclTax));
    }

    /** The tax, taxP percent of the amount. */
    public static BigDecimal getTaxA(BigDecimal taxP, BigDecimal amount) {
        return amount.multiply(taxP).divide(HUNDRED, SCALE, RoundingMode.HALF_EVEN);
    }

    /** The discount, discP percent of the amount. */
    public static BigDecimal getDiscA(BigDecimal discP, BigDecimal amount) {
        return amount.multiply(discP).divide(HUNDRED, SCALE, RoundingMode.HALF_EVEN);
    }

    /** The percentage of the amount that the discount discA makes (zero on a zero amount). */
    public static BigDecimal getDiscP(BigDecimal discA, BigDecimal amount) {
        if (amount.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return discA.multiply(HUNDRED).divide(amount, SCALE, RoundingMode.HALF_EVEN);
    }
}
