// Stand-in for Material's ClearTextEndIconDelegate (unreachable library branch).
package endicon;

import android.widget.EditText;

public class ClearTextIcon {
    public EditText editText;

    public void refreshIconState() {
    }
}
