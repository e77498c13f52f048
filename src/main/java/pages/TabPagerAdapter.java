/*
 * Supplies a fragment pager with four fixed pages, each a published-worship list fragment paired
 * by index with a tab title. The fragments come from each class's lazy FACTORY, so every getValue
 * call returns the same instance rather than a new fragment.
 */
package pages;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);

        // This order sets the page order: index 0 is the Four fragment and index 3 is the One
        // fragment, and each lines up with the title at the same position in titles.
        fragments = kotlin.collections.CollectionsKt.arrayListOf(
                new Fragment[]{
                        (PublishedWorshipFragmentFour) PublishedWorshipFragmentFour.FACTORY.getValue(),
                        (PublishedWorshipFragmentThree) PublishedWorshipFragmentThree.FACTORY.getValue(),
                        (PublishedWorshipFragmentTwo) PublishedWorshipFragmentTwo.FACTORY.getValue(),
                        (PublishedWorshipFragmentOne) PublishedWorshipFragmentOne.FACTORY.getValue()
                });

        titles = kotlin.collections.CollectionsKt.arrayListOf(
                new String[]{"قرآن", "روزه", "نماز آیات", "نماز یومیه"});
    }

    @Override
    public final int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries or
        // getPageTitle throws.
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the stored instance rather than building a new fragment on each call.
        return fragments.get(position);
    }
}
