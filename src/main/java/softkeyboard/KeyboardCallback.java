/*
 * Callback for KeyboardObserver, told the soft keyboard's new state only when it changes.
 */
package softkeyboard;

public interface KeyboardCallback {
    void onKeyboardVisibilityChanged(boolean visible);
}
