package app.signup.bank;

import android.view.View;

import androidx.appcompat.widget.j1_2;

import app.keyboard.AppUtilsKt;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter;

import databinding.SignUpBinding;

public final class DialogClickListener implements View.OnClickListener {
    // 0: birth date picker of the sign-up form, otherwise time picker
    public final int kind;
    public final Object target;
    public final androidx.fragment.app.m_2 picker;

    public DialogClickListener(Object target, androidx.fragment.app.m_2 picker,int kind) {
        this.target = target;
        this.picker = picker;
        this.kind=kind;
    }

    @Override
    public final void onClick(View view){
        switch (kind){
            case 0:
                // Birth date picker: hides the keyboard and disables the field before the picker
                // opens.
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment)this.target;
                ir.erfandm.persiandatepicker.datepicker.t_2 datePicker = (ir.erfandm.persiandatepicker.datepicker.t_2)this.picker;
                b5.g_2.f(personalInfoFragment, "this$0");
                b5.g_2.f(datePicker, "$datePicker");
                try {
                    int defaultValue = AppUtilsKt.DEFAULT_VALUE;
                    AppUtilsKt.hideKeyboard(personalInfoFragment.P());
                    String object = "bi";
                    SignUpBinding signUpBinding = personalInfoFragment.binding;
                    if (signUpBinding == null) {
                        b5.g_2.j(object);
                        throw null;
                    }
                    signUpBinding.edtBirthDate.setEnabled(false);
                    // This task is posted before the picker is shown, so it runs 2 s later even if
                    // opening the picker throws.
                    MainBaseActivity.mainHandler.postDelayed(new androidx.activity.h_2(7, personalInfoFragment), 2000L);
                    datePicker.Y(personalInfoFragment.signUp3.s(), null);
                } catch (Exception exception) {
                }
                break;
            default:
                PaysInfoImporter infoImporter = (PaysInfoImporter)target;
                ir.erfandm.persiandatepicker.timepicker.f_2 timePicker = (ir.erfandm.persiandatepicker.timepicker.f_2)picker;
                int value = PaysInfoImporter.DEFAULT_VALUE;
                b5.g_2.f(infoImporter, "this$0");
                b5.g_2.f(timePicker, "$timePicker");
                // Keyboard is hidden outside the try, so this happens even if the picker fails.
                MainBaseActivity.hideKeyboard();
                try {
                    timePicker.Y(infoImporter.s(), null);
                    // This runs only if Y returns without throwing. The delay is 100 ms.
                    MainBaseActivity.mainHandler.postDelayed(new j1_2(14, timePicker), 100L);
                } catch (Exception exception) {}
        }

    }



}
