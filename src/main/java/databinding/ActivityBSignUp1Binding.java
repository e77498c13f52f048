/*
 * Binds the first sign-up step: a ConstraintLayout root with the mobile input and the next button,
 * looked up by id through need in bind.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.tornevo.somos.R;

public final class ActivityBSignUp1Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputLayout inputMobile;
    public final TextView btnNext;

    public ActivityBSignUp1Binding(ConstraintLayout root, TextInputLayout inputMobile, TextView btnNext) {
        this.root = root;
        this.inputMobile = inputMobile;
        this.btnNext = btnNext;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBSignUp1Binding bind(View root) {
        // The root must be a ConstraintLayout. The need calls must match the constructor order,
        // inputMobile and then btnNext.
        return new ActivityBSignUp1Binding((ConstraintLayout) root, need(root, R.id.inputMobile), need(root, R.id.btnNext));
    }
}
