/*
 * Mirrors the password field into SignUp3.education after each edit, trimmed. It then sets the
 * fragment's education flag and calls PersonalInfoFragment.checkAllValid.
 */
package app.signup.bank;

import android.text.Editable;
import android.text.TextWatcher;

import com.tornevo.somos.activity.b_signup.SignUp3;

import databinding.FrBSignup31Binding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PasswordWatcher  implements TextWatcher{
    public final PersonalInfoFragment fragment;

    public PasswordWatcher(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SignUp3 signUp3 = this.fragment.signUp3;
        FrBSignup31Binding binding = fragment.binding;
        String propertyName = "bi";

        // With no binding, the uninitialized-property exception is thrown and signUp3 keeps its
        // old value.
        if (binding != null) {
            String  value = StringsKt.trim(String.valueOf(binding.edtPassword.getText())).toString();
            signUp3.getClass();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            signUp3.education = value;
            // More than 4 characters after trimming counts as valid: "abcd" fails and "abcde"
            // passes. Because the text is trimmed, spaces at either end never help.
            fragment.educationValid = fragment.signUp3.education.length() > 4;
            PersonalInfoFragment.checkAllValid(fragment);
        }else Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

}
