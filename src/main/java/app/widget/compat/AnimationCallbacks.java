/*
 * Adapts a platform Animator listener to an androidx ViewPropertyAnimatorListener. Start, end and
 * cancel are forwarded with a fixed View in place of the Animator. Repeats go nowhere, because the
 * adapter's empty onAnimationRepeat is not overridden.
 */
package app.widget.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public final class AnimationCallbacks extends AnimatorListenerAdapter {

    public final ViewPropertyAnimatorListener delegate;
    /**
     * Passed to each delegate call; the Animator argument from the platform callback is dropped.
     */
    public final View view;

    /**
     * The delegate is called with the view: cancel goes to onAnimationCancel, end to
     * onAnimationEnd, start to onAnimationStart.
     */
    public AnimationCallbacks(ViewPropertyAnimatorListener animationCallbacks, View view) {
        this.delegate = animationCallbacks;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.delegate.onAnimationCancel(view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.delegate.onAnimationEnd(view);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.delegate.onAnimationStart(view);
    }
}
