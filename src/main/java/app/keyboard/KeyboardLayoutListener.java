/*
 * Moves a related view clear of the soft keyboard on every global layout pass while the EditText
 * has focus. The visible window frame's bottom is compared with MainBaseActivity.screenHeight: a
 * difference counts as the keyboard being open, so the overlay layout fades in and relatedView's
 * top is recomputed; equal values fade the layout out and use the original top.
 * setupKeyboardAdjust registers it next to KeyboardVisibilityListener, and both share one Rect and
 * one IntRef. The move runs as an 80 ms FloatResizeAnimation.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import anim.FloatResizeAnimation;
import app.layout.compat.AppActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import kotlin.jvm.internal.Ref;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * relatedView's bottom and top are captured once by setupKeyboardAdjust before the keyboard
     * opens, and the new position is worked out only from these.
     */
    public final int initialBottom;
    public final EditText editText;
    public final AppActivity activity;
    public final Rect rect;
    public final View layout;
    /**
     * Shared with KeyboardVisibilityListener; each of them stores the visible frame's bottom here
     * when the keyboard is seen as open.
     */
    public final Ref.IntRef screenHeightOpen;
    public final int initialTop;
    public final int navigationBarHeight;
    public final View relatedView;

    /**
     * Takes bottom before top, which is the reverse of KeyboardVisibilityListener's constructor.
     */
    public KeyboardLayoutListener(int initialBottom, int initialTop, int navigationBarHeight, Rect rect, ConstraintLayout layout, ConstraintLayout relatedView, EditText editText, AppActivity activity, Ref.IntRef screenHeightOpen) {
        this.navigationBarHeight = navigationBarHeight;
        this.rect = rect;
        this.layout = layout;
        this.relatedView = relatedView;
        this.editText = editText;
        this.activity = activity;
        this.screenHeightOpen = screenHeightOpen;
        this.initialBottom = initialBottom;
        this.initialTop = initialTop;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.editText.isFocused()) {
            this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(this.rect);
            int screenHeight = MainBaseActivity.screenHeight;
            Rect r = this.rect;
            int bottom = r.bottom;
            View view = this.layout;
            int top = this.initialTop;
            // While the visible frame still reaches screenHeight, no keyboard is taken to be
            // showing, and relatedView is animated back to initialTop.
            if (screenHeight != bottom) {
                if (view != null) {
                    ViewUtilsKt.fadeViewWithDuration(view, true, 80L);
                }
                this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(this.rect);
                int openBottom = this.rect.bottom;
                this.screenHeightOpen.element = openBottom;
                int viewBottom = this.initialBottom;
                // If the view already ends at or above the keyboard's edge, the method returns
                // without starting an animation.
                if (viewBottom <= openBottom) {
                    return;
                }
                // Move the view above the keyboard, stepping back down while it would leave the screen
                top = ((top - (viewBottom - openBottom)) - this.navigationBarHeight) - 5;
                // Steps of 10 always leave the value between 0 and 9.
                while (top < 0) {
                    top += 10;
                }
            } else if (view != null) {
                ViewUtilsKt.fadeViewWithDuration(view, false, 80L);
            }
            FloatResizeAnimation floatResizeAnimation = new FloatResizeAnimation(this.relatedView, null, Float.valueOf(top));
            floatResizeAnimation.setDuration(80L);
            this.relatedView.startAnimation(floatResizeAnimation);
        }
    }
}
