/*
 * Keeps the views of one list row in final fields: eight TextViews, two nested ConstraintLayouts
 * and an ImageView, all passed in by the caller. Nothing is looked up by id, so the binding holds
 * exactly the references its caller found, including any null ones.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleC4RequestedWorshipBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnFactor;
    public final TextView btnInsertPayData;
    public final TextView btnPayAccept;
    public final TextView btnPublish;
    public final ConstraintLayout constraintLayout2;
    public final ImageView imageViewIcon2;
    public final ConstraintLayout panItemWorship;
    public final TextView txFinished;
    public final TextView txFullName;
    public final TextView txRad;
    /**
     * viewProgress is typed as a TextView, so only TextView methods are available on it without a
     * cast.
     */
    public final TextView viewProgress;

    public SampleC4RequestedWorshipBinding(ConstraintLayout root, TextView btnFactor, TextView btnInsertPayData,
            TextView btnPayAccept, TextView btnPublish, ConstraintLayout constraintLayout2,
            ImageView imageViewIcon2, ConstraintLayout panItemWorship, TextView txFinished, TextView txFullName,
            TextView txRad, TextView viewProgress) {
        this.root = root;
        this.btnFactor = btnFactor;
        this.btnInsertPayData = btnInsertPayData;
        this.btnPayAccept = btnPayAccept;
        this.btnPublish = btnPublish;
        this.constraintLayout2 = constraintLayout2;
        this.imageViewIcon2 = imageViewIcon2;
        this.panItemWorship = panItemWorship;
        this.txFinished = txFinished;
        this.txFullName = txFullName;
        this.txRad = txRad;
        this.viewProgress = viewProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
