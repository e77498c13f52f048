package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class PaysInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnOk;
    public final EditText edCode;
    public final EditText edInfo;
    public final TextView txCounter;
    public final TextView txDatePay;
    public final TextView txTimePay;
    public final TextView txTitlePayInfo;
    public final TextView tvTime;
    public final TextView btnSubmit;

    public PaysInfoBinding(ConstraintLayout root, TextView btnOk, EditText edCode, EditText edInfo,
            TextView txCounter, TextView txDatePay, TextView txTimePay, TextView txTitlePayInfo) {
        this.root = root;
        this.btnOk = btnOk;
        this.edCode = edCode;
        this.edInfo = edInfo;
        this.txCounter = txCounter;
        this.txDatePay = txDatePay;
        this.txTimePay = txTimePay;
        this.txTitlePayInfo = txTitlePayInfo;
        this.tvTime = txTimePay;
        // The view PickerDismissClickListener disables while the date picker opens (j_2 10 enables it again).
        this.btnSubmit = txDatePay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PaysInfoBinding bind(View root) {
        return new PaysInfoBinding((ConstraintLayout) root, need(root, R.id.btnOk), need(root, R.id.edCode),
                need(root, R.id.edInfo), need(root, R.id.txCounter), need(root, R.id.txDatePay),
                need(root, R.id.txTimePay), need(root, R.id.txTitlePayInfo));
    }
}
