/*
 * Keeps an item's root, an ImageView, an inner ConstraintLayout and two TextViews in final fields
 * supplied by the caller, with no lookup by id.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleC3ItemAmvatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageViewIcon;
    public final ConstraintLayout panItem;
    public final TextView textViewAmvatName;
    public final TextView textViewInfo;

    public SampleC3ItemAmvatBinding(ConstraintLayout root, ImageView imageViewIcon, ConstraintLayout panItem,
            TextView textViewAmvatName, TextView textViewInfo) {
        this.root = root;
        this.imageViewIcon = imageViewIcon;
        // panItem is an argument separate from root. Unlike in the member item binding, nothing
        // here sets it to the root, so the caller decides which view it names.
        this.panItem = panItem;
        this.textViewAmvatName = textViewAmvatName;
        this.textViewInfo = textViewInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
