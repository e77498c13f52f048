/*
 * Holds a row's root, an ImageButton and four TextViews, all handed in by the caller. The binding
 * finds nothing by id.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleC4PayItemsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnDelete;
    public final TextView txItemCode;
    public final TextView txItemDate;
    public final TextView txItemMablagh;
    public final TextView txItemTime;

    /**
     * Four TextView parameters come in a row, so passing date and time in swapped order still
     * compiles and binds each to the other's field.
     */
    public SampleC4PayItemsBinding(ConstraintLayout root, ImageButton btnDelete, TextView txItemCode, TextView txItemDate,
            TextView txItemMablagh, TextView txItemTime) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.txItemCode = txItemCode;
        this.txItemDate = txItemDate;
        this.txItemMablagh = txItemMablagh;
        this.txItemTime = txItemTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
