package globals;

import com.peasx.desktop.conf.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

/** Sets date pickers to a day and reads the first or last millis of the day they show; dates as text in Application.DATE_FORMAT. */
public class DateSetter {

    /** The date as text in Application.DATE_FORMAT. */
    public String LongToStrDate(long millis) {
        return new SimpleDateFormat(Application.DATE_FORMAT).format(new Date(millis));
    }

    /** Shows the first day of the current month. */
    public void setFirstDateOfMonth(JXDatePicker picker) {
        Calendar cal = Calendar.getInstance();
        // Only the day changes; the time of day stays as it is now.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        show(picker, cal.getTime());
    }

    /** Shows today. */
    public void setDateToday(JXDatePicker picker) {
        show(picker, new Date());
    }

    /** The first millis of the day the picker shows. */
    public long getFirstMillisOfDay(JXDatePicker picker) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(picker.getDate());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** The last millis of the day the picker shows. */
    public long getLastMillisOfDay(JXDatePicker picker) {
        Calendar cal = Calendar.getInstance();
        // Adding one calendar day and subtracting 1 ms stays correct on days of 23 or 25 hours,
        // where adding 86,400,000 ms would not.
        cal.setTimeInMillis(getFirstMillisOfDay(picker));
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTimeInMillis() - 1;
    }

    void show(JXDatePicker picker, Date date) {
        // The format is set on every call, so the picker always shows Application.DATE_FORMAT.
        picker.setFormats(Application.DATE_FORMAT);
        picker.setDate(date);
    }
}
