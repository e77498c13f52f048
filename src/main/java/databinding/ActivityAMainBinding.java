/*
 * Binds the main activity layout: a ConstraintLayout root holding the frMain FrameLayout. bind
 * casts the root and looks up frMain with need.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityAMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frMain;

    public ActivityAMainBinding(ConstraintLayout root, FrameLayout frMain) {
        this.root = root;
        this.frMain = frMain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityAMainBinding bind(View root) {
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ActivityAMainBinding((ConstraintLayout) root, need(root, R.id.frMain));
    }
}
