/*
 * Wraps a layout holding a single RecyclerView. inflate builds the view tree and then calls bind,
 * so both entry points end in the same cast and id check.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class FrPublishedWorshipBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public FrPublishedWorshipBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FrPublishedWorshipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // the inflated root is returned rather than parent. With attach true, a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.fr_published_worship, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static FrPublishedWorshipBinding bind(View root) {
        return new FrPublishedWorshipBinding((ConstraintLayout) root, need(root, R.id.recyclerView));
    }
}
