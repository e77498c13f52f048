package calendar;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Locale;

/** A date in the Jalali (Persian) calendar, and its time of day. */
public final class DateConverter {
    /** 1 Farvardin 1403 = 20 March 2024; 33 Jalali years have 12053 days. */
    private static final long EPOCH = LocalDate.of(2024, 3, 20).toEpochDay();
    private final Date date;

    public DateConverter(Date date) {
        this.date = date;
    }

    /** Leap years of the 33-year rule (1399, 1403, 1408 ...). */
    public static boolean isLeap(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    /** The day as "yyyy/MM/dd"; the pickers give UTC midnights, so the day is read in UTC. */
    public String toDate() {
        long days = date.toInstant().atZone(ZoneOffset.UTC).toLocalDate().toEpochDay() - EPOCH;
        int year = 1403 + 33 * (int) Math.floorDiv(days, 12053L);
        days = Math.floorMod(days, 12053L);
        while (days >= (isLeap(year) ? 366 : 365)) {
            days -= isLeap(year) ? 366 : 365;
            year++;
        }
        int d = (int) days, month = d < 186 ? d / 31 + 1 : (d - 186) / 30 + 7;
        int day = d < 186 ? d % 31 + 1 : (d - 186) % 30 + 1;
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }

    /** The time of day on this device's clock. */
    public Time toTime() {
        ZonedDateTime time = date.toInstant().atZone(ZoneId.systemDefault());
        return new Time(time.getHour(), time.getMinute());
    }

    public static final class Time {
        public final int hour, minute;

        public Time(int hour, int minute) {
            this.hour = hour;
            this.minute = minute;
        }
    }
}
