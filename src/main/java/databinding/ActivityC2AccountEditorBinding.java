/*
 * Binds the account editor layout. bind looks up 17 child views by id and passes them in
 * constructor order, and inflate inflates the layout before calling bind. The constructor then
 * fills 22 extra fields as aliases of those views, so several names refer to one view: root is
 * rootView, btnSubmit is btnApply, and each t2 to t6 input, rb1, rb3 and edtCart has two to four
 * alternative names.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornevo.somos.R;

public final class ActivityC2AccountEditorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView txTitle;
    public final TextView btnApply;
    public final Toolbar toolbar;
    public final TextInputLayout t2;
    public final TextInputLayout t3;
    public final TextInputLayout t4;
    public final TextInputLayout t5;
    public final TextInputLayout t6;
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final RadioButton rb3;
    public final RadioButton rb4;
    public final TextInputEditText edtCart;
    public final TextInputEditText edtShaba;
    public final ConstraintLayout contentView;
    public final ConstraintLayout panBankProp;
    public final TextView txtBankInfo;
    /**
     * root and rootView are one object, so either can be attached as the content view.
     */
    public final ConstraintLayout root;
    public final TextView btnSubmit;
    /**
     * None of these input fields are looked up on their own; the constructor assigns them from t2
     * to t6.
     */
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout inputLayout;
    public final TextInputLayout passwordInput;
    public final TextInputLayout textInputPassword;
    public final TextInputLayout nameInput;
    public final TextInputLayout textInputName;
    public final TextInputLayout familyInput;
    public final TextInputLayout textInputFamily;
    public final TextInputLayout accountOwnerInput;
    public final TextInputLayout textInputAddress;
    public final TextInputLayout bankNameInput;
    public final TextInputLayout textInputNationalCode;
    public final RadioButton chkGender;
    public final RadioButton radioMale;
    public final RadioButton chkActive;
    public final RadioButton radioLowIncome;
    public final TextInputEditText edtCard;
    public final TextInputEditText edtCardNumber;

    public ActivityC2AccountEditorBinding(ConstraintLayout rootView, TextView txTitle, TextView btnApply, Toolbar toolbar,
            TextInputLayout t2, TextInputLayout t3, TextInputLayout t4, TextInputLayout t5, TextInputLayout t6,
            RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, TextInputEditText edtCart,
            TextInputEditText edtShaba, ConstraintLayout contentView, ConstraintLayout panBankProp,
            TextView txtBankInfo) {
        this.rootView = rootView;
        this.txTitle = txTitle;
        this.btnApply = btnApply;
        this.toolbar = toolbar;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.t6 = t6;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.edtCart = edtCart;
        this.edtShaba = edtShaba;
        this.contentView = contentView;
        this.panBankProp = panBankProp;
        this.txtBankInfo = txtBankInfo;
        this.root = rootView;
        this.btnSubmit = btnApply;
        // The chained assignment makes all four fields refer to t2. An error or text set through
        // passwordInput therefore appears on the same input as inputLayout.
        this.firstInputLayout = this.inputLayout = this.passwordInput = this.textInputPassword = t2;
        this.nameInput = this.textInputName = t3;
        this.familyInput = this.textInputFamily = t4;
        this.accountOwnerInput = this.textInputAddress = t5;
        this.bankNameInput = this.textInputNationalCode = t6;
        // Only rb1 and rb3 get aliases; rb2 and rb4 can be reached only by their own names.
        this.chkGender = this.radioMale = rb1;
        this.chkActive = this.radioLowIncome = rb3;
        // Both card fields are edtCart, so text read from either one is the same.
        this.edtCard = this.edtCardNumber = edtCart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityC2AccountEditorBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes wait until the caller attaches the
        // view.
        return bind(inflater.inflate(R.layout.activity_c2_account_editor, null, false));
    }

    public static ActivityC2AccountEditorBinding bind(View root) {
        // The need calls must stay in constructor order. Because t2 to t6 share one type, as do
        // rb1 to rb4, swapping two of them would compile and move every alias along with them.
        return new ActivityC2AccountEditorBinding((ConstraintLayout) root, need(root, R.id.txTitle),
                need(root, R.id.btnApply), need(root, R.id.toolbar), need(root, R.id.t2), need(root, R.id.t3),
                need(root, R.id.t4), need(root, R.id.t5), need(root, R.id.t6), need(root, R.id.rb1),
                need(root, R.id.rb2), need(root, R.id.rb3), need(root, R.id.rb4), need(root, R.id.edtCart),
                need(root, R.id.edtShaba), need(root, R.id.contentView), need(root, R.id.panBankProp),
                need(root, R.id.txtBankInfo));
    }
}
