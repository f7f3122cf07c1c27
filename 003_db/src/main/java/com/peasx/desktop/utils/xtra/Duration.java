package com.peasx.desktop.utils.xtra;

import java.time.YearMonth;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Locale;

/** Periods for reports as long[] {first millis, last millis}, and the period that one report hands to the next. */
public class Duration {

    static long[] appDuration = thisMonth();

    /** Sets the period that the next report opens with. */
    public static void setAppDuration(long from, long to) {
        appDuration = new long[]{from, to};
    }

    /** The period last set by setAppDuration (this month until one is set). */
    public static long[] getAppDuration() {
        return appDuration;
    }

    /** The current month, from its first to its last millis. */
    public static long[] thisMonth() {
        return month(YearMonth.now());
    }

    public long[] getThisMonth() {
        return thisMonth();
    }

    /** The month named as in the reports, "APR-2026" (see FYMonths), from its first to its last millis. */
    public long[] getMonthDuration(String strMonth) {
        YearMonth month = YearMonth.parse(strMonth.trim(), new DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .append(FYMonths.MONTH_FORMAT)
                .toFormatter(Locale.ENGLISH));
        return month(month);
    }

    static long[] month(YearMonth month) {
        FYMonths.FYDates dates = new FYMonths.FYDates(month);
        return new long[]{dates.getDatFrom(), dates.getDatTo()};
    }
}
