/*
 * Holds the views of a screen with a title, a not-found message and a linear container for rows,
 * so callers reach them as typed final fields. bind takes an already inflated root and fills every
 * field once, and the binding does not change after that.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityC2MembersListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txTitle;
    public final TextView txNotFound;
    public final LinearLayout listRows;

    public ActivityC2MembersListBinding(ConstraintLayout root, TextView txTitle, TextView txNotFound, LinearLayout listRows) {
        this.root = root;
        this.txTitle = txTitle;
        this.txNotFound = txNotFound;
        this.listRows = listRows;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Casts root to ConstraintLayout, so a root of another type fails with ClassCastException. The
     * three children are then looked up by id under that root through need.
     */
    public static ActivityC2MembersListBinding bind(View root) {
        return new ActivityC2MembersListBinding((ConstraintLayout) root, need(root, R.id.txTitle), need(root, R.id.txNotFound),
                need(root, R.id.listRows));
    }
}
