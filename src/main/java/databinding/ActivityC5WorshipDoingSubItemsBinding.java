package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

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

    public static ActivityC5WorshipDoingSubItemsBinding bind(View root) {
        return new ActivityC5WorshipDoingSubItemsBinding((ConstraintLayout) root,
                need(root, R.id.recyclerViewSubItems), need(root, R.id.swipeRefresh2_C10),
                need(root, R.id.txTitle2_c10));
    }
}
