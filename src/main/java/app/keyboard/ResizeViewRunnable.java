/*
 * Builds an IntResizeAnimation for a TextView with the stored duration and starts it when run.
 * Being a Runnable, it can be posted to run later.
 */
package app.keyboard;

import android.view.View;
import android.widget.TextView;

import anim.IntResizeAnimation;

public final class ResizeViewRunnable implements Runnable {
    public final View view;
    public final long duration;
    public final Integer endValue;
    public final Integer startValue;

    public ResizeViewRunnable(TextView view, Integer startValue, long duration) {
        this.view = view;
        this.startValue = startValue;
        // The end value is always null, so only the start value and duration come from the caller.
        this.endValue = null;
        this.duration = duration;
    }

    @Override
    public final void run() {
        IntResizeAnimation intResizeAnimation = new IntResizeAnimation(this.view, this.startValue, this.endValue);
        intResizeAnimation.setDuration(this.duration);
        this.view.startAnimation(intResizeAnimation);
    }
}
