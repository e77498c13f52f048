/*
 * Holds the views of a list screen with a SearchViewMi, a RecyclerView, an add text and two
 * labels. The constructor stores them and repeats the search view and the recycler under shorter
 * names.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.view.SearchViewMi;

public final class ActivityC3AmvatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnAdd;
    public final RecyclerView recyclerViewAmvat;
    public final SearchViewMi searchViewAmvat;
    public final TextView textViewAm1;
    public final TextView textViewTitle;
    /**
     * searchView and recycler are aliases of searchViewAmvat and recyclerViewAmvat, not extra
     * views. An adapter set through recycler is the same one seen through recyclerViewAmvat.
     */
    public final SearchViewMi searchView;
    public final RecyclerView recycler;

    public ActivityC3AmvatBinding(ConstraintLayout root, TextView btnAdd, RecyclerView recyclerViewAmvat,
            SearchViewMi searchViewAmvat, TextView textViewAm1, TextView textViewTitle) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.recyclerViewAmvat = recyclerViewAmvat;
        this.searchViewAmvat = searchViewAmvat;
        this.textViewAm1 = textViewAm1;
        this.textViewTitle = textViewTitle;
        this.searchView = searchViewAmvat;
        this.recycler = recyclerViewAmvat;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
