/*
 * Holds the views of one screen layout: four TextViews and a root ConstraintLayout.
 */
package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WaitingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCallWithAdmin;
    public final TextView btnExitt;
    public final TextView btnSmsToAdmin;
    public final TextView txWaiting;

    /**
     * The four TextViews and root are stored unchanged in their same-named final fields.
     */
    public WaitingBinding(ConstraintLayout root, TextView btnCallWithAdmin, TextView btnExitt,
            TextView btnSmsToAdmin, TextView txWaiting, int merged) {
        this.root = root;
        this.btnCallWithAdmin = btnCallWithAdmin;
        this.btnExitt = btnExitt;
        this.btnSmsToAdmin = btnSmsToAdmin;
        this.txWaiting = txWaiting;
    }

    /**
     * Returns root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
