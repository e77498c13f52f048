/*
 * Shows the bank-details page of the sign-up flow, with a card number field, a Shaba field and a
 * bank label, and checks both fields as the user types. onCreateView inflates the layout and
 * gathers its views into a binding. onViewCreated then formats both fields and attaches one
 * watcher to each. The watchers write the entered values to the hosting SignUp3, set the two
 * validity flags kept here, and report page 2 to the validator as valid only when both flags are
 * true.
 */
package app.signup.bank;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.keyboard.ViewUtilsKt;
import androidx.viewbinding.ViewBindings;
import databinding.FrBSignup32Binding;

public final class BankInfoFragment extends Fragment {

    /**
     * Receives the card and Shaba values from the watchers; onCreate unconditionally replaces it
     * with the host activity.
     */
    public SignUp3 signUp3;
    public PageValidator validator;
    public FrBSignup32Binding binding;
    /**
     * Set by ShabaTextWatcher and combined with cardValid by both watchers, so either field's edit
     * reports the state of the pair; Java starts it at false, so page 2 is invalid until a full,
     * accepted Shaba is entered.
     */
    public boolean shabaValid;
    /**
     * Set by CardNumberTextWatcher and read by both watchers in the same conjunction with
     * shabaValid.
     */
    public boolean cardValid;

    /**
     * Stores the activity and validator given by the caller, but onCreate overwrites both with the
     * host activity.
     */
    public BankInfoFragment(SignUp3 signup3, PageValidator receiverValidator) {
        this.signUp3 = signup3;
        this.validator = receiverValidator;
    }

    /**
     * The framework rebuilds the page with this after the activity is recreated (rotation, process restore);
     * onCreate then gives it its SignUp3, which is also its validator.
     */
    public BankInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a SignUp3, otherwise it throws
        // ClassCastException. Assigning validator to the same object means SignUp3 is the
        // PageValidator that receives page 2 reports.
        signUp3 = (SignUp3) requireActivity();
        validator = signUp3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_b_signup3_2, container, false);

        // id is moved to the next view before each lookup, so when a lookup returns null, id still
        // names that missing view for the exception at the end.
        int id = R.id.edtCart;
        TextInputEditText edtCart = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (edtCart != null) {
            id = R.id.edtShaba;
            TextInputEditText edtShaba = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (edtShaba != null) {
                id = R.id.t2;
                TextInputLayout t2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (t2 != null) {
                    id = R.id.t4;
                    TextInputLayout t4 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (t4 != null) {
                        id = R.id.textView35;
                        TextView textView35 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView35 != null) {
                            id = R.id.textView51;
                            TextView textView51 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView51 != null) {
                                id = R.id.txBankName;
                                TextView txBankName = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txBankName != null) {
                                    // The inflated root must be a ConstraintLayout for this cast
                                    // to succeed; the binding keeps every looked-up view.
                                    binding = new FrBSignup32Binding((ConstraintLayout) view, edtCart, edtShaba, t2, t4,
                                            textView35, textView51, txBankName);
                                    String title = getString(R.string.b_st_info_bank);
                                    ViewUtilsKt.setColoredText(textView35, title);
                                    return binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
            // The digit group sizes are 2+3+19 = 24 and 4+4+4+4 = 16, the exact digit counts that
            // ShabaTextWatcher and CardNumberTextWatcher accept. This uses binding, so it relies
            // on onCreateView having run first.
            ViewUtilsKt.applyPatternInput(binding.edtShaba, "  ", 2, 3, 19);
            ViewUtilsKt.applyPatternInput(binding.edtCart, "-", 4, 4, 4, 4);
            // Each watcher keeps this fragment and reads binding, signUp3, validator and the two
            // flags through it on every edit.
            binding.edtShaba.addTextChangedListener(new ShabaTextWatcher(this));
            binding.edtCart.addTextChangedListener(new CardNumberTextWatcher(this));
    }
}
