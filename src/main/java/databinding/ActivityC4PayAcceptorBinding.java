/*
 * Holds the views of a screen with a recycler, accept, cancel and factor texts, two property
 * labels, a BlurView, and a panel with a reason field. The constructor stores them as passed and
 * also exposes the reason field under a second name.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import eightbitlab.com.blurview.BlurView;

public final class ActivityC4PayAcceptorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BlurView blurView;
    public final TextView btnAccept;
    public final TextView btnCancel;
    public final TextView btnFactor;
    /**
     * btnNotAccept1 and btnNotAccept2 are separate widgets, so each one needs its own listener.
     */
    public final TextView btnNotAccept1;
    public final TextView btnNotAccept2;
    public final EditText edtRasonNotAccept;
    public final ConstraintLayout panNotAccept;
    public final RecyclerView recyclerView;
    public final TextView textViewTitle;
    public final TextView txProp1;
    public final TextView txProp2;
    /**
     * edtReason is the same EditText as edtRasonNotAccept, so text read through either name is
     * identical. Only one widget stands behind both names.
     */
    public final EditText edtReason;

    public ActivityC4PayAcceptorBinding(ConstraintLayout root, BlurView blurView, TextView btnAccept, TextView btnCancel,
            TextView btnFactor, TextView btnNotAccept1, TextView btnNotAccept2, EditText edtRasonNotAccept,
            ConstraintLayout panNotAccept, RecyclerView recyclerView, TextView textViewTitle, TextView txProp1,
            TextView txProp2) {
        this.root = root;
        this.blurView = blurView;
        this.btnAccept = btnAccept;
        this.btnCancel = btnCancel;
        this.btnFactor = btnFactor;
        this.btnNotAccept1 = btnNotAccept1;
        this.btnNotAccept2 = btnNotAccept2;
        this.edtRasonNotAccept = edtRasonNotAccept;
        this.panNotAccept = panNotAccept;
        this.recyclerView = recyclerView;
        this.textViewTitle = textViewTitle;
        this.txProp1 = txProp1;
        this.txProp2 = txProp2;
        this.edtReason = edtRasonNotAccept;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
