/*
 * Groups four views of one layout so callers can reach them through typed final fields. The
 * constructor stores whatever references it receives, with no lookup by id and no null check, so
 * the caller must find each view itself.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityF2HoghoghPayedBeforeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public ActivityF2HoghoghPayedBeforeBinding(ConstraintLayout root, FrameLayout frameView, RecyclerView recyclerView,
            TextView textView) {
        this.root = root;
        this.frameView = frameView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
