/*
 * Holds a root with a deleteAll text, two chat-id fields and two save texts. bind looks up the
 * five children under root through need and passes them to the public constructor. Because the
 * constructor is public, callers can also build a binding from views they found themselves.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityE3SeniorSettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView deleteAll;
    /**
     * edtChatId and editTextChatId are two distinct EditTexts with separate ids, not aliases, so
     * their contents are independent.
     */
    public final EditText edtChatId;
    public final EditText editTextChatId;
    public final TextView btnSaveAdminAChatId;
    public final TextView btnSaveSeniorChatId;

    public ActivityE3SeniorSettingBinding(ConstraintLayout root, TextView deleteAll, EditText edtChatId, EditText editTextChatId,
            TextView btnSaveAdminAChatId, TextView btnSaveSeniorChatId) {
        this.root = root;
        this.deleteAll = deleteAll;
        this.edtChatId = edtChatId;
        this.editTextChatId = editTextChatId;
        this.btnSaveAdminAChatId = btnSaveAdminAChatId;
        this.btnSaveSeniorChatId = btnSaveSeniorChatId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityE3SeniorSettingBinding bind(View root) {
        return new ActivityE3SeniorSettingBinding((ConstraintLayout) root, need(root, R.id.deleteAll), need(root, R.id.edtChatId),
                need(root, R.id.editTextChatId), need(root, R.id.btnSaveAdminAChatId), need(root, R.id.btnSaveSeniorChatId));
    }
}
