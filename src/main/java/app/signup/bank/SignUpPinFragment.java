/*
 * Runs the PIN step of sign-up. The digit and delete keys change the PIN string held by the
 * SignUp3 activity, and updatePinDisplay copies that string into the four cells ch1 to ch4 and
 * then reports validity with the constant 3. Each key gets one of the shared PinDigit listeners,
 * whose kind number picks the digit; each of them ends in appendDigit, or for delete in a direct
 * edit followed by updatePinDisplay. The biometric switch goes to BiometricSwitchListener with
 * kind 0, which reads this fragment's biometricManager, binding and balloon. Those three fields
 * are filled during onCreateView and onViewCreated, and every handler that reads them is attached
 * in onViewCreated.
 */
package app.signup.bank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import app.ui.widget.AlertView;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.b_signup.SignUp3;

import databinding.FrBSignup33Binding;

/**
 * Four-digit PIN page. The digits are kept in signUp.password, not in this fragment. onCreateView builds the
 * views, onViewCreated wires them, and every change reports validity to receiverValidator.
 */
public final class SignUpPinFragment extends Fragment {
    /**
     * Receives onValidityChanged(3, flag) from every updatePinDisplay call. onCreate overwrites it
     * with the hosting activity, so a validator passed to the two-argument constructor is kept
     * only until onCreate runs.
     */
    public PageValidator receiverValidator;

    /**
     * Holds the only copy of the digits in its password field, which appendDigit and the delete
     * key read and replace through setPassword. Like receiverValidator, it is reset to the hosting
     * activity in onCreate.
     */
    public SignUp3 signUp;
    /**
     * Built in onViewCreated. The biometric listener throws if it is still null.
     */
    public AlertView balloon;
    /**
     * Set only by onCreateView. Every access checks it and throws "bi" if it is unset.
     */
    public FrBSignup33Binding binding;
    /**
     * Built in onViewCreated from requireContext(). BiometricSwitchListener reads it on every toggle.
     */
    public BiometricManager biometricManager;

    /**
     * A null argument throws NullPointerException here, before either field is set.
     */
    public SignUpPinFragment(SignUp3 signup3, PageValidator receiverValidator) {
        Intrinsics.checkNotNullParameter(signup3, "signup3");
        Intrinsics.checkNotNullParameter(receiverValidator, "receiverValidator");
        this.signUp = signup3;
        this.receiverValidator = receiverValidator;
    }

