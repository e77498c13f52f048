/*
 * Thin wrappers over platform window APIs: clearing the light status bar appearance, setting one
 * inset type on a WindowInsets.Builder, and giving an EditorInfo its initial surrounding text.
 */
package app.keyboard;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

public final class WindowCompatHelper {

    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        // A value of 0 under a mask of only the light-status-bar flag clears that flag and leaves
        // the other bar flags unchanged.
        windowInsetsController.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    public static void setInsetsCompat(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text) {
        // Start offset 0 declares that the passed text begins at the very start of the editor's
        // content.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }
}
