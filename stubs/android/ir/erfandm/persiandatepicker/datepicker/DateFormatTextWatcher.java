// Stand-in for the Persian date picker's DateFormatTextWatcher (unreachable library branch).
package ir.erfandm.persiandatepicker.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class DateFormatTextWatcher {
    public TextInputLayout textInputLayout;
    public final DateFormat dateFormat = DateFormat.getDateInstance();
}
