package app.widget.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.widget.compat.r0_2;

public final class AnimationCallbacks extends AnimatorListenerAdapter {

    public final r0_2 delegate;

    /**
     * The view argument is not kept. The delegate is called as follows: cancel goes to b, end to
     * a, start to c.
     */
    public AnimationCallbacks(r0_2 animationCallbacks, View view) {
        this.delegate = animationCallbacks;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.delegate.b();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.delegate.a();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.delegate.c();
    }
}
