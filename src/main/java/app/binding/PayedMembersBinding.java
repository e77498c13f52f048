/*
 * Holds the views of one screen layout: a RecyclerView, a SearchViewMi and a TextView alongside
 * two ConstraintLayouts.
 */
package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.view.SearchViewMi;

public final class PayedMembersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout constraintLayout8;
    public final RecyclerView recyclerPayed;
    public final SearchViewMi searchViewPayedMembers;
    public final TextView textView59;

    /**
     * Each argument is stored as given, with no checks, in the field of the same name. The final
     * fields keep those views for the binding's whole life.
     */
    public PayedMembersBinding(ConstraintLayout root, ConstraintLayout constraintLayout8, RecyclerView recyclerPayed,
            SearchViewMi searchViewPayedMembers, TextView textView59) {
        this.root = root;
        this.constraintLayout8 = constraintLayout8;
        this.recyclerPayed = recyclerPayed;
        this.searchViewPayedMembers = searchViewPayedMembers;
        this.textView59 = textView59;
    }

    /**
     * Returns the root field, which is the first constructor argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
