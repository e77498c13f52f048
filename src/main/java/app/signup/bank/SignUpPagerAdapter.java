/*
 * Supplies the sign-up pager with three pages. Each page is a fragment built on the same SignUp3
 * activity and PageValidator, so all three share one model and one validity callback. getCount,
 * getItem and getPageTitle read two parallel lists by position.
 */
package app.signup.bank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tornevo.somos.activity.b_signup.SignUp3;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public SignUpPagerAdapter(SignUp3 signUp3, PageValidator pageValidator) {
        super(signUp3.getSupportFragmentManager());
        Intrinsics.checkNotNullParameter(signUp3, "signUp3");
        Intrinsics.checkNotNullParameter(pageValidator, "receiverValidator");

        // The fragments are created once here and kept for the adapter's life; getItem hands back
        // these same instances rather than new ones.
        PersonalInfoFragment personalInfo = new PersonalInfoFragment(signUp3, pageValidator);
        BankInfoFragment bankInfo = new BankInfoFragment(signUp3, pageValidator);
        SignUpPinFragment personalPin = new SignUpPinFragment(signUp3, pageValidator);
        // Page order here sets each page's position. Keep titles in the same order, because getPageTitle and
        // getItem look both lists up by the same index.
        this.fragments = CollectionsKt.arrayListOf(new Fragment[]{personalPin,bankInfo,personalInfo});
        this.titles = CollectionsKt.arrayListOf(new String[]{"رمزعبور/بیومتریک","اطلاعات بانکی", "اطلاعات فردی"});
    }

    // number of pages
    @Override
    public final int getCount() {
        // This is 3 with the list built in the constructor.
        return this.fragments.size();
    }

    // title of a page
    @Override
    public final CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 make ArrayList.get throw IndexOutOfBoundsException.
        Object object = this.titles.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "listTitles[position]");
        return (CharSequence)object;
    }

    // fragment of a page
    @Override
    public final Fragment getItem(int position) {
        // Position 0 is the PIN page, 1 the bank-info page and 2 the personal-info page.
        Object object = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "listFr[position]");
        return (Fragment)object;
    }
}
