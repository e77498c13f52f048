/*
 * Binds a list item. bind casts root and finds an ImageView and two TextViews by id with need,
 * then hands them to the public constructor.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class SampleC2ItemMembersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgMember;
    public final ConstraintLayout panItem;
    public final TextView textViewAccountType;
    public final TextView textViewFullName;

    public SampleC2ItemMembersBinding(ConstraintLayout root, ImageView imgMember, ConstraintLayout panItem,
            TextView textViewAccountType, TextView textViewFullName) {
        this.root = root;
        this.imgMember = imgMember;
        this.panItem = panItem;
        this.textViewAccountType = textViewAccountType;
        this.textViewFullName = textViewFullName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SampleC2ItemMembersBinding bind(View root) {
        // The root is passed twice, as root and as panItem, so both fields name the same
        // ConstraintLayout. The ids img_member and textView_fullName are spelled differently from
        // their fields.
        return new SampleC2ItemMembersBinding((ConstraintLayout) root, need(root, R.id.img_member),
                (ConstraintLayout) root, need(root, R.id.textViewAccountType), need(root, R.id.textView_fullName));
    }
}
