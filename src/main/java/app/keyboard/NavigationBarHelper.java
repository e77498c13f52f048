/*
 * Clears only the light-navigation-bar appearance: a value of 0 under a mask of that single flag
 * leaves all other bar flags alone.
 */
package app.keyboard;

import android.view.WindowInsetsController;

public final class NavigationBarHelper {

    public static void clearLightNavigationBar(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
