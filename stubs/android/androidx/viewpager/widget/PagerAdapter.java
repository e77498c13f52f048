// Stand-in for androidx.viewpager.widget.PagerAdapter: the page protocol a ViewPager drives.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Without the library's notifyDataSetChanged and data-set observers, a pager here cannot learn
 * that the page count or pages changed.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    public void startUpdate(ViewGroup container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem is not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem is not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
