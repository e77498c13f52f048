/*
 * Groups the views of a form: text inputs, a radio group with two buttons, a mobile field inside
 * its own panel, and a save text. The constructor stores each view once and then publishes several
 * of them under second names. The caller looks up every view and passes them in constructor order.
 */
package databinding;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityC3AddAmvatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnSave;
    public final EditText editTextRelativesMobile;
    public final ConstraintLayout panRelationMobile;
    public final RadioGroup radioGroupJens;
    public final RadioButton radioJens1;
    public final RadioButton radioJens2;
    public final TextInputLayout textInputAddress;
    public final TextInputLayout textInputFatherName;
    public final TextInputLayout textInputFullName;
    public final TextView textView20;
    public final TextView textView44;
    public final TextView textViewTitle;
    /**
     * Second name for textInputFullName, set in the constructor. It and inputFirst point at the
     * same TextInputLayout, so text or errors set through either appear on that one widget.
     */
    public final TextInputLayout textInputName;
    public final TextInputLayout inputFirst;
    public final TextInputLayout inputSecond;
    public final TextInputLayout inputThird;
    /**
     * radioButtonMale and radioButtonFemale are second names for radioJens1 and radioJens2.
     * Checking a button through either name changes the same button in radioGroupJens.
     */
    public final RadioButton radioButtonMale;
    public final RadioButton radioButtonFemale;

    public ActivityC3AddAmvatBinding(ConstraintLayout root, TextView btnSave, EditText editTextRelativesMobile,
            ConstraintLayout panRelationMobile, RadioGroup radioGroupJens, RadioButton radioJens1,
            RadioButton radioJens2, TextInputLayout textInputAddress, TextInputLayout textInputFatherName,
            TextInputLayout textInputFullName, TextView textView20, TextView textView44, TextView textViewTitle) {
        this.root = root;
        this.btnSave = btnSave;
        this.editTextRelativesMobile = editTextRelativesMobile;
        this.panRelationMobile = panRelationMobile;
        this.radioGroupJens = radioGroupJens;
        this.radioJens1 = radioJens1;
        this.radioJens2 = radioJens2;
        this.textInputAddress = textInputAddress;
        this.textInputFatherName = textInputFatherName;
        this.textInputFullName = textInputFullName;
        this.textView20 = textView20;
        this.textView44 = textView44;
        this.textViewTitle = textViewTitle;
        // Chained assignment: the expression this.inputFirst = textInputFullName evaluates to
        // textInputFullName, so both aliases get the same reference. Final fields allow this
        // because each one is assigned exactly once.
        this.textInputName = this.inputFirst = textInputFullName;
        this.inputSecond = textInputFatherName;
        this.inputThird = textInputAddress;
        this.radioButtonMale = radioJens1;
        this.radioButtonFemale = radioJens2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
