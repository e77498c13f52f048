// Stand-in for Material's PasswordToggleEndIconDelegate (unreachable library branch).
package endicon;

import android.widget.EditText;

public class PasswordToggleIcon {
    public EditText editText;

    public void refreshIconState() {
    }
}
