/*
 * Holds the views of a screen with a searchable recycler inside a SwipeRefreshLayout, a
 * CompoundButton toggle and a not-found label. inflate builds the layout detached from any parent
 * and passes its root to bind. bind looks up six children under that root and hands them to the
 * constructor, which also stores two aliases.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;
import com.tornevo.somos.view.SearchViewMi;

public final class ActivityC5WorshipDoingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerViewC10;
    public final CompoundButton switchShowFinished;
    public final SearchViewMi searchViewC10;
    public final SwipeRefreshLayout swipeRefresh1C10;
    public final TextView textView21;
    public final TextView txNotFoundC10;
    /**
     * filterCheck aliases switchShowFinished, and swipeRefresh aliases swipeRefresh1C10. Listeners
     * set through either name land on the same widget.
     */
    public final CompoundButton filterCheck;
    public final SwipeRefreshLayout swipeRefresh;

    public ActivityC5WorshipDoingBinding(ConstraintLayout root, RecyclerView recyclerViewC10,
            CompoundButton switchShowFinished, SearchViewMi searchViewC10, SwipeRefreshLayout swipeRefresh1C10,
            TextView textView21, TextView txNotFoundC10) {
        this.root = root;
        this.recyclerViewC10 = recyclerViewC10;
        this.switchShowFinished = switchShowFinished;
        this.searchViewC10 = searchViewC10;
        this.swipeRefresh1C10 = swipeRefresh1C10;
        this.textView21 = textView21;
        this.txNotFoundC10 = txNotFoundC10;
        this.filterCheck = switchShowFinished;
        this.swipeRefresh = swipeRefresh1C10;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityC5WorshipDoingBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached. The caller
        // must add it, for example with setContentView(binding.getRoot()).
        return bind(inflater.inflate(R.layout.activity_c5_worship_doing, null, false));
    }

    public static ActivityC5WorshipDoingBinding bind(View root) {
        // The field type CompoundButton accepts any of its subclasses, such as Switch or CheckBox,
        // for the view found under that id.
        return new ActivityC5WorshipDoingBinding((ConstraintLayout) root, need(root, R.id.recyclerViewC10),
                need(root, R.id.switchShowFinished), need(root, R.id.searchViewC10),
                need(root, R.id.swipeRefresh1C10), need(root, R.id.textView21), need(root, R.id.txNotFoundC10));
    }
}
