/*
 * Holds the views of one member payment row: a root ConstraintLayout, one divider and four text
 * views. getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleF5PayItemsMemberBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider9;
    public final TextView txMablaghF5;
    public final TextView txNameF5;
    public final TextView txOnvanF5;
    public final TextView txStateF5;

    /**
     * Each argument is stored as given and never replaced, since every field is final.
     */
    public SampleF5PayItemsMemberBinding(ConstraintLayout rootView, View divider9, TextView txMablaghF5,
            TextView txNameF5, TextView txOnvanF5, TextView txStateF5) {
        this.rootView = rootView;
        this.divider9 = divider9;
        this.txMablaghF5 = txMablaghF5;
        this.txNameF5 = txNameF5;
        this.txOnvanF5 = txOnvanF5;
        this.txStateF5 = txStateF5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
