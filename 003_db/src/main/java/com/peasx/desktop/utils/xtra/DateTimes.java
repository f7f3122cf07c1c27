package com.peasx.desktop.utils.xtra;

import com.peasx.desktop.conf.Application;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Dates in millis to and from text in Application.DATE_FORMAT. */
public class DateTimes {

    /** The date as text in Application.DATE_FORMAT. */
    public String getStrDate(long millis) {
        return getStrDate(millis, Application.DATE_FORMAT);
    }

    /** The date as text in the given pattern (SimpleDateFormat letters). */
    public String getStrDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** The first millis of the day that the text names in Application.DATE_FORMAT; 0 when the text is no such date. */
    public long getLongDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
        // Strict parsing rejects a day past the month's end instead of rolling it into the next
        // month.
        sdf.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date date = sdf.parse(strDate.trim(), pos);
        // Text left after the date also counts as no date, so "a date plus text" gives 0.
        if (date == null || pos.getIndex() != strDate.trim().length()) {
            return 0;
        }
        return date.getTime();
    }

    /** The first millis of the day that the text names in Application.DATE_FORMAT. */
    public long getFirstMillis(String strDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
        sdf.setLenient(false);
        Calendar cal = Calendar.getInstance();
        // Unlike getLongDate, bad text throws here, and text after a valid date is ignored.
        cal.setTime(sdf.parse(strDate.trim()));
        // The time is cleared, so the start of the day is kept even when the format carries a
        // time.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** The month and year of the date, as on an expiry label: "04/27"; empty for no date (0). */
    public static String getStrMonth(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("MM/yy").format(new Date(millis));
    }

    /** The day as a number yyyyMMdd: 20260415. */
    public int getIntDate(long millis) {
        // Eight digits stay below the int limit for any four-digit year.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(millis)));
    }
}
