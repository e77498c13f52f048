package app.runner;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById as the screens' binding code calls it. */
public final class ViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
