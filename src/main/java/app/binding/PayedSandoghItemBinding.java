/*
 * Holds the views of one list row: eight TextViews and a root ConstraintLayout.
 */
package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PayedSandoghItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnShowSubItems;
    public final TextView textView67;
    public final TextView tx351;
    public final TextView tx352;
    public final TextView tx353;
    public final TextView txCodes;
    public final TextView txMablagh;
    public final TextView txTitlePayedSandogh;

    /**
     * Each argument goes unchecked into the final field of the same name, in parameter order.
     * Because all eight are TextViews, swapping two compiles without complaint.
     */
    public PayedSandoghItemBinding(ConstraintLayout root, TextView btnShowSubItems, TextView textView67, TextView tx351,
            TextView tx352, TextView tx353, TextView txCodes, TextView txMablagh, TextView txTitlePayedSandogh) {
        this.root = root;
        this.btnShowSubItems = btnShowSubItems;
        this.textView67 = textView67;
        this.tx351 = tx351;
        this.tx352 = tx352;
        this.tx353 = tx353;
        this.txCodes = txCodes;
        this.txMablagh = txMablagh;
        this.txTitlePayedSandogh = txTitlePayedSandogh;
    }

    /**
     * Returns the root field.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
