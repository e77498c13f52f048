/*
 * Binds a list item with a CircularProgressBar, a TextView, an ImageView and five inner
 * ConstraintLayouts. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind casts that root, resolves each child by id with need and calls the public
 * constructor, which only stores the references.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;
import com.tornevo.somos.view.CircularProgressBar;

public final class SampleC5WorshipDoingItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CircularProgressBar circleProgress;
    public final TextView txFullNameC10;
    public final ImageView imageIconC10;
    public final ConstraintLayout panItemWorship;
    public final ConstraintLayout consWorship1;
    public final ConstraintLayout consWorship2;
    public final ConstraintLayout consWorship3;
    public final ConstraintLayout consWorship4;

    public SampleC5WorshipDoingItemBinding(ConstraintLayout root, CircularProgressBar circleProgress,
            TextView txFullNameC10, ImageView imageIconC10, ConstraintLayout panItemWorship,
            ConstraintLayout consWorship1, ConstraintLayout consWorship2, ConstraintLayout consWorship3,
            ConstraintLayout consWorship4) {
        this.root = root;
        this.circleProgress = circleProgress;
        this.txFullNameC10 = txFullNameC10;
        this.imageIconC10 = imageIconC10;
        this.panItemWorship = panItemWorship;
        this.consWorship1 = consWorship1;
        this.consWorship2 = consWorship2;
        this.consWorship3 = consWorship3;
        this.consWorship4 = consWorship4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SampleC5WorshipDoingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false, so the inflated root is returned rather than parent, while a
        // non-null parent still supplies layout params. addView attaches the root only when attach
        // is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.sample_c5_worship_doing_item, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static SampleC5WorshipDoingItemBinding bind(View root) {
        // Arguments are evaluated left to right. A wrong root type therefore fails before any
        // lookup, and when ids are missing the exception names the first one in this order,
        // starting with circleProgress.
        return new SampleC5WorshipDoingItemBinding((ConstraintLayout) root, need(root, R.id.circleProgress),
                need(root, R.id.txFullNameC10), need(root, R.id.imageIconC10), need(root, R.id.panItemWorship),
                need(root, R.id.consWorship1), need(root, R.id.consWorship2), need(root, R.id.consWorship3),
                need(root, R.id.consWorship4));
    }
}
