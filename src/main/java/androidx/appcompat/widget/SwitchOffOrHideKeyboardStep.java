package androidx.appcompat.widget;

import app.signup.bank.SignUpPinFragment;
import app.ui.widget.AlertView;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.e_com.e2_security.SecurityActivity;

// The app's delayed steps, chosen by kind.
public final class SwitchOffOrHideKeyboardStep implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchOffOrHideKeyboardStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: // SignUpPinFragment: biometrics unavailable; the switch goes off
                ((SignUpPinFragment) target).binding.switchBiometric.setChecked(false);
                return;
            case 11: { // SecurityActivity: no biometrics enrolled; the switch goes off and the alert says why
                SecurityActivity screen = (SecurityActivity) target;
                screen.binding.switchBiometric.setChecked(false);
                AlertView.show(screen.alertView);
                return;
            }
            default: // 14: PaysInfoImporter's time picker is up; the keyboard stays down
                MainBaseActivity.hideKeyboard();
        }
    }
}
