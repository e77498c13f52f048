// Stand-in for TimeFormat of the Persian date picker library (a fork of Material's).
package ir.erfandm.persiandatepicker.timepicker;

public @interface TimeFormat {
    int CLOCK_24H = 1;
}
