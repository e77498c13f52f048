/*
 * Holds the views of a progress screen: a title, fee and amount labels, done and left counts, and
 * three label/value pairs for allowed, remaining and duration. It also holds a progress text and a
 * CircularProgressBar with a background view. bind looks up all fourteen children under root
 * through need and passes them to the constructor in parameter order.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;
import com.tornevo.somos.view.CircularProgressBar;

public final class ActivityD2WorshipDoingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txTitle;
    public final TextView txFee;
    public final TextView txCountDone;
    public final TextView txCountLeft;
    public final TextView txAmount;
    /**
     * Each Label field pairs with the value field of the same stem, so txRemainingLabel and
     * txRemaining are separate TextViews for one row.
     */
    public final TextView txAllowedLabel;
    public final TextView txRemainingLabel;
    public final TextView txDurationLabel;
    public final TextView txAllowed;
    public final TextView txRemaining;
    public final TextView txDuration;
    public final TextView txProgress;
    /**
     * progressBack is a plain View, so only View methods such as setVisibility are available on it
     * without a cast. progress is typed as the CircularProgressBar.
     */
    public final View progressBack;
    public final CircularProgressBar progress;

    public ActivityD2WorshipDoingBinding(ConstraintLayout root, TextView txTitle, TextView txFee,
            TextView txCountDone, TextView txCountLeft, TextView txAmount, TextView txAllowedLabel,
            TextView txRemainingLabel, TextView txDurationLabel, TextView txAllowed, TextView txRemaining,
            TextView txDuration, TextView txProgress, View progressBack, CircularProgressBar progress) {
        this.root = root;
        this.txTitle = txTitle;
        this.txFee = txFee;
        this.txCountDone = txCountDone;
        this.txCountLeft = txCountLeft;
        this.txAmount = txAmount;
        this.txAllowedLabel = txAllowedLabel;
        this.txRemainingLabel = txRemainingLabel;
        this.txDurationLabel = txDurationLabel;
        this.txAllowed = txAllowed;
        this.txRemaining = txRemaining;
        this.txDuration = txDuration;
        this.txProgress = txProgress;
        this.progressBack = progressBack;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityD2WorshipDoingBinding bind(View root) {
        // The argument order must match the constructor exactly. Two TextView ids swapped here
        // would still compile but put values in the wrong places.
        return new ActivityD2WorshipDoingBinding((ConstraintLayout) root, need(root, R.id.txTitle),
                need(root, R.id.txFee), need(root, R.id.txCountDone), need(root, R.id.txCountLeft),
                need(root, R.id.txAmount), need(root, R.id.txAllowedLabel), need(root, R.id.txRemainingLabel),
                need(root, R.id.txDurationLabel), need(root, R.id.txAllowed), need(root, R.id.txRemaining),
                need(root, R.id.txDuration), need(root, R.id.txProgress), need(root, R.id.progressBack),
                need(root, R.id.progress));
    }
}
