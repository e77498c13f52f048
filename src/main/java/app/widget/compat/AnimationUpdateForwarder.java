/*
 * Bridges ValueAnimator frame updates to an androidx ViewPropertyAnimatorUpdateListener, which
 * takes a View instead of the animator.
 */
package app.widget.compat;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class AnimationUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {

    public final ViewPropertyAnimatorUpdateListener owner;
    public final View view;

    /**
     * Each update is handed to the owner with the animated view.
     */
    public AnimationUpdateForwarder(ViewPropertyAnimatorUpdateListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator and its animated value are dropped, so the owner gets only the view and
        // must read any progress from the view itself.
        owner.onAnimationUpdate(view);
    }
}
