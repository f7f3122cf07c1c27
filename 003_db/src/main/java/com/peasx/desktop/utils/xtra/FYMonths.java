/*
 * Builds the months of the financial year named by Application.FISCAL_YEAR, starting in April of
 * the year in its first four characters and running twelve months. Each FYDates fixes a month's
 * upper-case name and its first and last epoch millis in the system default zone. Consecutive
 * months therefore meet without a gap: one month's datTo plus one is the next month's datFrom.
 */
package com.peasx.desktop.utils.xtra;

import com.peasx.desktop.conf.Application;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The twelve months of the financial year Application.FISCAL_YEAR ("2026-2027"): April to March. */
public class FYMonths {

    /** How a month is named in the reports: "APR-2026". */
    public static final DateTimeFormatter MONTH_FORMAT = DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH);

    public static List<FYDates> getMonths() {
        // Throws if FISCAL_YEAR is shorter than four characters or does not start with a number.
        int startYear = Integer.parseInt(Application.FISCAL_YEAR.substring(0, 4));
        List<FYDates> months = new ArrayList<>();
        YearMonth month = YearMonth.of(startYear, 4);
        for (int i = 0; i < 12; i++) {
            months.add(new FYDates(month));
            month = month.plusMonths(1);
        }
        return months;
    }

    /** One month: its name and its first and last millis. */
    public static class FYDates {

        String month;
        long datFrom;
        long datTo;

        public FYDates(YearMonth yearMonth) {
            ZoneId zone = ZoneId.systemDefault();
            LocalDate first = yearMonth.atDay(1);
            this.month = yearMonth.format(MONTH_FORMAT).toUpperCase(Locale.ENGLISH);
            this.datFrom = first.atStartOfDay(zone).toInstant().toEpochMilli();
            // One millisecond before the next month starts, so both bounds are inclusive: April
            // 2026 ends at the last millis of 30 April.
            this.datTo = first.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1;
        }

        public String getMonth() {
            return month;
        }

        public long getDatFrom() {
            return datFrom;
        }

        public long getDatTo() {
            return datTo;
        }
    }
}
