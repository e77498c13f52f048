package app.signup.bank;

import com.tornevo.somos.activity.b_signup.SignUp3;

import date.DateConverter;

import java.util.Date;

import databinding.SignUpBinding;

/**
 * Runs after a birth date is picked. It stores the converted date text, shows it in the field and
 * marks the date valid.
 */
public final class BirthDateCallback extends b5.h_2 implements a5.l_2 {
    public final PersonalInfoFragment fragment;
    public final ir.erfandm.persiandatepicker.datepicker.t_2<Long> picker;

    public BirthDateCallback(PersonalInfoFragment fragment, ir.erfandm.persiandatepicker.datepicker.t_2<Long> picker) {
        super();
        this.fragment = fragment;
        this.picker = picker;
    }



    @Override
    public final Object b(Object object) {
        // Any argument that is not a Long throws ClassCastException.
        Long selection = (Long)object;
        SignUp3 signUp3 = this.fragment.signUp3;
        Number number = picker.Z().e();
        b5.g_2.c(number);
        // The milliseconds come from the picker itself, not from the argument.
        long millis = number.longValue();
        String dateText = new DateConverter(new Date(millis)).convert().toString();
        signUp3.getClass();
        b5.g_2.f(dateText, "<set-?>");
        signUp3.birthDate = dateText;
        SignUpBinding signUpBinding = this.fragment.binding;
        if (signUpBinding == null) {
            b5.g_2.j("bi");
            throw null;
        }
        String birthDate = this.fragment.signUp3.birthDate;
        signUpBinding.edtBirthDate.setText(birthDate);
        // The date is valid after any pick, and nothing checks its range.
        this.fragment.birthDateValid = true;
        PersonalInfoFragment.checkAllValid(this.fragment);
        return v4.d_2.a;
    }
}
