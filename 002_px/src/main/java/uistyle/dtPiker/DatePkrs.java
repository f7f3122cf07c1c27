package uistyle.dtPiker;

import com.peasx.desktop.conf.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jdesktop.swingx.JXDatePicker;

/** Reads the days that date pickers show: first and last millis, the period between two pickers, the date as text. */
public class DatePkrs {

    /** The first millis of the day the picker shows. */
    public static long getFirstMillis(JXDatePicker picker) {
        // Calendar.getInstance uses the default time zone, so the day boundaries are local ones.
        Calendar cal = Calendar.getInstance();
        // The picker must hold a date, because Calendar.setTime throws on null.
        cal.setTime(picker.getDate());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** The last millis of the day the picker shows. */
    public static long getLastMillis(JXDatePicker picker) {
        Calendar cal = Calendar.getInstance();
        // Taking the next day's midnight minus 1 ms gives 23:59:59.999 even on days that are not
        // 24 hours long.
        cal.setTimeInMillis(getFirstMillis(picker));
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTimeInMillis() - 1;
    }

    /** {first millis of the from day, last millis of the to day}. */
    public static long[] getPeriod(JXDatePicker from, JXDatePicker to) {
        // Both ends are inclusive; if from is after to, the first value is the larger one.
        return new long[]{getFirstMillis(from), getLastMillis(to)};
    }

    /** The day the picker shows, as text in Application.DATE_FORMAT. */
    public static String getStrDate(JXDatePicker picker) {
        return new SimpleDateFormat(Application.DATE_FORMAT).format(picker.getDate());
    }
}
