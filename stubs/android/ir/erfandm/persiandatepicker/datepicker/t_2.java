// Stand-in for the Persian date picker's MaterialDatePicker internals (unreachable library branch).
package ir.erfandm.persiandatepicker.datepicker;

import android.view.View;
import android.widget.CompoundButton;

public class t_2<S> extends MaterialDatePicker<S> {
    public View E0;
    public CompoundButton C0;
    public int v0;

    public Selection Z() {
        return () -> getSelection() != null;
    }

    public void d0() {
    }

    public interface Selection {
        boolean c();
    }
}
