/*
 * Wraps a root that holds a single Switch. bind casts the root to ConstraintLayout and looks up
 * switchBiometric under it through need.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.Switch;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityE2SecurityBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The field is typed as the platform android.widget.Switch, not a compat or Material switch,
     * so only that class's API is available through it.
     */
    public final Switch switchBiometric;

    public ActivityE2SecurityBinding(ConstraintLayout root, Switch switchBiometric) {
        this.root = root;
        this.switchBiometric = switchBiometric;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityE2SecurityBinding bind(View root) {
        return new ActivityE2SecurityBinding((ConstraintLayout) root, need(root, R.id.switchBiometric));
    }
}
