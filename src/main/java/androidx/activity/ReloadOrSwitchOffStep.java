package androidx.activity;

import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.e_com.e2_security.SecurityActivity;

// The app's delayed steps, chosen by kind.
public final class ReloadOrSwitchOffStep implements Runnable {
    public final int kind;
    public final Object target;

    public ReloadOrSwitchOffStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5) { // MembersActive: a settlement was requested; the list is asked again
            ((MembersActive) target).onConnect();
            return;
        }
        // 10 SecurityActivity: biometrics unavailable; the switch goes off
        ((SecurityActivity) target).binding.switchBiometric.setChecked(false);
    }
}
