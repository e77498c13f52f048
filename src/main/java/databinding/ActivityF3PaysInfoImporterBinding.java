/*
 * Bundles the views of one screen into final fields filled from the constructor's arguments,
 * without any lookup by id. The caller finds the views and the binding only keeps them.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityF3PaysInfoImporterBinding implements ViewBinding {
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

    public ActivityF3PaysInfoImporterBinding(ConstraintLayout root, TextView btnOk, EditText edCode, EditText edInfo,
            TextView txCounter, TextView txDatePay, TextView txTimePay, TextView txTitlePayInfo) {
        this.root = root;
        this.btnOk = btnOk;
        this.edCode = edCode;
        this.edInfo = edInfo;
        this.txCounter = txCounter;
        this.txDatePay = txDatePay;
        this.txTimePay = txTimePay;
        this.txTitlePayInfo = txTitlePayInfo;
        // tvTime and btnSubmit own no views. Each is a second reference to a view passed in above,
        // so setting text, listeners or the enabled state through either also changes the original
        // field's view.
        this.tvTime = txTimePay;
        // The view PickerDismissClickListener disables while the date picker opens (FinishOrSwitchOffStep 10 enables it again).
        this.btnSubmit = txDatePay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
