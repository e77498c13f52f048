// Stand-in for MaterialPickerOnPositiveButtonClickListener of the Persian date picker library.
package ir.erfandm.persiandatepicker.datepicker;

public interface MaterialPickerOnPositiveButtonClickListener<S> {
    void onPositiveButtonClick(S selection);
}
