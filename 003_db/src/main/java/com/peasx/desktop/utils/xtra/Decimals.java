package com.peasx.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amounts and quantities as text, rounded half up to a fixed number of decimals: 12.345 -> "12.35". */
public class Decimals {

    public static String get2(double value) {
        return get(BigDecimal.valueOf(value), 2);
    }

    public static String get2(BigDecimal value) {
        return get(value, 2);
    }

    /** As get2, but an empty text for zero when blankZero is true. */
    public static String get2(double value, boolean blankZero) {
        return blankZero && value == 0 ? "" : get2(value);
    }

    public static String get3(double value) {
        return get(BigDecimal.valueOf(value), 3);
    }

    public static String get6(double value) {
        return get(BigDecimal.valueOf(value), 6);
    }

    static String get(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
