/*
 * Binds four TextViews under one root. bind hands the root to the private constructor, which casts
 * it and fetches each view by id through need.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class SampleC4PublishPartBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txTitle;
    public final TextView btnMinus;
    public final TextView txCount;
    public final TextView btnPlus;

    /**
     * A root that is not a ConstraintLayout fails with ClassCastException before any lookup. A
     * missing id fails with a NullPointerException naming that id.
     */
    private SampleC4PublishPartBinding(View root) {
        this.root = (ConstraintLayout) root;
        txTitle = need(root, R.id.txTitle);
        btnMinus = need(root, R.id.btnMinus);
        txCount = need(root, R.id.txCount);
        btnPlus = need(root, R.id.btnPlus);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SampleC4PublishPartBinding bind(View root) {
        return new SampleC4PublishPartBinding(root);
    }
}
