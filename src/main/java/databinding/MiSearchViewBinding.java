/*
 * Holds two ImageViews, a nested ConstraintLayout and an EditText passed in by the caller, with no
 * lookup by id. The root field is named rootView.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MiSearchViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageViewSearch;
    public final ConstraintLayout panSearchView;
    public final ImageView searchViewBtnCleanText;
    public final EditText searchViewEditText;
    public final EditText edtSearch;

    public MiSearchViewBinding(ConstraintLayout rootView, ImageView imageViewSearch,
            ConstraintLayout panSearchView, ImageView searchViewBtnCleanText, EditText searchViewEditText) {
        this.rootView = rootView;
        this.imageViewSearch = imageViewSearch;
        this.panSearchView = panSearchView;
        this.searchViewBtnCleanText = searchViewBtnCleanText;
        this.searchViewEditText = searchViewEditText;
        // edtSearch is a second name for searchViewEditText. Both point at one EditText, so text
        // set or listeners added through either name act on that single field.
        this.edtSearch = searchViewEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