    /**
     * The framework rebuilds the page with this after the activity is recreated (rotation, process restore);
     * onCreate then gives it its SignUp3, which is also its validator.
     */
    public SignUpPinFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws IllegalStateException if the fragment is not attached, and the
        // cast throws ClassCastException unless the host is a SignUp3.
        signUp = (SignUp3) requireActivity();
        // This assignment compiles only because SignUp3 is a PageValidator, so the activity both
        // holds the PIN and receives its validity.
        receiverValidator = signUp;
    }

    // A fifth digit starts a new PIN
    public final void appendDigit(int digit) {
        // Worked case: with "4821" stored, pressing 5 replaces the PIN with "5" instead of adding
        // a fifth digit.
        if (this.signUp.password.length() == 4) {
            this.signUp.setPassword(String.valueOf(digit));
        } else {
            // A length above 4 never comes from appendDigit or the delete key; for such a PIN the
            // key press does nothing, with no redraw and no validity report.
            if (this.signUp.password.length() >= 4) {
                return;
            }
            // Worked case: "482" plus 1 gives "4821". Concatenating an int writes its decimal
            // form, and the listeners shown pass only 0 to 9, so each press adds exactly one
            // character.
            this.signUp.setPassword(this.signUp.password + digit);
        }
        // Redraws with mode 2, so the press that completes four digits also reports the page
        // valid.
        updatePinDisplay(2);
    }

    // The page is valid only for a complete PIN when called with 2
    public final void updatePinDisplay(int mode) {
        // Each cell shows the character at its index or an empty string, and is enabled exactly
        // when it holds a digit. Every step re-reads binding and throws "bi" if it is unset.
        FrBSignup33Binding signUpPinBinding = this.binding;
        if (signUpPinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // Worked case: "48" puts 4 and 8 in ch1 and ch2, blanks ch3 and ch4, and then enables only
        // the first two cells.
        signUpPinBinding.ch1.setText(this.signUp.password.length() >= 1 ? String.valueOf(this.signUp.password.charAt(0)) : "");
        FrBSignup33Binding signUpPinBinding2 = this.binding;
        if (signUpPinBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding2.ch2.setText(this.signUp.password.length() >= 2 ? String.valueOf(this.signUp.password.charAt(1)) : "");
        FrBSignup33Binding signUpPinBinding3 = this.binding;
        if (signUpPinBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding3.ch3.setText(this.signUp.password.length() >= 3 ? String.valueOf(this.signUp.password.charAt(2)) : "");
        FrBSignup33Binding signUpPinBinding4 = this.binding;
        if (signUpPinBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // The fourth cell tests == 4 rather than >= 4, so a longer string leaves it blank.
        signUpPinBinding4.ch4.setText(this.signUp.password.length() == 4 ? String.valueOf(this.signUp.password.charAt(3)) : "");
        FrBSignup33Binding signUpPinBinding5 = this.binding;
        if (signUpPinBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding5.ch1.setEnabled(this.signUp.password.length() >= 1);
        FrBSignup33Binding signUpPinBinding6 = this.binding;
        if (signUpPinBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding6.ch2.setEnabled(this.signUp.password.length() >= 2);
        FrBSignup33Binding signUpPinBinding7 = this.binding;
        if (signUpPinBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding7.ch3.setEnabled(this.signUp.password.length() >= 3);
        FrBSignup33Binding signUpPinBinding8 = this.binding;
        if (signUpPinBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding8.ch4.setEnabled(this.signUp.password.length() == 4);
        // Any value other than 2, such as the 1 passed from onViewCreated, reports the page invalid even with
        // four digits.
        if (this.signUp.password.length() == 4 && mode == 2) {
            // The first argument is always 3; only the flag varies. It is sent on every call, even
            // when validity did not change.
            this.receiverValidator.onValidityChanged(3, true);
        } else {
            this.receiverValidator.onValidityChanged(3, false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater throws NullPointerException before anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View viewInflate = inflater.inflate(R.layout.fr_b_signup3_3, container, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // nested checks fall through with i naming the first missing view for the error below.
        int i = R.id.ch1;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.ch1);
        if (textView != null) {
            i = R.id.ch2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.ch2);
            if (textView2 != null) {
                i = R.id.ch3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.ch3);
                if (textView3 != null) {
                    i = R.id.ch4;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.ch4);
                    if (textView4 != null) {
                        i = R.id.constraintLayout11;
                        // constraintLayout11, panKeys, textView16, textView46, textView47 and
                        // textView48 are only checked to exist; they are not stored in the
                        // binding.
                        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.constraintLayout11)) != null) {
                            i = R.id.k0;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k0);
                            if (textView5 != null) {
                                i = R.id.k1;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k1);
                                if (textView6 != null) {
                                    i = R.id.k2;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k2);
                                    if (textView7 != null) {
                                        i = R.id.k3;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k3);
                                        if (textView8 != null) {
                                            i = R.id.k4;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k4);
                                            if (textView9 != null) {
                                                i = R.id.k5;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k5);
                                                if (textView10 != null) {
                                                    i = R.id.k6;
                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k6);
                                                    if (textView11 != null) {
                                                        i = R.id.k7;
                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k7);
                                                        if (textView12 != null) {
                                                            i = R.id.k8;
                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k8);
                                                            if (textView13 != null) {
                                                                i = R.id.k9;
                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.k9);
                                                                if (textView14 != null) {
                                                                    i = R.id.kDelete;
                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.kDelete);
                                                                    if (textView15 != null) {
                                                                        i = R.id.panBiometric;
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.panBiometric);
                                                                        if (constraintLayout != null) {
                                                                            i = R.id.panKeys;
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.panKeys)) != null) {
                                                                                i = R.id.switchBiometric;
                                                                                Switch switchBiometric = (Switch) ViewBindings.findChildViewById(viewInflate, R.id.switchBiometric);
                                                                                if (switchBiometric != null) {
                                                                                    i = R.id.textView16;
                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView16)) != null) {
                                                                                        i = R.id.textView46;
                                                                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView46)) != null) {
                                                                                            i = R.id.textView47;
                                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView47)) != null) {
                                                                                                i = R.id.textView48;
                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView48)) != null) {
                                                                                                    // The binding is built only after every lookup has
                                                                                                    // succeeded, so it is either unset or complete. The
                                                                                                    // root cast requires the layout's top view to be a
                                                                                                    // ConstraintLayout.
                                                                                                    this.binding = new FrBSignup33Binding((ConstraintLayout) viewInflate, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, constraintLayout, switchBiometric);
                                                                                                    return viewInflate;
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
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id in i into its full
        // resource name for the exception message.
        String strResourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireContext throws IllegalStateException if the fragment is not attached to a host.
        Context context = requireContext();
        // Must be set before the switch gets its listener on the next lines, because switching on
        // reads it.
        this.biometricManager = BiometricManager.from(context);
        FrBSignup33Binding signUpPinBinding = this.binding;
        if (signUpPinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // Kind 0 selects the SignUpPinFragment branch of BiometricSwitchListener, which casts this
        // fragment back out of its owner field.
        signUpPinBinding.switchBiometric.setOnCheckedChangeListener(new BiometricSwitchListener(0, this));
        FrBSignup33Binding signUpPinBinding2 = this.binding;
        if (signUpPinBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        ConstraintLayout constraintLayout = signUpPinBinding2.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.root");
        // The alert is anchored to this page's root layout and is given the SignUp3 activity.
        AlertView.AlertBuilder alertBuilder = new AlertView.AlertBuilder(constraintLayout, this.signUp);
        alertBuilder.setTitle("بیومتریک");
        alertBuilder.dimPercent = 40;
        alertBuilder.blurMode = 1;
        alertBuilder.setPosition(50);
        alertBuilder.setWidthPercent(90);
        alertBuilder.setNegativeButton("متوجه شدم", null);
        // One alert is built each time the view is created. BiometricSwitchListener only swaps its
        // message, so the title and button set here stay in place for every use.
        this.balloon = alertBuilder.build();
        FrBSignup33Binding signUpPinBinding3 = this.binding;
        if (signUpPinBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // Each kind below must match its listener's mapping, because kind picks the digit;
        // swapping a kind makes the key enter a different digit.
        signUpPinBinding3.k0.setOnClickListener(new PinDigit048Listener(this, 0));
        FrBSignup33Binding signUpPinBinding4 = this.binding;
        if (signUpPinBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding4.k1.setOnClickListener(new PinDigit15Listener(this, 0));
        FrBSignup33Binding signUpPinBinding5 = this.binding;
        if (signUpPinBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding5.k2.setOnClickListener(new PinDigit926Listener(this, 1));
        FrBSignup33Binding signUpPinBinding6 = this.binding;
        if (signUpPinBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // k3 and k7 share PinDigit37DeleteListener with the delete key, where kind 0 means delete,
        // so these keys must use kinds 1 and 2.
        signUpPinBinding6.k3.setOnClickListener(new PinDigit37DeleteListener(this, 1));
        FrBSignup33Binding signUpPinBinding7 = this.binding;
        if (signUpPinBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding7.k4.setOnClickListener(new PinDigit048Listener(this, 1));
        FrBSignup33Binding signUpPinBinding8 = this.binding;
        if (signUpPinBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding8.k5.setOnClickListener(new PinDigit15Listener(this, 1));
        FrBSignup33Binding signUpPinBinding9 = this.binding;
        if (signUpPinBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding9.k6.setOnClickListener(new PinDigit926Listener(this, 2));
        FrBSignup33Binding signUpPinBinding10 = this.binding;
        if (signUpPinBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding10.k7.setOnClickListener(new PinDigit37DeleteListener(this, 2));
        FrBSignup33Binding signUpPinBinding11 = this.binding;
        if (signUpPinBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding11.k8.setOnClickListener(new PinDigit048Listener(this, 2));
        FrBSignup33Binding signUpPinBinding12 = this.binding;
        if (signUpPinBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        signUpPinBinding12.k9.setOnClickListener(new PinDigit926Listener(this, 0));
        FrBSignup33Binding signUpPinBinding13 = this.binding;
        if (signUpPinBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // kDelete takes kind 0, the only kind that removes a digit instead of appending one.
        signUpPinBinding13.kDelete.setOnClickListener(new PinDigit37DeleteListener(this, 0));
        // Fills the cells from any PIN that SignUp3 already holds. A digit pressed on a full PIN
        // starts over and delete shortens it, so a stored four-digit PIN can be made valid again
        // only by typing four new digits.
        updatePinDisplay(1);
    }
}
