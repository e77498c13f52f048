// Stand-in for androidx.core.view.ViewCompat (the platform of API 28 and newer does the work).
package androidx.core.view;

import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsetsController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class ViewCompat {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap = new WeakHashMap<>();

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

    // The unhandled-key state kept for releases before API 28 (a library branch the app does not reach).
    public static class UnhandledKeyEventManager {
        public static final ArrayList<WeakReference<View>> sViewsWithListeners = new ArrayList<>();
        public SparseArray<WeakReference<View>> mCapturedKeys;
        public WeakReference<KeyEvent> mLastDispatchedPreViewKeyEvent;

        public static void onUnhandledKeyEvent(View view, KeyEvent event) {
            view.dispatchKeyEvent(event);
        }
    }
}
