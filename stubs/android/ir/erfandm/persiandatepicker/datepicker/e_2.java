// Stand-in for the Persian date picker's DateFormatTextWatcher (unreachable library branch).
package ir.erfandm.persiandatepicker.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

public class e_2 {
    public TextInputLayout a;
    public final Format c = new Format();

    public static class Format {
        public String b(Date date) {
            return String.valueOf(date);
        }
    }
}
