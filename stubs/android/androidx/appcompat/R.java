// Stand-in for androidx.appcompat.R (the styleable that ActionBar layout params read).
package androidx.appcompat;

public final class R {
    public static final class styleable {
        public static final int[] ActionBarLayout = {android.R.attr.layout_gravity};
    }
}
