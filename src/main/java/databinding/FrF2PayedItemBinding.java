/*
 * Binds an item layout. bind passes the root to the private constructor, which casts it to
 * ConstraintLayout and resolves a LinearLayout and two TextViews by id via need, throwing
 * NullPointerException for the first id not found.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class FrF2PayedItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout panInfoE2;
    public final TextView txInfoE2;
    public final TextView btnOkE2;

    private FrF2PayedItemBinding(View root) {
        this.root = (ConstraintLayout) root;
        panInfoE2 = need(root, R.id.panInfoE2);
        txInfoE2 = need(root, R.id.txInfoE2);
        btnOkE2 = need(root, R.id.btnOkE2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * It inflates nothing, so the caller supplies a root that is already inflated.
     */
    public static FrF2PayedItemBinding bind(View root) {
        return new FrF2PayedItemBinding(root);
    }
}
