// Stand-in for Material's MaterialDatePicker internals (unreachable library branch).
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.CompoundButton;

public class q_2 {
    public View I0;
    public CompoundButton G0;
    public int v0;

    public Selection Z() {
        return () -> false;
    }

    public void d0() {
    }

    public interface Selection {
        boolean c();
    }
}
