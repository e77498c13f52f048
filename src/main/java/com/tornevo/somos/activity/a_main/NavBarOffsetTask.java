package com.tornevo.somos.activity.a_main;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

/**
 * Keeps the screen's bottom views (sideViews) above the soft keyboard: on each layout pass they are
 * lifted by the part of the window the keyboard covers, but not above bottomViewSelector when given.
 */
public final class NavBarOffsetTask implements Runnable, ViewTreeObserver.OnGlobalLayoutListener {
    private final TextView bottomViewSelector;
    private final MainBaseActivity activity;
    private final Rect rect;
    private final Ref.IntRef diff;
    private final int newHeight;

    public NavBarOffsetTask(TextView bottomViewSelector, MainBaseActivity activity, Rect rect, Ref.IntRef diff, int newHeight) {
        this.bottomViewSelector = bottomViewSelector;
        this.activity = activity;
        this.rect = rect;
        this.diff = diff;
        this.newHeight = newHeight;
    }

    @Override
    public void run() {
        activity.content.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int covered = activity.content.getRootView().getHeight() - rect.bottom;
        int lift = covered > newHeight ? covered - newHeight : 0;
        if (lift == diff.element) return;
        diff.element = lift;
        for (ModelDefaultViewState state : activity.sideViews) {
            int limit = bottomViewSelector == null ? lift : Math.min(lift, Math.max(0, state.getDefTop() - bottomViewSelector.getBottom()));
            state.getView().setTranslationY(-limit);
        }
    }
}
