/*
 * Holds the views of a chooser layout: four TextViews, two ConstraintLayouts and a BlurView. Four
 * of these are also reachable under a second field name.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import eightbitlab.com.blurview.BlurView;

public final class ChatSelectorBinding implements ViewBinding {
    public final TextView btnCall;
    public final TextView btnEta;
    public final TextView btnSms;
    public final TextView txTitle;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout darkLayout;
    public final BlurView blurAlert;
    /**
     * The last four fields are second names, set to btnEta, constraintLayout, blurAlert and
     * darkLayout. Each pair therefore always refers to one view.
     */
    public final TextView btnMessenger;
    public final ConstraintLayout card;
    public final BlurView blurView;
    public final ConstraintLayout dimView;

    /**
     * Takes only seven views, and the four extra fields are filled from these, not from arguments
     * of their own.
     */
    public ChatSelectorBinding(TextView btnCall, TextView btnEta, TextView btnSms, TextView txTitle,
            ConstraintLayout constraintLayout, ConstraintLayout darkLayout, BlurView blurAlert) {
        this.btnCall = btnCall;
        this.btnEta = btnEta;
        this.btnSms = btnSms;
        this.txTitle = txTitle;
        this.constraintLayout = constraintLayout;
        this.darkLayout = darkLayout;
        this.blurAlert = blurAlert;
        this.btnMessenger = btnEta;
        this.card = constraintLayout;
        this.blurView = blurAlert;
        this.dimView = darkLayout;
    }

    /**
     * Returns darkLayout, the same view as dimView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return darkLayout;
    }
}
