/*
 * Holds the views of one screen layout: a FrameLayout, a RecyclerView, a SearchViewMi and a
 * TextView alongside two ConstraintLayouts.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.view.SearchViewMi;

public final class PayedSandoghBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout constraintLayout8;
    public final FrameLayout frameF5Fragment;
    public final RecyclerView recyclerVariz;
    public final SearchViewMi searchViewPayedSandogh;
    public final TextView textView57;

    /**
     * Arguments are stored in order into the same-named final fields. constraintLayout8 is a
     * separate parameter from root, so the two may be different views.
     */
    public PayedSandoghBinding(ConstraintLayout root, ConstraintLayout constraintLayout8,
            FrameLayout frameF5Fragment, RecyclerView recyclerVariz, SearchViewMi searchViewPayedSandogh,
            TextView textView57) {
        this.root = root;
        this.constraintLayout8 = constraintLayout8;
        this.frameF5Fragment = frameF5Fragment;
        this.recyclerVariz = recyclerVariz;
        this.searchViewPayedSandogh = searchViewPayedSandogh;
        this.textView57 = textView57;
    }

    /**
     * Returns root, not constraintLayout8.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
