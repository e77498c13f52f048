/*
 * Wraps a root that holds a TabLayout and a ViewPager. bind calls the private constructor, which
 * casts the root and looks up both children through need.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityE1WorshipChannelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivityE1WorshipChannelBinding(View root) {
        this.root = (ConstraintLayout) root;
        tabLayout = need(root, R.id.tabLayout);
        // Both views are only found here. Linking tabs to pages, for example with
        // tabLayout.setupWithViewPager(viewPager), is left to the caller.
        viewPager = need(root, R.id.viewPager);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityE1WorshipChannelBinding bind(View root) {
        return new ActivityE1WorshipChannelBinding(root);
    }
}
