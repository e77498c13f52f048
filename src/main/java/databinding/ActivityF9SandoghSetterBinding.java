/*
 * Holds the views of a form made of three TextInputEditTexts, two TextViews and a TextView named
 * btnOk. All of them are passed in by the caller rather than found by id.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityF9SandoghSetterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnOk;
    public final TextInputEditText edtCart;
    public final TextInputEditText edtNameSandogh;
    public final TextInputEditText edtShaba;
    public final TextView txBankName1;
    public final TextView txBankName2;
    public final TextInputEditText edtFundName;
    public final TextInputEditText edtCardNumber;

    public ActivityF9SandoghSetterBinding(ConstraintLayout root, TextView btnOk, TextInputEditText edtCart,
            TextInputEditText edtNameSandogh, TextInputEditText edtShaba, TextView txBankName1, TextView txBankName2) {
        this.root = root;
        this.btnOk = btnOk;
        this.edtCart = edtCart;
        this.edtNameSandogh = edtNameSandogh;
        this.edtShaba = edtShaba;
        this.txBankName1 = txBankName1;
        this.txBankName2 = txBankName2;
        // edtFundName and edtCardNumber add no views; they are second names for edtNameSandogh and
        // edtCart. Text read through either name of a pair comes from the same field, and a
        // listener set on one is set on the other.
        this.edtFundName = edtNameSandogh;
        this.edtCardNumber = edtCart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
