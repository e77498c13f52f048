/*
 * Slides the tab indicator from the current tab to the next, interpolating its left and right
 * edges separately. Each edge follows its own sine or cosine easing of the offset, so one edge
 * runs ahead of the other and the indicator stretches mid-move, then narrows to the next tab's
 * width. Top and bottom stay as they are.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabIndicatorInterpolator;

import com.google.android.material.animation.AnimationUtils;

public final class TabIndicatorSineSlide extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float position, Drawable indicator) {
        RectF currentViewBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
        RectF nextViewBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
        float left, right;

        // The leading edge accelerates and the trailing edge decelerates, depending on the direction
        if (currentViewBounds.left < nextViewBounds.left) {
            left = (float) (1.0d - Math.cos((((double) position) * Math.PI) / 2.0d));
            right = (float) Math.sin((((double) position) * Math.PI) / 2.0d);
        } else {
            left = (float) Math.sin((((double) position) * Math.PI) / 2.0d);
            right = (float) (1.0d - Math.cos((((double) position) * Math.PI) / 2.0d));
        }
        indicator.setBounds(AnimationUtils.lerp((int) currentViewBounds.left, (int) nextViewBounds.left, left), indicator.getBounds().top, AnimationUtils.lerp((int) currentViewBounds.right, (int) nextViewBounds.right, right), indicator.getBounds().bottom);
    }
}
