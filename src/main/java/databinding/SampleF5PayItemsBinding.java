/*
 * Holds the views of one payment row: a root ConstraintLayout, two dividers typed as plain View,
 * and five text views. getRoot returns rootView, the view a parent attaches; the binding keeps no
 * other state.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleF5PayItemsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider12;
    public final View divider15;
    public final TextView txDateF5;
    public final TextView txInserterF5;
    public final TextView txMablaghF5;
    public final TextView txPayCodeF5;
    public final TextView txTimeF5;

    /**
     * Arguments are stored in the order given without checks, so a null argument stays null in its
     * final field.
     */
    public SampleF5PayItemsBinding(ConstraintLayout rootView, View divider12, View divider15, TextView txDateF5,
            TextView txInserterF5, TextView txMablaghF5, TextView txPayCodeF5, TextView txTimeF5) {
        this.rootView = rootView;
        this.divider12 = divider12;
        this.divider15 = divider15;
        this.txDateF5 = txDateF5;
        this.txInserterF5 = txInserterF5;
        this.txMablaghF5 = txMablaghF5;
        this.txPayCodeF5 = txPayCodeF5;
        this.txTimeF5 = txTimeF5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
