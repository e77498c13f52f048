/*
 * Routes a radio-group change to one of two handlers chosen by kind. For 0 it sets
 * SignUp3.maritalStatus through a PersonalInfoFragment. Otherwise it sets the account type and
 * permissions on an AccountTypeChanger and refreshes that object's adapter. The target must be the
 * type its kind expects, or the cast throws ClassCastException.
 */
package app.signup.bank;

import android.widget.RadioGroup;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.tornevo.somos.activity.c_admins.c2_member.AccountTypeChanger;

import databinding.FrBSignup31Binding;
import kotlin.jvm.internal.Intrinsics;

public final class RadioDispatchListener implements RadioGroup.OnCheckedChangeListener {
    // 0: marital status of the sign-up form, otherwise account type selection
    public final int kind;
    public final Object target;

    /**
     * Here kind comes first, whereas in DialogClickListener it comes last.
     */
    public RadioDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind){
            case 0:
                PersonalInfoFragment fragment = (PersonalInfoFragment) target;
                String propertyName = "bi";
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FrBSignup31Binding binding = fragment.binding;
                SignUp3 signUp3;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                    throw null;
                }
                int singleId = binding.radioSingle.getId();
                signUp3 = fragment.signUp3;
                // Single stores "1" and married stores "2". Any other id, such as -1 when the
                // group is cleared, returns and leaves the stored status unchanged.
                if (checkedId == singleId) {
                    signUp3.getClass();
                    signUp3.maritalStatus = "1";
                } else {
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                        throw null;
                    }
                    if (checkedId != binding.radioMarried.getId()) return;
                    signUp3.getClass();
                    signUp3.maritalStatus = "2";
                }
                break;
            default:
                AccountTypeChanger accountTypeChanger = (AccountTypeChanger) target;
                Intrinsics.checkNotNullParameter(accountTypeChanger, "this$0");
                // Ids map to Operator, AdminA, AdminB or AdminC. Any other id, such as -1 after
                // the group is cleared, yields the empty string, which is still passed to
                // buildPermissions.
                accountTypeChanger.currentAccountType = checkedId == R.id.radioOperator ? "Operator" : checkedId != R.id.radioAdminA ? (checkedId != R.id.radioAdminB ? (checkedId != R.id.radioAdminC ? "" : "AdminC") : "AdminB") : "AdminA";
                accountTypeChanger.permissions = AccountTypeChanger.buildPermissions(accountTypeChanger.currentAccountType);
                // notifyDataSetChanged comes last, so the adapter sees the rebuilt permissions.
                accountTypeChanger.adapter.notifyDataSetChanged();
        }

    }
}
