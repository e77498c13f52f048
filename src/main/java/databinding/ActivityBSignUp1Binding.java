package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.tornevo.somos.R;

public final class ActivityBSignUp1Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputLayout inputMobile;

    public ActivityBSignUp1Binding(ConstraintLayout root, TextInputLayout inputMobile) {
        this.root = root;
        this.inputMobile = inputMobile;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBSignUp1Binding bind(View root) {
        return new ActivityBSignUp1Binding((ConstraintLayout) root, need(root, R.id.inputMobile));
    }
}
