package y1;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.Switch;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class AdminsMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Switch switchBiometric;

    public AdminsMenuBinding(ConstraintLayout root, Switch switchBiometric) {
        this.root = root;
        this.switchBiometric = switchBiometric;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AdminsMenuBinding bind(View root) {
        return new AdminsMenuBinding((ConstraintLayout) root, need(root, R.id.switchBiometric));
    }
}
