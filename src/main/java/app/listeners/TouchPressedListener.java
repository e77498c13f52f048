/*
 * Feeds a shared BooleanRef from raw touch events, so code holding the same box can tell whether
 * the finger is down.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

/** Sets the press flag on [isPressed] according to the touch action. */
public final class TouchPressedListener  implements View.OnTouchListener {

      public final BooleanRef isPressed;
   public TouchPressedListener(BooleanRef isPressed) {
        this.isPressed = isPressed;
    }
@Override
public boolean onTouch(View view, MotionEvent event) {
        BooleanRef isPressed = this.isPressed;

        Intrinsics.checkNotNullParameter(isPressed, "$isPressed");
        // 0 is ACTION_DOWN, so a move or an up clears the flag; returning false lets clicks and
        // long presses still fire.
        isPressed.element = event.getAction() == 0;
        return false;
    }
}
