// Stand-in for androidx.recyclerview.widget.RecyclerView: at its next layout, as the real one does, creates and binds a row
// for every item; stacks the rows and scrolls them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;
    private int contentHeight;
    private float lastY;
    // rows changed since the last layout, bound by the next one
    private int pendingStart = Integer.MAX_VALUE, pendingEnd = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        removeAllViews();
        holders.clear();
        update(0, Integer.MAX_VALUE);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        update(0, Integer.MAX_VALUE);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // AndroidX returns null for rows off screen or after a change not yet laid out; this
        // returns any holder by index.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // Asks for a layout that brings the rows to the adapter's count, binding new rows and `count` rows from `start`.
    void update(int start, int count) {
        pendingStart = Math.min(pendingStart, start);
        pendingEnd = Math.max(pendingEnd, (int) Math.min((long) start + count, Integer.MAX_VALUE));
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void bindPending() {
        int start = pendingStart, end = pendingEnd;
        pendingStart = Integer.MAX_VALUE;
        pendingEnd = -1;
        if (adapter == null || layoutManager == null) {
            return;
        }
        int n = adapter.getItemCount();
        int old = holders.size();
        while (holders.size() > n) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        // AndroidX creates only the rows that fit and recycles them; this makes one row per item.
        while (holders.size() < n) {
            // AndroidX passes getItemViewType(position); here the view type is always 0.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < n; i++) {
            if (i >= old || i >= start && i < end) {
                adapter.onBindViewHolder(holders.get(i), i);
            }
        }
    }

    void remove(int position) {
        if (position >= 0 && position < holders.size()) {
            removeView(holders.remove(position).itemView);
        }
        update(0, 0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        bindPending();
        int width = 0;
        contentHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            contentHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int x = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        bindPending();   // as the real one lays out changed rows before it scrolls
        // AndroidX ignores scrollTo and logs that absolute scrolling isn't supported; this clamps
        // y and scrolls.
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    // Rows that scroll into view are bound again, as a recycling list binds the rows it brings into view.
    @Override
    @SuppressWarnings("unchecked")
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < holders.size(); i++) {
            View row = holders.get(i).itemView;
            if (shows(row, t) && !shows(row, oldt)) {
                adapter.onBindViewHolder(holders.get(i), i);
            }
        }
    }

    private boolean shows(View row, int scrollY) {
        return row.getBottom() > scrollY && row.getTop() < scrollY + getHeight();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * AndroidX also flings on release and supports nested scrolling; here only a move scrolls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - e.getY()));
        }
        lastY = e.getY();
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * AndroidX notifies every attached RecyclerView through observers; this keeps only the
         * last one it was set on.
         */
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            notifyItemRangeChanged(0, Integer.MAX_VALUE);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (recyclerView != null) {
                recyclerView.update(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) {
                recyclerView.remove(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * AndroidX layout managers measure and place the rows; this one is empty, and RecyclerView
     * stacks the rows vertically itself.
     */
    public abstract static class LayoutManager {
    }
}
