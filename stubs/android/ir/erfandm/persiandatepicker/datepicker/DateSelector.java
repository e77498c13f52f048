// Stand-in for DateSelector of the Persian date picker library (a fork of Material's).
package ir.erfandm.persiandatepicker.datepicker;

public interface DateSelector<S> {
    S getSelection();

    void select(long selection);

    boolean isSelectionComplete();
}
