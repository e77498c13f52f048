/*
 * Keeps seven views of one layout plus its root: two TextInputEditTexts, two TextInputLayouts and
 * three TextViews. They are passed in ready-made, with no id lookup or null check.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FrBSignup32Binding implements ViewBinding {
    /**
     * The root field is named rootView here, while most bindings in this package use root. getRoot
     * reads it, and code that reads the field directly must use this name.
     */
    public final ConstraintLayout rootView;
    public final TextInputEditText edtCart;
    public final TextInputEditText edtShaba;
    public final TextInputLayout t2;
    public final TextInputLayout t4;
    public final TextView textView35;
    public final TextView textView51;
    public final TextView txBankName;

    public FrBSignup32Binding(ConstraintLayout rootView, TextInputEditText edtCart, TextInputEditText edtShaba,
            TextInputLayout t2, TextInputLayout t4, TextView textView35, TextView textView51, TextView txBankName) {
        this.rootView = rootView;
        this.edtCart = edtCart;
        this.edtShaba = edtShaba;
        this.t2 = t2;
        this.t4 = t4;
        this.textView35 = textView35;
        this.textView51 = textView51;
        this.txBankName = txBankName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
