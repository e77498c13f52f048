/*
 * Binds the second sign-up step: a ConstraintLayout root with the code input, the timer text and
 * the verify button. bind looks each one up with need.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.tornevo.somos.R;

public final class ActivityBSignUp2Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputLayout textInputCode;
    public final TextView tvTimer;
    public final TextView btnVerify;

    public ActivityBSignUp2Binding(ConstraintLayout root, TextInputLayout textInputCode, TextView tvTimer, TextView btnVerify) {
        this.root = root;
        this.textInputCode = textInputCode;
        this.tvTimer = tvTimer;
        this.btnVerify = btnVerify;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBSignUp2Binding bind(View root) {
        // tvTimer and btnVerify are both TextViews, so swapping their ids would still compile but
        // bind the wrong views.
        return new ActivityBSignUp2Binding((ConstraintLayout) root, need(root, R.id.textInputCode), need(root, R.id.tvTimer),
                need(root, R.id.btnVerify));
    }
}
