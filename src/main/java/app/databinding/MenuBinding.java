/*
 * Holds the views of a menu layout: three ConstraintLayouts, a BlurView and a RecyclerView.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import eightbitlab.com.blurview.BlurView;

public final class MenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BlurView blurView;
    public final ConstraintLayout constrainLayoutMenuBar;
    public final ConstraintLayout darkLayout;
    public final RecyclerView recyclerViewMenuItem;

    /**
     * Stores each argument unchanged in its same-named final field. root, constrainLayoutMenuBar
     * and darkLayout share one type, so their order matters to callers.
     */
    public MenuBinding(ConstraintLayout root, BlurView blurView, ConstraintLayout constrainLayoutMenuBar,
            ConstraintLayout darkLayout, RecyclerView recyclerViewMenuItem) {
        this.root = root;
        this.blurView = blurView;
        this.constrainLayoutMenuBar = constrainLayoutMenuBar;
        this.darkLayout = darkLayout;
        this.recyclerViewMenuItem = recyclerViewMenuItem;
    }

    /**
     * Returns root, not darkLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
