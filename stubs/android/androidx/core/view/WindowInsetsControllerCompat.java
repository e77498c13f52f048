// Stand-in for androidx.core.view.WindowInsetsControllerCompat: passes through to the platform controller.
package androidx.core.view;

import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    private final WindowInsetsController controller;

    WindowInsetsControllerCompat(WindowInsetsController controller) {
        this.controller = controller;
    }

    public void show(int types) {
        controller.show(types);
    }
}
