/*
 * Layout parameters for an action bar's children, adding a gravity to the margins, plus a listener
 * type for menu visibility changes.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class ActionBar
{
    public static class LayoutParams extends ViewGroup.MarginLayoutParams
    {

        /**
         * Gravity flags for the child, 0 when none was set.
         */
        public int gravity;

        public LayoutParams()
        {
            super(WRAP_CONTENT, WRAP_CONTENT);
            // Without attributes, a child sits at the start edge, centred vertically.
            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public LayoutParams(Context context, AttributeSet attrs)
        {
            super(context, attrs);
            gravity = 0;
            // Attribute index 0 defaults to 0 when it is absent. The array must be recycled after
            // reading.
            TypedArray array = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.ActionBarLayout);
            gravity = array.getInt(0, 0);
            array.recycle();
        }

        public LayoutParams(LayoutParams source)
        {
            super(source);
            gravity = 0;
            // The 0 written just above is replaced at once by the source's gravity, so the copy
            // keeps it.
            gravity = source.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams source)
        {
            super(source);
            // Plain layout params carry no gravity, so it stays 0.
            gravity = 0;
        }
    }

    public interface OnMenuVisibilityListener
    {

        /**
         * Takes no arguments, so the call reports only that visibility changed.
         */
        void onMenuVisibilityChanged();
    }
}
