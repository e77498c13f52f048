package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class SampleItemAmvatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageViewIcon;
    public final ConstraintLayout panItem;
    public final TextView textViewAmvatName;
    public final TextView textViewInfo;

    public SampleItemAmvatBinding(ConstraintLayout root, ImageView imageViewIcon, ConstraintLayout panItem,
            TextView textViewAmvatName, TextView textViewInfo) {
        this.root = root;
        this.imageViewIcon = imageViewIcon;
        this.panItem = panItem;
        this.textViewAmvatName = textViewAmvatName;
        this.textViewInfo = textViewInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SampleItemAmvatBinding bind(View root) {
        return new SampleItemAmvatBinding((ConstraintLayout) root, need(root, R.id.imageView_icon),
                (ConstraintLayout) root, need(root, R.id.textView_AmvatName), need(root, R.id.textView_Info));
    }
}
