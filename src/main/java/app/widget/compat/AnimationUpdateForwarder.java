package app.widget.compat;

import android.animation.ValueAnimator;
import android.view.View;

import d.a0_2$c;
import app.widget.compat.s0_2;

public final class AnimationUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {

    public final s0_2 owner;

    /**
     * The view argument is not kept. The owner must be an a0_2$c, because each update casts it
     * back to that type.
     */
    public AnimationUpdateForwarder(a0_2$c owner, View view) {
        this.owner = owner;
    }

    /**
     * Each update throws if d has no parent at that moment.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Redraw the parent of the animated view on every frame.
        ((View) ((a0_2$c) owner).this$0.d.getParent()).invalidate();
    }
}
