/*
 * Holds the views of one screen layout: a TabLayout, a ViewPager and five TextViews alongside a
 * root ConstraintLayout.
 */
package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public final class SignUp3Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCreateAccount;
    public final TextView imgValid1;
    public final TextView imgValid2;
    public final TextView imgValid3;
    /**
     * Nothing here connects tabLayout2 to viewPager; the binding only keeps both.
     */
    public final TabLayout tabLayout2;
    public final TextView toolbarTextView;
    public final ViewPager viewPager;

    /**
     * Stores each argument unchanged in its same-named final field. The four TextView parameters
     * in a row can be swapped without a compile error.
     */
    public SignUp3Binding(ConstraintLayout root, TextView btnCreateAccount, TextView imgValid1,
            TextView imgValid2, TextView imgValid3, TabLayout tabLayout2, TextView toolbarTextView,
            ViewPager viewPager) {
        this.root = root;
        this.btnCreateAccount = btnCreateAccount;
        this.imgValid1 = imgValid1;
        this.imgValid2 = imgValid2;
        this.imgValid3 = imgValid3;
        this.tabLayout2 = tabLayout2;
        this.toolbarTextView = toolbarTextView;
        this.viewPager = viewPager;
    }

    /**
     * Returns root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
