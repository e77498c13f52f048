/*
 * Handles the date confirmed in the sign-up birth-date picker. DateCallbackAdapter forwards the
 * positive-button click here. The picker's selection, in epoch milliseconds, is turned into text
 * through DateConverter, written to SignUp3.birthDate and shown in the birth-date field. It then
 * sets the fragment's birth-date flag and calls PersonalInfoFragment.checkAllValid to re-evaluate
 * the form.
 */
package app.signup.bank;

import com.tornevo.somos.activity.b_signup.SignUp3;

import calendar.DateConverter;

import java.util.Date;

import databinding.FrBSignup31Binding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker;

public final class BirthDateCallback extends Lambda implements Function1 {
    public final PersonalInfoFragment fragment;
    public final MaterialDatePicker<Long> picker;

    public BirthDateCallback(PersonalInfoFragment fragment, MaterialDatePicker<Long> picker) {
        super(1);
        this.fragment = fragment;
        this.picker = picker;
    }



    @Override
    public final Object invoke(Object object) {
        Long selection = (Long)object;
        SignUp3 signUp3 = this.fragment.signUp3;
        // The value is read from the picker itself, not from the invoke argument. checkNotNull
        // throws if the picker holds no selection.
        Number number = picker.getSelection();
        Intrinsics.checkNotNull(number);
        long millis = number.longValue();
        String dateText = new DateConverter(new Date(millis)).toDate().toString();
        signUp3.getClass();
        Intrinsics.checkNotNullParameter(dateText, "<set-?>");
        signUp3.birthDate = dateText;
        FrBSignup31Binding signUpBinding = this.fragment.binding;
        if (signUpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // The field shows the text read back from SignUp3, so the field and the model hold the
        // same string.
        String birthDate = this.fragment.signUp3.birthDate;
        signUpBinding.edtBirthDate.setText(birthDate);
        // The flag is set on every confirmed pick, whatever date was chosen.
        this.fragment.birthDateValid = true;
        PersonalInfoFragment.checkAllValid(this.fragment);
        return Unit.INSTANCE;
    }
}
