/*
 * Draws a tab indicator that fades between tabs instead of sliding. Below offset 0.5 it sits over
 * the current tab with alpha falling from 1 to 0; from 0.5 on it jumps to the next tab and alpha
 * rises back to 1.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabIndicatorInterpolator;

import com.google.android.material.animation.AnimationUtils;

public final class TabIndicatorFade extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float position, Drawable indicator) {
        // Fades out over the current tab during the first half, then fades in over the next tab
        RectF visibleViewBound = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, ((double) position) < 0.5d ? view : view2);
        // For example, position 0.25 gives alpha 0.5, drawn as 127 after scaling; 0.75 also gives
        // 0.5, now over the next tab.
        float alpha = ((double) position) < 0.5d ? AnimationUtils.lerp(1.0f, 0.0f, 0.0f, 0.5f, position) : AnimationUtils.lerp(0.0f, 1.0f, 0.5f, 1.0f, position);
        // Only the horizontal bounds change; top and bottom are kept from the current bounds.
        indicator.setBounds((int) visibleViewBound.left, indicator.getBounds().top, (int) visibleViewBound.right, indicator.getBounds().bottom);
        indicator.setAlpha((int) (alpha * 255.0f));
    }
}
