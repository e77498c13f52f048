package app.signup.bank;

import androidx.fragment.app.c0_2;

import com.tornevo.somos.activity.b_signup.SignUp3;

import java.util.ArrayList;

/**
 * Pager for the three sign-up pages; every page gets the same SignUp3 and PageValidator, so they
 * all share one set of form state.
 */
public final class SignUpPagerAdapter extends c0_2 {
    public final ArrayList<androidx.fragment.app.n_2> fragments;
    public final ArrayList<String> titles;

    public SignUpPagerAdapter(SignUp3 signUp3, PageValidator pageValidator) {
        super(signUp3.s());
        b5.g_2.f(signUp3, "signUp3");
        b5.g_2.f(pageValidator, "receiverValidator");

        PersonalInfoFragment personalInfo = new PersonalInfoFragment(signUp3, pageValidator);
        BankInfoFragment bankInfo = new BankInfoFragment(signUp3, pageValidator);
        SignUpPinFragment personalPin = new SignUpPinFragment(signUp3, pageValidator);
        // Page order here sets each page's position. Keep titles in the same order, because d and
        // l look both lists up by the same index.
        this.fragments = a1.a_2.a(new androidx.fragment.app.n_2[]{personalPin,bankInfo,personalInfo});
        this.titles = a1.a_2.a(new String[]{"رمزعبور/بیومتریک","اطلاعات بانکی", "اطلاعات فردی"});
    }

    // number of pages
    @Override
    public final int c() {
        return this.fragments.size();
    }

    // title of a page
    @Override
    public final CharSequence d(int position) {
        // Positions outside 0..2 throw IndexOutOfBoundsException from ArrayList.get.
        Object object = this.titles.get(position);
        b5.g_2.e(object, "listTitles[position]");
        return (CharSequence)object;
    }

    // fragment of a page
    @Override
    public final androidx.fragment.app.n_2 l(int position) {
        Object object = this.fragments.get(position);
        b5.g_2.e(object, "listFr[position]");
        return (androidx.fragment.app.n_2)object;
    }
}
