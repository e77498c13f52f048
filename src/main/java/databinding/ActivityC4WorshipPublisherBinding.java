/*
 * Wraps a root view that holds an info label, a recycler of parts, a total label and a publish
 * text. The private constructor is reached only through bind, and it performs all four lookups
 * under root through need.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityC4WorshipPublisherBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txInfo;
    public final RecyclerView recyclerParts;
    public final TextView txTotal;
    public final TextView btnPublish;

    private ActivityC4WorshipPublisherBinding(View root) {
        // The cast runs first, so a root that is not a ConstraintLayout fails here before any
        // child lookup runs.
        this.root = (ConstraintLayout) root;
        txInfo = need(root, R.id.txInfo);
        recyclerParts = need(root, R.id.recyclerParts);
        txTotal = need(root, R.id.txTotal);
        btnPublish = need(root, R.id.btnPublish);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityC4WorshipPublisherBinding bind(View root) {
        return new ActivityC4WorshipPublisherBinding(root);
    }
}
