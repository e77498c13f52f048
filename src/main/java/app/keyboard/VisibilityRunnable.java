/*
 * Runs fadeViewWithDuration on the stored view, showing it when the flag is true and hiding it
 * otherwise. Being a Runnable, the fade can be posted to run later.
 */
package app.keyboard;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final long duration;
    public final boolean showProgress;
    public final View view;

    public VisibilityRunnable(View view, boolean showProgress, long duration) {
        this.view = view;
        this.showProgress = showProgress;
        this.duration = duration;
    }

    @Override
    public final void run() {
        ViewUtilsKt.fadeViewWithDuration(this.view, this.showProgress, this.duration);
    }
}
