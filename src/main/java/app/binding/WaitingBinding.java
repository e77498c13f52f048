package app.binding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class WaitingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCallWithAdmin;
    public final TextView btnExitt;
    public final TextView btnSmsToAdmin;
    public final TextView txWaiting;

    public WaitingBinding(ConstraintLayout root, TextView btnCallWithAdmin, TextView btnExitt,
            TextView btnSmsToAdmin, TextView txWaiting, int merged) {
        this.root = root;
        this.btnCallWithAdmin = btnCallWithAdmin;
        this.btnExitt = btnExitt;
        this.btnSmsToAdmin = btnSmsToAdmin;
        this.txWaiting = txWaiting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static WaitingBinding bind(View root) {
        return new WaitingBinding((ConstraintLayout) root, need(root, R.id.btnCallWithAdmin),
                need(root, R.id.btnExitt), need(root, R.id.btnSmsToAdmin), need(root, R.id.txWaiting), 0);
    }
}
