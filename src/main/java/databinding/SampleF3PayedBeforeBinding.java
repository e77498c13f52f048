/*
 * Holds the views of one row layout so code can reach them directly: a root ConstraintLayout, an
 * inner container and five text views. getRoot hands the root to the ViewBinding contract. Four
 * more fields are second names for four of those text views, so writing through either name
 * changes the same view.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleF3PayedBeforeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView txBabatD3_2;
    public final TextView txCodeD3_2;
    public final TextView txDateD3_2;
    public final TextView txInfoD3_2;
    public final TextView txMablaghD3_2;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView codeText;

    public SampleF3PayedBeforeBinding(ConstraintLayout root, ConstraintLayout container, TextView txBabatD3_2,
            TextView txCodeD3_2, TextView txDateD3_2, TextView txInfoD3_2, TextView txMablaghD3_2) {
        this.root = root;
        this.container = container;
        this.txBabatD3_2 = txBabatD3_2;
        this.txCodeD3_2 = txCodeD3_2;
        this.txDateD3_2 = txDateD3_2;
        this.txInfoD3_2 = txInfoD3_2;
        this.txMablaghD3_2 = txMablaghD3_2;
        // Each alias is the very object passed for its counterpart, so amountText == txMablaghD3_2
        // holds, and likewise dateText, descriptionText and codeText for the three below.
        this.amountText = txMablaghD3_2;
        this.dateText = txDateD3_2;
        this.descriptionText = txBabatD3_2;
        this.codeText = txCodeD3_2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
