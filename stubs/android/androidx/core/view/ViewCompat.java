// Stand-in for androidx.core.view.ViewCompat (the platform of API 28 and newer does the work).
package androidx.core.view;

import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsetsController;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        ContentInfo rest = view.performReceiveContent(payload.info);
        return rest == null ? null : new ContentInfoCompat(rest);
    }

    public static WindowInsetsControllerCompat getWindowInsetsController(View view) {
        WindowInsetsController controller = view.getWindowInsetsController();
        return controller == null ? null : new WindowInsetsControllerCompat(controller);
    }

    // Since API 28 the platform dispatches unhandled key events itself, so nothing is consumed here.
    public static boolean dispatchUnhandledKeyEventBeforeCallback(View root, KeyEvent event) {
        return false;
    }
}
