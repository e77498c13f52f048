/*
 * Wraps a root with seven TextViews, which the private constructor looks up by id through need;
 * bind is the only way to reach that constructor. Callers use each view as a final field after
 * bind returns.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityF1MenuMaliBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnPaysMontazer;
    public final TextView btnPayedMembers;
    public final TextView btnPayedSandogh;
    public final TextView btnHoghoogh;
    public final TextView btnNerkhSetter;
    public final TextView btnPercentSetter;
    public final TextView btnSandoghSetter;

    private ActivityF1MenuMaliBinding(View root) {
        // The cast runs before the seven lookups, so a root of the wrong type throws
        // ClassCastException before any lookup happens. The lookups then run in field order.
        this.root = (ConstraintLayout) root;
        btnPaysMontazer = need(root, R.id.btnPaysMontazer);
        btnPayedMembers = need(root, R.id.btnPayedMembers);
        btnPayedSandogh = need(root, R.id.btnPayedSandogh);
        btnHoghoogh = need(root, R.id.btnHoghoogh);
        btnNerkhSetter = need(root, R.id.btnNerkhSetter);
        btnPercentSetter = need(root, R.id.btnPercentSetter);
        btnSandoghSetter = need(root, R.id.btnSandoghSetter);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityF1MenuMaliBinding bind(View root) {
        return new ActivityF1MenuMaliBinding(root);
    }
}
