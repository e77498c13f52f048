/*
 * Opens a picker dialog when a view is clicked; kind chooses between the sign-up birth-date picker
 * on a PersonalInfoFragment and a time picker on a PaysInfoImporter. Both branches first call a
 * hideKeyboard helper, then show the dialog through the target's support FragmentManager. The
 * casts of target and picker run before any try, so a target or picker that does not match kind
 * makes onClick throw ClassCastException.
 */
package app.signup.bank;

import android.view.View;

import androidx.appcompat.widget.SwitchOffOrHideKeyboardStep;

import app.keyboard.AppUtilsKt;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter;

import databinding.FrBSignup31Binding;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    // 0: birth date picker of the sign-up form, otherwise time picker
    public final int kind;
    public final Object target;
    public final androidx.fragment.app.DialogFragment picker;

    public DialogClickListener(Object target, androidx.fragment.app.DialogFragment picker,int kind) {
        this.target = target;
        this.picker = picker;
        this.kind=kind;
    }

    @Override
    public final void onClick(View view){
        switch (kind){
            case 0:
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment)this.target;
                ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker datePicker = (ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker)this.picker;
                Intrinsics.checkNotNullParameter(personalInfoFragment, "this$0");
                Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
                // Everything from the keyboard call to showing the dialog sits in this try. Any
                // exception, including the one thrown for a null binding, is swallowed, and the
                // picker is then not shown.
                try {
                    AppUtilsKt.hideKeyboard(personalInfoFragment.requireActivity());
                    String propertyName = "bi";
                    FrBSignup31Binding signUpBinding = personalInfoFragment.binding;
                    if (signUpBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                        throw null;
                    }
                    // The birth-date field is disabled before the dialog opens. The step posted
                    // next is built with 7 and the fragment and runs 2000 ms later on the main
                    // handler.
                    signUpBinding.edtBirthDate.setEnabled(false);
                    MainBaseActivity.mainHandler.postDelayed(new androidx.activity.ReenableOrRefreshStep(7, personalInfoFragment), 2000L);
                    datePicker.show(personalInfoFragment.signUp3.getSupportFragmentManager(), null);
                } catch (Exception exception) {
                }
                break;
            default:
                PaysInfoImporter infoImporter = (PaysInfoImporter)target;
                ir.erfandm.persiandatepicker.timepicker.MaterialTimePicker timePicker = (ir.erfandm.persiandatepicker.timepicker.MaterialTimePicker)picker;
                int value = PaysInfoImporter.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(infoImporter, "this$0");
                Intrinsics.checkNotNullParameter(timePicker, "$timePicker");
                // Unlike kind 0, this keyboard call sits outside the try, so an exception here
                // leaves onClick.
                MainBaseActivity.hideKeyboard();
                try {
                    timePicker.show(infoImporter.getSupportFragmentManager(), null);
                    // This runs only if show returns without throwing. The delay is 100 ms.
                    MainBaseActivity.mainHandler.postDelayed(new SwitchOffOrHideKeyboardStep(14, timePicker), 100L);
                } catch (Exception exception) {}
        }

    }



}
