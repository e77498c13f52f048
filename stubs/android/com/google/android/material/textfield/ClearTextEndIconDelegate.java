// Stand-in for Material's ClearTextEndIconDelegate (unreachable library branch).
package com.google.android.material.textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
