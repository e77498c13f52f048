/*
 * Holds the root, fifteen TextViews, a nested ConstraintLayout and a Switch, each handed to the
 * constructor by the caller. Nothing is looked up by id, so the binding reflects only whatever
 * views the caller found.
 */
package databinding;

import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrBSignup33Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView ch1;
    public final TextView ch2;
    public final TextView ch3;
    public final TextView ch4;
    public final TextView k0;
    public final TextView k1;
    public final TextView k2;
    public final TextView k3;
    public final TextView k4;
    public final TextView k5;
    public final TextView k6;
    public final TextView k7;
    public final TextView k8;
    public final TextView k9;
    public final TextView kDelete;
    public final ConstraintLayout panBiometric;
    public final Switch switchBiometric;

    /**
     * The eighteen parameters follow field order. Since most of them share the type TextView,
     * swapping two of them in a call compiles without error and binds the wrong view.
     */
    public FrBSignup33Binding(ConstraintLayout root, TextView ch1, TextView ch2, TextView ch3, TextView ch4,
            TextView k0, TextView k1, TextView k2, TextView k3, TextView k4, TextView k5, TextView k6, TextView k7,
            TextView k8, TextView k9, TextView kDelete, ConstraintLayout panBiometric, Switch switchBiometric) {
        this.root = root;
        this.ch1 = ch1;
        this.ch2 = ch2;
        this.ch3 = ch3;
        this.ch4 = ch4;
        this.k0 = k0;
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
        this.k4 = k4;
        this.k5 = k5;
        this.k6 = k6;
        this.k7 = k7;
        this.k8 = k8;
        this.k9 = k9;
        this.kDelete = kDelete;
        this.panBiometric = panBiometric;
        this.switchBiometric = switchBiometric;
    }

    /**
     * Returns the outer root and not panBiometric, even though both are ConstraintLayouts.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
