// Stand-in for androidx.viewpager.widget.ViewPager: keeps the pages within the offscreen limit of the current one
// through its PagerAdapter, lays them side by side and scrolls to the current one; no swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages change by jumping straight to the new one, with no touch paging; the library pages by
 * swiping and smooth-scrolls to a new item once it has been laid out.
 */
public class ViewPager extends ViewGroup {
    private final SparseArray<Object> pages = new SparseArray<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private int limit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        populate();
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Listeners never get onPageScrollStateChanged, and onPageScrolled fires only once with zero
     * offset, whereas the library reports scroll states and intermediate offsets as it scrolls.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean selected = item != current;
        current = item;
        populate();
        scrollTo(item * getWidth(), 0);
        for (int i = 0; i < listeners.size(); i++) {
            if (selected) {
                listeners.get(i).onPageSelected(item);
            }
            listeners.get(i).onPageScrolled(item, 0f, 0);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        this.limit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        adapter.startUpdate(this);
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (Math.abs(pages.keyAt(i) - current) > limit) {
                adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        for (int p = Math.max(0, current - limit); p <= Math.min(count - 1, current + limit); p++) {
            if (pages.indexOfKey(p) < 0) {
                pages.put(p, adapter.instantiateItem(this, p));
            }
        }
        if (count > 0) {
            adapter.setPrimaryItem(this, current, pages.get(current));
        }
        adapter.finishUpdate(this);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    // Each page's view stands one pager width further right than the page before it.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = getPaddingLeft();
            for (int k = 0; k < pages.size(); k++) {
                if (adapter.isViewFromObject(child, pages.valueAt(k))) {
                    x += pages.keyAt(k) * (r - l);
                }
            }
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(current * (r - l), 0);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
