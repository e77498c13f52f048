package databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

// Finds a view of a binding's layout and fails as generated bindings do when the layout lacks it.
public final class BindingViews {
    public static <T extends View> T need(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
