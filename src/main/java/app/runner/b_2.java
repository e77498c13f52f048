package app.runner;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById as the inline bindings of PayImporter and SandoghSetter call it. */
public final class b_2 {
    public static <T extends View> T i(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
