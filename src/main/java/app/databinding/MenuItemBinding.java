/*
 * Holds the views of one menu row: a plain View, an ImageView, a SwitchCompat, two TextViews and
 * two ConstraintLayouts, root among them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MenuItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Typed as plain View, the only field without a more specific widget type.
     */
    public final View dividerMenuBar;
    public final ImageView imageView;
    public final ConstraintLayout panItem;
    public final SwitchCompat switchItemMenu;
    public final TextView textViewInformation;
    public final TextView textViewName;

    /**
     * Stores each argument in order into its same-named final field, unchecked. root and panItem
     * are both ConstraintLayouts, so swapping them compiles.
     */
    public MenuItemBinding(ConstraintLayout root, View dividerMenuBar, ImageView imageView,
            ConstraintLayout panItem, SwitchCompat switchItemMenu, TextView textViewInformation,
            TextView textViewName) {
        this.root = root;
        this.dividerMenuBar = dividerMenuBar;
        this.imageView = imageView;
        this.panItem = panItem;
        this.switchItemMenu = switchItemMenu;
        this.textViewInformation = textViewInformation;
        this.textViewName = textViewName;
    }

    /**
     * Returns root rather than panItem.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
