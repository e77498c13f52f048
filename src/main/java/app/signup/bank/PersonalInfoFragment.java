/*
 * Shows the personal-details page of the sign-up flow and tracks whether each of its inputs has
 * passed a check. onCreateView inflates the layout, confirms every required view is present, and
 * keeps the ones used later in a binding. onViewCreated formats edtCodeMelli, attaches a watcher
 * to each text field and a listener to each radio group, and builds a date picker reached through
 * the birth-date text. The six validity flags are fields of this fragment; checkAllValid combines
 * them into one value and reports it to the validator as page 1.
 */
package app.signup.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.keyboard.ViewUtilsKt;
import androidx.viewbinding.ViewBindings;
import databinding.FrBSignup31Binding;
import ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker;

public final class PersonalInfoFragment extends Fragment {

    public SignUp3 signUp3;
    public PageValidator validator;
    public FrBSignup31Binding binding;

    /**
     * Stores the activity and validator given by the caller; onCreate later replaces both with the
     * host activity.
     */
    public PersonalInfoFragment(SignUp3 signUp3, PageValidator receiverValidator) {
        this.signUp3 = signUp3;
        this.validator = receiverValidator;
    }

    /**
     * The framework rebuilds the page with this after the activity is recreated (rotation, process restore);
     * onCreate then gives it its SignUp3, which is also its validator.
     */
    public PersonalInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SignUp3, or the cast throws ClassCastException. Because validator is
        // set to the same object, SignUp3 is the PageValidator that receives page 1 reports,
        // whatever the two-argument constructor was given.
        signUp3 = (SignUp3) requireActivity();
        validator = signUp3;
    }

    /**
     * Java starts all six flags at false, so page 1 reports invalid until each one has been set to
     * true.
     */
    public boolean codeMelliValid;
    public boolean firstNameValid;
    public boolean lastNameValid;
    public boolean addressValid;
    public boolean educationValid;
    public boolean birthDateValid;

    public static final int DEFAULT_POSITION = 0;

    // Page 1 counts as valid only when every field has passed its check
    public static void checkAllValid(PersonalInfoFragment fragment) {
        // A single false field is enough: with five flags true and birthDateValid still false,
        // isAllOk is false and page 1 stays invalid.
        boolean isAllOk =
                fragment.codeMelliValid
                        && fragment.firstNameValid
                        && fragment.lastNameValid
                        && fragment.addressValid
                        && fragment.educationValid
                        && fragment.birthDateValid;

        // Sends the state of the whole page rather than of one field, so each report is computed
        // from all six flags at once.
        fragment.validator.onValidityChanged(1, isAllOk);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_b_signup3_1, container, false);

        // Lookups run in a fixed order, and id is moved to the next view before each one. On the
        // first view not found, id still holds that view's id, and the exception at the end names
        // it.
        int id = R.id.edtAddress;
        TextInputEditText edtAddress = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (edtAddress != null) {
            id = R.id.edtCodeMelli;
            TextInputEditText edtCodeMelli = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (edtCodeMelli != null) {
                id = R.id.edtEducation;
                TextInputEditText edtEducation = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (edtEducation != null) {
                    id = R.id.edtFirstName;
                    TextInputEditText edtFirstName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (edtFirstName != null) {
                        id = R.id.edtLastName;
                        TextInputEditText edtLastName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (edtLastName != null) {
                            id = R.id.radioGroupJens;
                            RadioGroup radioGroupJens = (RadioGroup) ViewBindings.findChildViewById(view, id);
                            if (radioGroupJens != null) {
                                id = R.id.radioGroupReligion;
                                RadioGroup radioGroupReligion = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                if (radioGroupReligion != null) {
                                    id = R.id.radioJens1;
                                    RadioButton radioJens1 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                    if (radioJens1 != null) {
                                        id = R.id.radioJens2;
                                        RadioButton radioJens2 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                        if (radioJens2 != null) {
                                            id = R.id.radioReligion1;
                                            RadioButton radioReligion1 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                            if (radioReligion1 != null) {
                                                id = R.id.radioReligion2;
                                                RadioButton radioReligion2 = (RadioButton) ViewBindings.findChildViewById(view, id);
                                                if (radioReligion2 != null) {
                                                    id = R.id.textInput_Address;
                                                    // Several views, such as this one, the other
                                                    // TextInputLayouts except textInput_CodeMelli, and
                                                    // textView52 to textView54, are only checked for
                                                    // presence and never stored. The layout must still
                                                    // contain them, or view creation throws.
                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.textInput_CodeMelli;
                                                        TextInputLayout textInputCodeMelli = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                        if (textInputCodeMelli != null) {
                                                            id = R.id.textInputEducation;
                                                            if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.textInput_FirstName;
                                                                if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.textInput_LastName;
                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = R.id.textView52;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = R.id.textView53;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                id = R.id.textView54;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                                    id = R.id.txBirthDate;
                                                                                    TextView txBirthDate = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txBirthDate != null) {
                                                                                        // The inflated root must be a ConstraintLayout for
                                                                                        // this cast to succeed.
                                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                                        // Only the views used later go into the binding, and
                                                                                        // textInputCodeMelli is the one TextInputLayout
                                                                                        // kept.
                                                                                        binding = new FrBSignup31Binding(root, edtAddress, edtCodeMelli,
                                                                                                edtEducation, edtFirstName, edtLastName,
                                                                                                radioGroupJens, radioGroupReligion,
                                                                                                radioJens1, radioJens2, radioReligion1,
                                                                                                radioReligion2, textInputCodeMelli,
                                                                                                txBirthDate);
                                                                                        // Returns the same root the binding holds, so later
                                                                                        // binding lookups refer to the views on screen.
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
            // The group sizes 3+6+1 total 10 digits for edtCodeMelli. The binding used here exists
            // only because onCreateView ran first.
            ViewUtilsKt.applyPatternInput(binding.edtCodeMelli, " ", 3, 6, 1);
            // Each text watcher receives this fragment, so it can reach the binding, the six flags
            // and the validator through it.
            binding.edtCodeMelli.addTextChangedListener(new NationalCodeWatcher(this));
            binding.edtFirstName.addTextChangedListener(new FirstNameWatcher(this));
            binding.edtLastName.addTextChangedListener(new LastNameWatcher(this));
            binding.edtEducation.addTextChangedListener(new PasswordWatcher(this));
            binding.edtAddress.addTextChangedListener(new ConfirmPasswordWatcher(this));

            // Both radio groups get listeners that receive this fragment, so a change of checked
            // button can act on the same shared fields.
            binding.radioGroupJens.setOnCheckedChangeListener(new SignUpTypeListener(this));
            binding.radioGroupReligion.setOnCheckedChangeListener(new RadioDispatchListener(0, this));

            // The picker is built once for each view creation and typed on Long. The same instance
            // goes to both the confirm callback and the click listener, so they work on one dialog
            // object.
            MaterialDatePicker.Builder<Long> pickerBuilder = MaterialDatePicker.Builder.datePicker();
            pickerBuilder.setTitleText("تاریخ تولد");
            MaterialDatePicker<Long> pickerDialog = pickerBuilder.build();

            BirthDateCallback persianDateListener = new BirthDateCallback(this, pickerDialog);
            // DateCallbackAdapter wraps BirthDateCallback so that it can be registered as the
            // picker's positive-button listener.
            pickerDialog.addOnPositiveButtonClickListener(new DateCallbackAdapter(persianDateListener));

            // Clicks on txBirthDate, a plain TextView rather than an edit field, are the route to
            // the picker, and they receive the same pickerDialog whose confirm callback was
            // registered above.
            binding.txBirthDate.setOnClickListener(new DialogClickListener(this, pickerDialog, 0));
    }
}
