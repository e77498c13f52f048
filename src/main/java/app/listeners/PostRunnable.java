/*
 * Runnable to be posted to a view to bring up the soft keyboard for it. The constructor always
 * sets mode 1, so run takes the default branch. When show is true and the view has a
 * WindowInsetsControllerCompat, it asks that controller to show the IME. Otherwise it falls back
 * to InputMethodManager.showSoftInput with SHOW_IMPLICIT.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.ui.toast.AppToast;

import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class PostRunnable implements Runnable {
    private final int               mode;
    /**
     * Stored as KeyEvent.Callback, so run casts it back to View before use.
     */
    private final KeyEvent.Callback view;
    private final boolean           show;

    public PostRunnable(View view, boolean show) {
        mode      = 1;
        this.view = view;
        this.show = show;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                MembersActive active = (MembersActive) view;
                Toast.makeText(active, show ? "\u0645\u0648\u0641\u0642" : "\u0646\u0627\u0645\u0648\u0641\u0642", 0).show();
                break;
            default:
                View view = (View) this.view;
                if ( show ) {
                    WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
                    if ( controller != null ) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Reached when show is false or the view has no insets controller.
                InputMethodManager manager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            break;
        }
    }
}
