// Stand-in for the Persian date picker's UtcDates (unreachable library branch).
package ir.erfandm.persiandatepicker.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class UtcDates {
    public static Calendar getTodayCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
