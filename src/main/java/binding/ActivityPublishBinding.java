package binding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityPublishBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageViewSearch;
    public final ConstraintLayout panSearchView;
    public final ImageView searchViewBtnCleanText;
    public final EditText searchViewEditText;
    public final EditText edtSearch;

    public ActivityPublishBinding(ConstraintLayout rootView, ImageView imageViewSearch,
            ConstraintLayout panSearchView, ImageView searchViewBtnCleanText, EditText searchViewEditText) {
        this.rootView = rootView;
        this.imageViewSearch = imageViewSearch;
        this.panSearchView = panSearchView;
        this.searchViewBtnCleanText = searchViewBtnCleanText;
        this.searchViewEditText = searchViewEditText;
        this.edtSearch = searchViewEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPublishBinding bind(View root) {
        return new ActivityPublishBinding((ConstraintLayout) root, need(root, R.id.imageViewSearch),
                (ConstraintLayout) root, need(root, R.id.searchView_btnCleanText),
                need(root, R.id.searchView_editText));
    }
}
