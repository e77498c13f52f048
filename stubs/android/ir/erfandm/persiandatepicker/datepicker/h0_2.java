// Stand-in for the Persian date picker's UtcDates and its today calendar (unreachable library branch).
package ir.erfandm.persiandatepicker.datepicker;

public class h0_2 {
    private final long millis = System.currentTimeMillis();

    public static h0_2 f() {
        return new h0_2();
    }

    public long A() {
        return millis;
    }
}
