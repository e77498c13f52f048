/*
 * Calls the main activity's onReady from a global layout callback, with the activity's backHandled
 * flag keeping later passes from calling it again.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.tornevo.somos.activity.a_main.MainBaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainBaseActivity activity;

    // Runs the activity's ready step once, on the first layout pass.
    @Override
    public final void onGlobalLayout() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!activity.backHandled) {
            // The flag is set before onReady runs, so a layout pass that onReady itself triggers
            // finds it already true.
            activity.backHandled = true;
            activity.onReady();
        }
    }

    public ActivityLayoutListener(MainBaseActivity activity) {
        this.activity = activity;
    }
}
