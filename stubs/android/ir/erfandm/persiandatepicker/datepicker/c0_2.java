// Stand-in for the Persian date picker's SingleDateSelector text watcher (unreachable library branch).
package ir.erfandm.persiandatepicker.datepicker;

import com.google.android.material.textfield.TextInputLayout;

public class c0_2 extends e_2 {
    public TextInputLayout i;
    public Object j;
    public Listener h;

    public interface Listener {
        void a();
    }
}
