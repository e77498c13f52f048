/*
 * Holds the views of a form: five text inputs, two RadioGroups with two RadioButtons each, a
 * TextInputLayout and a TextView. The constructor takes every view from the caller and looks
 * nothing up, so the caller must find each one, and any argument that arrives null stays null in
 * its field.
 */
package databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FrBSignup31Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText edtAddress;
    public final TextInputEditText edtCodeMelli;
    public final TextInputEditText edtEducation;
    public final TextInputEditText edtFirstName;
    public final TextInputEditText edtLastName;
    /**
     * Each RadioGroup arrives separately from its buttons. Nothing here checks that the buttons
     * belong to that group, so the caller must pass them from the same layout.
     */
    public final RadioGroup radioGroupJens;
    public final RadioGroup radioGroupReligion;
    public final RadioButton radioJens1;
    public final RadioButton radioJens2;
    public final RadioButton radioReligion1;
    public final RadioButton radioReligion2;
    public final TextInputLayout textInputCodeMelli;
    public final TextView txBirthDate;
    public final TextInputEditText edtPassword;
    public final TextInputEditText edtConfirmPassword;
    public final TextView edtBirthDate;
    public final RadioButton radioMale;
    public final RadioButton radioFemale;
    public final RadioButton radioSingle;
    public final RadioButton radioMarried;

    public FrBSignup31Binding(ConstraintLayout root, TextInputEditText edtAddress, TextInputEditText edtCodeMelli,
            TextInputEditText edtEducation, TextInputEditText edtFirstName, TextInputEditText edtLastName,
            RadioGroup radioGroupJens, RadioGroup radioGroupReligion, RadioButton radioJens1,
            RadioButton radioJens2, RadioButton radioReligion1, RadioButton radioReligion2,
            TextInputLayout textInputCodeMelli, TextView txBirthDate) {
        this.root = root;
        this.edtAddress = edtAddress;
        this.edtCodeMelli = edtCodeMelli;
        this.edtEducation = edtEducation;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.radioGroupJens = radioGroupJens;
        this.radioGroupReligion = radioGroupReligion;
        this.radioJens1 = radioJens1;
        this.radioJens2 = radioJens2;
        this.radioReligion1 = radioReligion1;
        this.radioReligion2 = radioReligion2;
        this.textInputCodeMelli = textInputCodeMelli;
        this.txBirthDate = txBirthDate;
        // The last seven fields get no views of their own. Each is assigned one of the
        // constructor's arguments, so it names the same object as an earlier field, and a change
        // made through one shows through the other. Keep these assignments in step with the
        // parameter list whenever it changes.
        this.edtPassword = edtEducation;
        this.edtConfirmPassword = edtAddress;
        this.edtBirthDate = txBirthDate;
        this.radioMale = radioJens1;
        this.radioFemale = radioJens2;
        this.radioSingle = radioReligion1;
        this.radioMarried = radioReligion2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
