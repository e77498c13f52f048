/*
 * Provides key-dispatch fallbacks for releases below API 28. dispatchKeyEventFallback repeats the
 * window's normal order for an Activity or Dialog, giving ViewCompat's unhandled-key listeners a
 * turn after the window and before the callback's own key handling. handleUnhandledKeyEvent sends
 * a key to the view that captured its key code earlier. Reflective lookups are done once, and
 * their results are kept in static fields guarded by the two fetched flags.
 */
package app.widget.compat;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.tornevo.somos.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class KeyEventHelper {

    /**
     * Set after the first lookup whether or not it found the method, so a missing method is never
     * searched for again and onMenuKeyEventMethod stays null.
     */
    public static boolean actionBarMenuKeyFetched = false;

    public static Method onMenuKeyEventMethod;

    /**
     * Same one-time rule for the dialog's listener field: after a failed lookup onKeyListenerField
     * stays null and dialogs skip their key listener.
     */
    public static boolean dialogListenerFetched = false;

    public static Field onKeyListenerField;

    public static boolean handleUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
        // From API 28 the platform delivers unhandled key events itself, so this path reports
        // nothing handled.
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        } else {
            ArrayList<WeakReference<View>> arrayList = ViewCompat.UnhandledKeyEventManager.sViewsWithListeners;
            WeakReference<View> weakReference = null;
            // One manager is kept per view in a view tag, created the first time a key reaches
            // that view.
            ViewCompat.UnhandledKeyEventManager manager = (ViewCompat.UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (manager == null) {
                manager = new ViewCompat.UnhandledKeyEventManager();
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            WeakReference lastEvent = manager.mLastDispatchedPreViewKeyEvent;
            // The same event object reaching this view twice is ignored the second time; it is
            // held weakly so the event can still be collected.
            if (lastEvent != null && lastEvent.get() == keyEvent) {
                return false;
            } else {
                manager.mLastDispatchedPreViewKeyEvent = new WeakReference(keyEvent);
                if (manager.mCapturedKeys == null) {
                    manager.mCapturedKeys = new SparseArray();
                }
                SparseArray<WeakReference<View>> sparseArray = manager.mCapturedKeys;
                // Action 1 is ACTION_UP: the view that captured this key code gets the up and its
                // entry is removed, so a later key starts fresh. Other actions only look the entry
                // up.
                if (keyEvent.getAction() == 1) {
                    int indexOfKey = sparseArray.indexOfKey(keyEvent.getKeyCode());
                    if (indexOfKey >= 0) {
                        weakReference = (WeakReference<View>) sparseArray.valueAt(indexOfKey);
                        sparseArray.removeAt(indexOfKey);
                    }
                }
                if (weakReference == null) {
                    weakReference = (WeakReference<View>) sparseArray.get(keyEvent.getKeyCode());
                }
                if (weakReference == null) {
                    return false;
                } else {
                    // True is returned whenever an entry existed, even if its view has been
                    // collected or detached and nothing was delivered.
                    View view2 = (View) weakReference.get();
                    if (view2 != null && view2.isAttachedToWindow()) {
                        ViewCompat.UnhandledKeyEventManager.onUnhandledKeyEvent(view2, keyEvent);
                    }
                    return true;
                }
            }
        }
    }

    @SuppressLint("LambdaLast")
    public static boolean dispatchKeyEventFallback(OnKeyHandler onKeyHandler, View view, Window.Callback callback, KeyEvent keyEvent) {
        // No handler means nothing can be dispatched, so the key counts as unhandled.
        if (onKeyHandler == null) {
            return false;
        }

        // On API 28 and later the handler's own dispatch is used directly, and none of the
        // fallback steps below run.
        if (Build.VERSION.SDK_INT >= 28) {
            return onKeyHandler.dispatchKey(keyEvent);
        } else if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // The order is user-interaction notice, action-bar menu key, window, unhandled-key
            // listeners, then the key's own dispatch to the activity.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is Window.FEATURE_ACTION_BAR; only with it does the menu key go to the
            // action bar first.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!actionBarMenuKeyFetched) {
                        try {
                            // Looked up on the action bar's runtime class. If the method is
                            // missing, the menu key simply continues to the window.
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", new Class[]{KeyEvent.class});
                        } catch (NoSuchMethodException ignored) {

                        }

                        actionBarMenuKeyFetched = true;
                    }

                    Method method = onMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            // Only a true result stops dispatch; false, null or a failed invoke
                            // continues to the window.
                            Object result = method.invoke(actionBar, new Object[]{keyEvent});
                            if (result != null) {
                                Boolean consumed = (Boolean) result;
                                if (consumed) {
                                    return true;
                                }
                            }
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            // Ignore
                        }
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            } else {
                View decorView = window.getDecorView();
                // Listeners added through ViewCompat on the decor view's tree see the key only if
                // the window's views did not take it.
                if (ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, keyEvent)) {
                    return true;
                } else {
                    return keyEvent.dispatch(activity, decorView != null
                            ? decorView.getKeyDispatcherState() : null, activity);
                }
            }
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!dialogListenerFetched) {
                try {
                    // The dialog's private mOnKeyListener field is made accessible once. If it
                    // can't be found or read, no listener is consulted and the key goes straight
                    // to the window.
                    onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                dialogListenerFetched = true;
            }
            Field field = onKeyListenerField;
            DialogInterface.OnKeyListener mOnKeyListener = null;
            if (field != null) {
                try {
                    mOnKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException ignored) {
                }
            }

            // For a dialog its own key listener comes first, then the window, then unhandled-key
            // listeners, then the dialog's key methods through KeyEvent.dispatch.
            if (mOnKeyListener != null && mOnKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                return true;
            } else {
                Window window = dialog.getWindow();
                if (window.superDispatchKeyEvent(keyEvent)) {
                    return true;
                } else {
                    View decorView = window.getDecorView();
                    if (ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, keyEvent)) {
                        return true;
                    } else {
                        return keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
                    }
                }
            }
        } else {
            // For any other callback, unhandled-key listeners on the given view run first and the
            // handler runs only if they did not consume the key; a null view goes straight to the
            // handler.
            return (view != null && ViewCompat.dispatchUnhandledKeyEventBeforeCallback(view, keyEvent))
                    || onKeyHandler.dispatchKey(keyEvent);
        }
    }

    /**
     * Used on API 28 and later and for callbacks that are neither an Activity nor a Dialog;
     * returns whether the key was consumed.
     */
    public interface OnKeyHandler {
        boolean dispatchKey(KeyEvent keyEvent);
    }
}
