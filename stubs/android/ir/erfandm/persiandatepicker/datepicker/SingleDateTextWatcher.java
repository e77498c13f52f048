// Stand-in for the Persian date picker's SingleDateSelector text watcher (unreachable library branch).
package ir.erfandm.persiandatepicker.datepicker;

import com.google.android.material.textfield.TextInputLayout;

public class SingleDateTextWatcher extends DateFormatTextWatcher {
    public TextInputLayout dateTextInput;
    public Object selector;
    public OnSelectionChangedListener listener;

    public interface OnSelectionChangedListener {
        void onIncompleteSelectionChanged();
    }
}
