/*
 * Turns on the light status bar appearance; passing the same flag as value and mask changes only
 * that bit.
 */
package app.keyboard;

import android.view.WindowInsetsController;

public final class StatusBarHelper {

    public static void setLightStatusBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }
}
