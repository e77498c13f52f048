/*
 * Stores a root, a RecyclerView and a TextView handed in by the caller; nothing is looked up by
 * id.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityF3PaysMontazerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final RecyclerView recycler;

    public ActivityF3PaysMontazerBinding(ConstraintLayout root, RecyclerView recyclerView, TextView textView, int merged) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView = textView;
        // recycler is another name for recyclerView, so both fields point at one RecyclerView and
        // an adapter set through either is seen through both.
        this.recycler = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
