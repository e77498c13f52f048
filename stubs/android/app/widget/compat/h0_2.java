// Stand-in for ViewCompat's private UnhandledKeyEventManager state (unreachable library branch).
package app.widget.compat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class h0_2 {
    public static final WeakHashMap<View, q0_2> a = new WeakHashMap<>();

    public static class n_2 {
        public static final ArrayList<WeakReference<View>> d = new ArrayList<>();
        public SparseArray<WeakReference<View>> b;
        public WeakReference<KeyEvent> c;

        public static void b(View view, KeyEvent event) {
            view.dispatchKeyEvent(event);
        }
    }
}
