// Stand-in for SingleDateSelector of the Persian date picker library: one day as UTC millis.
package ir.erfandm.persiandatepicker.datepicker;

public class SingleDateSelector implements DateSelector<Long> {
    private Long selectedItem;

    @Override
    public Long getSelection() {
        return selectedItem;
    }

    @Override
    public void select(long selection) {
        selectedItem = selection;
    }

    @Override
    public boolean isSelectionComplete() {
        return selectedItem != null;
    }
}
