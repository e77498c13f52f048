package pages;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.y_2;

import java.util.ArrayList;

public final class TabPagerAdapter extends c0_2 {

    public final ArrayList<n_2> fragments;
    public final ArrayList<String> titles;

    public TabPagerAdapter(y_2 fragmentManager) {
        super(fragmentManager);

        // The fragments are listed from Four down to One, and the titles below must stay
        // index-aligned with this list.
        fragments = a1.a_2.a(
                new n_2[]{
                        (PublishedWorshipFragmentFour) PublishedWorshipFragmentFour.FACTORY.a(),
                        (PublishedWorshipFragmentThree) PublishedWorshipFragmentThree.FACTORY.a(),
                        (PublishedWorshipFragmentTwo) PublishedWorshipFragmentTwo.FACTORY.a(),
                        (PublishedWorshipFragmentOne) PublishedWorshipFragmentOne.FACTORY.a()
                });

        // Each title labels the fragment at the same index.
        titles = a1.a_2.a(
                new String[]{"قرآن", "روزه", "نماز آیات", "نماز یومیه"});
    }

    @Override
    public final int c() {
        // The page count comes from fragments alone, so titles needs at least as many entries or d
        // throws.
        return fragments.size();
    }

    @Override
    public final CharSequence d(int position) {
        return titles.get(position);
    }

    @Override
    public final n_2 l(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }
}
