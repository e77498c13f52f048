package d;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class a_2
{
    public static class a_3 extends ViewGroup.MarginLayoutParams
    {

        public int a;

        public a_3()
        {
            // Both dimensions are WRAP_CONTENT (-2).
            super(-2, -2);
            // START | CENTER_VERTICAL
            a = 8388627;
        }

        public a_3(Context context, AttributeSet attributeset)
        {
            super(context, attributeset);
            a = 0;
            // Attribute index 0 defaults to 0 when it is absent. The array must be recycled after
            // reading.
            TypedArray array = context.obtainStyledAttributes(attributeset, androidx.appcompat.R.styleable.ActionBarLayout);
            a = array.getInt(0, 0);
            array.recycle();
        }

        public a_3(a_3 layoutparams)
        {
            super(layoutparams);
            a = 0;
            a = layoutparams.a;
        }

        public a_3(ViewGroup.LayoutParams layoutparams)
        {
            super(layoutparams);
            // Plain layout params carry no gravity, so it stays 0.
            a = 0;
        }
    }

    public interface b_2
    {

        void a();
    }
}
