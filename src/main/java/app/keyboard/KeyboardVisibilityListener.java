/*
 * Handles keyboard show and hide callbacks from KeyboardObserver, which setupKeyboardAdjust
 * registers, but only while the EditText has focus. The overlay layout fades to match the keyboard
 * state. On show, relatedView's new top is found with the same formula as KeyboardLayoutListener.
 * On hide, the view is animated from its current Y back to the top it had at setup. Both moves
 * last 80 ms.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import anim.FloatResizeAnimation;
import app.layout.compat.AppActivity;
import kotlin.jvm.internal.Ref;
import softkeyboard.KeyboardCallback;

public final class KeyboardVisibilityListener implements KeyboardCallback {
    public final int initialTop;
    public final EditText editText;
    public final AppActivity activity;
    public final Rect rect;
    public final View layout;
    public final Ref.IntRef screenHeightOpen;
    public final int initialBottom;
    public final int navigationBarHeight;
    public final View relatedView;

    /**
     * Takes top before bottom, the reverse of KeyboardLayoutListener, and setupKeyboardAdjust
     * passes its arguments to match.
     */
    public KeyboardVisibilityListener(int initialTop, int initialBottom, int navigationBarHeight, Rect rect, ConstraintLayout layout, ConstraintLayout relatedView, EditText editText, AppActivity activity, Ref.IntRef screenHeightOpen) {
        this.navigationBarHeight = navigationBarHeight;
        this.rect = rect;
        this.layout = layout;
        this.relatedView = relatedView;
        this.editText = editText;
        this.activity = activity;
        this.screenHeightOpen = screenHeightOpen;
        this.initialTop = initialTop;
        this.initialBottom = initialBottom;
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean visible) {
        if (this.editText.isFocused()) {
            View view = this.layout;
            if (view != null) {
                ViewUtilsKt.fadeViewWithDuration(view, visible, 80L);
            }
            Animation animation;
            View target = this.relatedView;
            int viewBottom = this.initialBottom;
            if (visible) {
                this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(this.rect);
                int bottom = this.rect.bottom;
                // This writes the same shared IntRef that KeyboardLayoutListener fills.
                this.screenHeightOpen.element = bottom;
                // When the view's bottom is already within the visible frame, it returns without
                // an animation, though the fade above has already started.
                if (viewBottom <= bottom) {
                    return;
                }
                // Move the view above the keyboard, stepping back down while it would leave the screen
                int top = ((this.initialTop - (viewBottom - bottom)) - this.navigationBarHeight) - 5;
                while (top < 0) {
                    top += 10;
                }
                animation = new FloatResizeAnimation(target, null, Float.valueOf(top));
            } else {
                // The hide path passes the current Y as the start value, where the show path
                // passes null, so the move back begins from wherever the view now sits.
                Float fromValue = Float.valueOf(target.getY());
                animation = new FloatResizeAnimation(target, fromValue, Float.valueOf(this.initialTop));
            }
            animation.setDuration(80L);
            target.startAnimation(animation);
        }
    }
}
