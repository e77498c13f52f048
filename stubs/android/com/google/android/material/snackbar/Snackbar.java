// Stand-in for com.google.android.material.snackbar.Snackbar.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bars appear and vanish without animation and are not queued, so several can show at once; the
 * library animates them and shows only one at a time.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup parent;
    private final LinearLayout view;
    private int duration;
    private final Runnable hide = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setBackgroundColor(Color.rgb(50, 50, 50));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setId(id(context, "snackbar_text"));
        message.setTextColor(Color.WHITE);
        message.setText(text);
        view.addView(message, new LinearLayout.LayoutParams(0, -2, 1f));
        TextView action = new TextView(context);
        action.setId(id(context, "snackbar_action"));
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    // The bar goes into the nearest FrameLayout above the view, preferring the window's content.
    public static Snackbar make(View view, CharSequence text, int duration) {
        // Only FrameLayouts are candidates here, while the library first takes any
        // CoordinatorLayout it meets while walking up.
        ViewGroup fallback = null;
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) return new Snackbar((ViewGroup) v, text, duration);
                fallback = (ViewGroup) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (fallback == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new Snackbar(fallback, text, duration);
    }

    public View getView() {
        return view;
    }

    public Snackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        handler.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(hide);
        if (view.getParent() != null) parent.removeView(view);
    }
}
