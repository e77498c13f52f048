package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class PermissionItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgCheck;
    public final TextView txPermission;

    public PermissionItemBinding(ConstraintLayout rootView, ImageView imgCheck, TextView txPermission) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.txPermission = txPermission;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PermissionItemBinding bind(View root) {
        return new PermissionItemBinding((ConstraintLayout) root, need(root, R.id.img_check),
                need(root, R.id.txPermission));
    }
}
