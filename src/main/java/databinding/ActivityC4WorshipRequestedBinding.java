/*
 * Holds the views of a screen with a toolbar, a SearchViewMi, a filter text, two labels, an inner
 * layout and a recycler. The constructor takes eight views as given and adds recycler as a second
 * name for recyclerView.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.view.SearchViewMi;

public final class ActivityC4WorshipRequestedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnFilter;
    public final ConstraintLayout constraintLayout6;
    public final RecyclerView recyclerView;
    public final SearchViewMi searchViewMi;
    public final TextView textViewAm;
    public final TextView textViewTitle;
    public final ConstraintLayout toolbar;
    public final RecyclerView recycler;

    public ActivityC4WorshipRequestedBinding(ConstraintLayout root, TextView btnFilter,
            ConstraintLayout constraintLayout6, RecyclerView recyclerView, SearchViewMi searchViewMi,
            TextView textViewAm, TextView textViewTitle, ConstraintLayout toolbar) {
        this.root = root;
        this.btnFilter = btnFilter;
        this.constraintLayout6 = constraintLayout6;
        this.recyclerView = recyclerView;
        this.searchViewMi = searchViewMi;
        this.textViewAm = textViewAm;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        // recycler and recyclerView hold the same RecyclerView. A layout manager or adapter set
        // through one is seen through the other, because there is no second list.
        this.recycler = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
