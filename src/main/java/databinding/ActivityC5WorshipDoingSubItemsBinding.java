/*
 * Holds a title label and a recycler next to a SwipeRefreshLayout under one ConstraintLayout root.
 * The constructor only stores the four views it is given, so the caller must look them up and pass
 * them in this order.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityC5WorshipDoingSubItemsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView txTitle;

    public ActivityC5WorshipDoingSubItemsBinding(ConstraintLayout root, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, TextView txTitle) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.txTitle = txTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
