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

/**
 * Validates the 10-digit national code on every edit and sets codeMelliValid.
 */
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

        FrBSignup31Binding  b = this.fragment.binding;
        String message = "bi";

        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException(message);
            throw null;
        }

        b.textInputCodeMelli.setError(null);
        b = this.fragment.binding;

        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException(message);
            throw null;
        }

        TextInputEditText textInputEditText = b.edtCodeMelli;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "bi.edtCodeMelli");
        String span = ViewUtilsKt.getDigitsFromText(textInputEditText);
        SignUp3 signUp3 = this.fragment.signUp3;
        signUp3.getClass();
        // The digits are stored before validation, so partial or invalid codes are also saved.
        signUp3.nationalCode = span;
        b = this.fragment.binding;

        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException(message);
            throw null;
        }

        textInputEditText = b.edtCodeMelli;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "bi.edtCodeMelli");
        span = ViewUtilsKt.getDigitsFromText(textInputEditText);
        boolean validFlag = true;

        //check length
        if (span.length() == 10 || span.length() <= 0) {

            // if length == 0
            if (span.length() == 0) {
                b = this.fragment.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(message);
                    throw null;
                }
                // Empty input clears the error but still counts as invalid.
                b.textInputCodeMelli.setError(null);
                validFlag = false;
            } else {

                // national code checksum
                int acc = 0;
                for (int i2 = 0; i2 < 9; ++i2) {
                    acc += (10 - i2) * Integer.parseInt(String.valueOf(span.charAt(i2)));
                }
                int remainder = acc % 11;
                int controlDigit = Integer.parseInt(String.valueOf(span.charAt(9)));

                boolean validControlDigit = controlDigit==remainder;
                boolean invalidControlDigit = controlDigit!=11-remainder;

                // If the remainder is 2 or more, the check digit must be 11 − remainder: 000000001
                // sums to 2, so 0000000019 is valid. If the remainder is below 2, the check digit
                // must equal it: 1234567891 is valid.
                if (remainder >= 2) {
                    if (invalidControlDigit) {
                        b = this.fragment.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(message);
                            throw null;
                        }
                        TextInputLayout textInputLayout1 = b.textInputCodeMelli;
                        Intrinsics.checkNotNullExpressionValue(textInputLayout1, "bi.textInputCodeMelli");
                        MessageBuilder messageBuilder = new MessageBuilder("کد ملی اشتباه است!");
                        Context context = textInputLayout1.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "this.context");
                        messageBuilder.setTypeface(FontUtils.getTypeface(context, "IranSansXFa"), 18);

                        textInputLayout1.setError(messageBuilder);
                        validFlag = false;
                    }else validFlag = true;

                } else if (!validControlDigit) {
                    b = this.fragment.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(message);
                        throw null;
                    }
                    TextInputLayout textInputLayout = b.textInputCodeMelli;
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
            b = this.fragment.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException(message);
                throw null;
            }
            TextInputLayout textInputLayout = b.textInputCodeMelli;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "bi.textInputCodeMelli");
            ViewUtilsKt.showLayoutError(textInputLayout, span.length() + " رقم از 10 رقم");
            validFlag = false;
        }
        // The flag is written on every path, then all page flags are checked again.
        fragment.codeMelliValid = validFlag;
        PersonalInfoFragment.checkAllValid(fragment);
    }


}
