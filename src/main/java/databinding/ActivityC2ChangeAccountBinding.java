/*
 * Holds the views for changing an account's type: a radio group with four choices, a permissions
 * RecyclerView, a title and an accept button. It has no bind or inflate, so the constructor must
 * receive every view already found.
 */
package databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityC2ChangeAccountBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnAccept;
    public final RadioButton radioAdminA;
    public final RadioButton radioAdminB;
    public final RadioButton radioAdminC;
    /**
     * The four radio buttons are held apart from their group, so a choice can be read from either
     * the group or a single button.
     */
    public final RadioGroup radioGroup;
    public final RadioButton radioOperator;
    public final RecyclerView recyclerViewPermissions;
    public final TextView textViewTitle;

    public ActivityC2ChangeAccountBinding(ConstraintLayout rootView, TextView btnAccept, RadioButton radioAdminA,
            RadioButton radioAdminB, RadioButton radioAdminC, RadioGroup radioGroup, RadioButton radioOperator,
            RecyclerView recyclerViewPermissions, TextView textViewTitle) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.radioAdminA = radioAdminA;
        this.radioAdminB = radioAdminB;
        this.radioAdminC = radioAdminC;
        this.radioGroup = radioGroup;
        this.radioOperator = radioOperator;
        this.recyclerViewPermissions = recyclerViewPermissions;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
