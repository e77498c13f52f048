package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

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

    public static SampleC4RequestedWorshipBinding bind(View root) {
        return new SampleC4RequestedWorshipBinding((ConstraintLayout) root, need(root, R.id.btn_factor),
                need(root, R.id.btn_insertPayData), need(root, R.id.btn_payAccept), need(root, R.id.btn_Publish),
                need(root, R.id.constraintLayout2), need(root, R.id.imageView_icon2),
                need(root, R.id.panItemWorship), need(root, R.id.txFinished), need(root, R.id.tx_FullName),
                need(root, R.id.txRad), need(root, R.id.viewProgress));
    }
}
