/*
 * Stores the gender chosen in the sign-up radio group into SignUp3.gender by comparing the checked
 * id with the male and female buttons of the fragment's binding.
 */
package app.signup.bank;

import android.widget.RadioGroup;

import com.tornevo.somos.activity.b_signup.SignUp3;

import databinding.FrBSignup31Binding;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final PersonalInfoFragment fragment;

    public SignUpTypeListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        FrBSignup31Binding signUpBinding = this.fragment.binding;
        String propertyName = "bi";
        // A null binding throws Kotlin's uninitialized-property exception before any id is read.
        if (signUpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }
        int id = signUpBinding.radioMale.getId();
        SignUp3 signUp3 = this.fragment.signUp3;
        // Male stores "1" and female stores "2". Any other id, such as -1 when the group is
        // cleared, returns and keeps the previous value.
        if (checkedId == id) {
            signUp3.getClass();
            signUp3.gender = "1";
        } else {
            signUpBinding = this.fragment.binding;
            if (signUpBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            if (checkedId != signUpBinding.radioFemale.getId()) return;
            signUp3.getClass();
            signUp3.gender = "2";
        }
    }
}
