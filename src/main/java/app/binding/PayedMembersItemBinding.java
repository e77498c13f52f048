/*
 * Holds the views of one list row: six TextViews and a root ConstraintLayout.
 */
package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PayedMembersItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txBeName;
    public final TextView txDateTime;
    public final TextView txInfo1;
    public final TextView txMablagh;
    public final TextView txPayCode;
    public final TextView txTitleA;

    /**
     * Stores each argument unchanged in its same-named final field. Nothing is checked, so a null
     * view stays null until it is used.
     */
    public PayedMembersItemBinding(ConstraintLayout root, TextView txBeName, TextView txDateTime, TextView txInfo1,
            TextView txMablagh, TextView txPayCode, TextView txTitleA) {
        this.root = root;
        this.txBeName = txBeName;
        this.txDateTime = txDateTime;
        this.txInfo1 = txInfo1;
        this.txMablagh = txMablagh;
        this.txPayCode = txPayCode;
        this.txTitleA = txTitleA;
    }

    /**
     * Callers get the root field, the first constructor argument, as the row's root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
