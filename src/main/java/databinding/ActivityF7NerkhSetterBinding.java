/*
 * Binds four EditTexts and one TextView under a root. bind hands the root to the private
 * constructor, which casts it and fetches each view by id through need, throwing
 * NullPointerException on the first id the layout lacks.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityF7NerkhSetterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText edtNamazRooz;
    public final EditText edtNamazAyat;
    public final EditText edtRoozeh;
    public final EditText edtQuran;
    public final TextView btnOk;

    private ActivityF7NerkhSetterBinding(View root) {
        this.root = (ConstraintLayout) root;
        edtNamazRooz = need(root, R.id.edtNamazRooz);
        edtNamazAyat = need(root, R.id.edtNamazAyat);
        edtRoozeh = need(root, R.id.edtRoozeh);
        edtQuran = need(root, R.id.edtQuran);
        // The field name and the resource id differ here, because the lookup uses btn_Ok. A rename
        // of that id in the layout must be matched on this line.
        btnOk = need(root, R.id.btn_Ok);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityF7NerkhSetterBinding bind(View root) {
        return new ActivityF7NerkhSetterBinding(root);
    }
}
