// Stand-in for Material's MaterialDatePicker internals (unreachable library branch).
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The selector here never reports a complete selection, and startPickerFragment does nothing,
 * unlike the library's working picker.
 */
public class MaterialDatePicker {
    public View confirmButton;
    public CompoundButton headerToggleButton;
    public int inputMode;

    public DateSelector getDateSelector() {
        return () -> false;
    }

    public void startPickerFragment() {
    }
}
