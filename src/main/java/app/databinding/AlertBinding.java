/*
 * Holds the views of an alert layout: four TextViews, two ConstraintLayouts, a BlurView and a
 * plain View named root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import eightbitlab.com.blurview.BlurView;

public final class AlertBinding implements ViewBinding {
    public final TextView alertButtonNo;
    public final TextView alertButtonYes;
    public final TextView alertMessage;
    public final TextView alertTitle;
    public final ConstraintLayout darkLayout;
    public final ConstraintLayout constraintLayout;
    /**
     * Typed as View, so it cannot serve as getRoot's ConstraintLayout result.
     */
    public final View root;
    public final BlurView blurAlert;

    public AlertBinding(TextView alertButtonNo, TextView alertButtonYes, TextView alertMessage, TextView alertTitle,
            ConstraintLayout darkLayout, ConstraintLayout constraintLayout, View root, BlurView blurAlert) {
        this.alertButtonNo = alertButtonNo;
        this.alertButtonYes = alertButtonYes;
        this.alertMessage = alertMessage;
        this.alertTitle = alertTitle;
        this.darkLayout = darkLayout;
        this.constraintLayout = constraintLayout;
        this.root = root;
        this.blurAlert = blurAlert;
    }

    /**
     * Returns darkLayout, not the root field, so callers asking for the binding's root get
     * darkLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return darkLayout;
    }
}
