package softkeyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Tells a callback when the soft keyboard opens or closes over an activity. */
public final class KeyboardObserver {
    public static void register(Activity activity, KeyboardCallback callback) {
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        boolean[] shown = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            root.getWindowVisibleDisplayFrame(frame);
            // The keyboard takes more than 15 % of the window height.
            boolean visible = root.getHeight() - frame.bottom > root.getHeight() * 0.15;
            if (visible != shown[0]) {
                shown[0] = visible;
                callback.onKeyboardVisibilityChanged(visible);
            }
        });
    }
}
