/*
 * Validates the national-code field on every edit. It clears the old error, stores the field's
 * digits in SignUp3.nationalCode, then checks the length and a mod-11 check digit. Ten digits that
 * pass the checksum make codeMelliValid true. An empty field clears the error but counts as
 * invalid. Any other length, or a failed checksum, shows an error on the text-input layout. Each
 * path that does not throw ends by storing the flag and calling
 * PersonalInfoFragment.checkAllValid.
 */
package app.signup.bank;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import app.keyboard.ViewUtilsKt;
import app.socket.FontUtils;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import spans.MessageBuilder;

import databinding.FrBSignup31Binding;
import kotlin.jvm.internal.Intrinsics;

public final class NationalCodeWatcher implements TextWatcher {
    public final PersonalInfoFragment fragment;

    public NationalCodeWatcher(PersonalInfoFragment fragment) {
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

        FrBSignup31Binding  binding = this.fragment.binding;
        String propertyName = "bi";

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }

        // The previous error is cleared first, so a stale message never survives an edit; the
        // branches below set a new one only when needed.
        binding.textInputCodeMelli.setError(null);
        binding = this.fragment.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }

        TextInputEditText textInputEditText = binding.edtCodeMelli;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "bi.edtCodeMelli");
        String digits = ViewUtilsKt.getDigitsFromText(textInputEditText);
        SignUp3 signUp3 = this.fragment.signUp3;
        signUp3.getClass();
        // The digits are stored before validation, so SignUp3 holds them even when the code is
        // rejected; the result of the check lives only in codeMelliValid.
        signUp3.nationalCode = digits;
        binding = this.fragment.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
            throw null;
        }

        textInputEditText = binding.edtCodeMelli;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "bi.edtCodeMelli");
        // The digits are read from the field a second time for the checks below.
        digits = ViewUtilsKt.getDigitsFromText(textInputEditText);
        boolean validFlag = true;

        //check length
        if (digits.length() == 10 || digits.length() <= 0) {

            // if length == 0
            if (digits.length() == 0) {
                binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                    throw null;
                }
                // An empty field shows no error, but the flag stays false, so the form cannot pass
                // with the code left blank.
                binding.textInputCodeMelli.setError(null);
                validFlag = false;
            } else {

                // national code checksum
                int acc = 0;
                // The first nine digits are weighted from 10 down to 2. For 123456789 the sum is
                // 10+18+24+28+30+30+28+24+18 = 210.
                for (int i = 0; i < 9; ++i) {
                    acc += (10 - i) * Integer.parseInt(String.valueOf(digits.charAt(i)));
                }
                // 210 % 11 is 1. A remainder below 2 means the tenth digit must equal it, so
                // 1234567891 passes.
                int remainder = acc % 11;
                int controlDigit = Integer.parseInt(String.valueOf(digits.charAt(9)));

                boolean validControlDigit = controlDigit==remainder;
                boolean invalidControlDigit = controlDigit!=11-remainder;

                // For a remainder of 2 or more, the tenth digit must equal 11 minus the remainder.
                // For example, 000000001 sums to 2, so the check digit must be 9 and 0000000019
                // passes.
                if (remainder >= 2) {
                    if (invalidControlDigit) {
                        binding = this.fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                            throw null;
                        }
                        TextInputLayout textInputLayout1 = binding.textInputCodeMelli;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout1, "bi.textInputCodeMelli");
                        // Both checksum-failure paths build the same styled message; keep them in
                        // step when changing the wording or the typeface.
                        MessageBuilder messageBuilder = new MessageBuilder("کد ملی اشتباه است!");
                        Context context = textInputLayout1.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "this.context");
                        messageBuilder.setTypeface(FontUtils.getTypeface(context, "IranSansXFa"), 18);

                        textInputLayout1.setError(messageBuilder);
                        validFlag = false;
                    }else validFlag = true;

                } else if (!validControlDigit) {
                    binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                        throw null;
                    }
                    TextInputLayout textInputLayout = binding.textInputCodeMelli;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "bi.textInputCodeMelli");
                    MessageBuilder messageBuilder = new MessageBuilder("کد ملی اشتباه است!");
                    Context context = textInputLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "this.context");
                    messageBuilder.setTypeface(FontUtils.getTypeface(context, "IranSansXFa"), 18);

                    textInputLayout.setError(messageBuilder);
                    validFlag = false;

                } else validFlag = true;

            }
        } else {
            binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
            TextInputLayout textInputLayout = binding.textInputCodeMelli;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "bi.textInputCodeMelli");
            // Lengths 1 to 9, or more than 10, land here. The error shows the current count, for
            // example 7 for seven digits, against the fixed 10.
            ViewUtilsKt.showLayoutError(textInputLayout, digits.length() + " رقم از 10 رقم");
            validFlag = false;
        }
        // Every path that does not throw reaches this point with validFlag decided, so the
        // fragment's flag and checkAllValid are updated after each edit.
        fragment.codeMelliValid = validFlag;
        PersonalInfoFragment.checkAllValid(fragment);
    }


}
