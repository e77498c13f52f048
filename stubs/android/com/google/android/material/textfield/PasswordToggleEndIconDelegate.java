// Stand-in for Material's PasswordToggleEndIconDelegate (unreachable library branch).
package com.google.android.material.textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
