package androidx.activity;

import android.app.Activity;

import app.signup.bank.SignUpPinFragment;
import app.ui.widget.AlertView;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter;

// The app's delayed steps, chosen by kind.
public final class FinishOrSwitchOffStep implements Runnable {
    public final int kind;
    public final Object target;

    public FinishOrSwitchOffStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: // MainActivity: the account may not use the app
                ((Activity) target).finishAffinity();
                return;
            case 3: { // SignUpPinFragment: no biometrics enrolled; the switch goes off and the alert says why
                SignUpPinFragment fragment = (SignUpPinFragment) target;
                fragment.binding.switchBiometric.setChecked(false);
                AlertView.show(fragment.balloon);
                return;
            }
            case 10: // PaysInfoImporter: the date opens again after its picker was shown
                ((PaysInfoImporter) target).getBinding().txDatePay.setEnabled(true);
                return;
            default: // 5: PayImporter's time picker is up; the keyboard stays down
                MainBaseActivity.hideKeyboard();
        }
    }
}
