/*
 * Stores a root named rootView, an ImageView and a TextView exactly as the caller passes them.
 * Nothing is found by id and nothing is checked for null.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleC2ItemUserPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgCheck;
    public final TextView txPermission;

    public SampleC2ItemUserPermissionBinding(ConstraintLayout rootView, ImageView imgCheck, TextView txPermission) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.txPermission = txPermission;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
