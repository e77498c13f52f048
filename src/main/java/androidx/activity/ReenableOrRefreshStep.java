package androidx.activity;

import android.animation.ValueAnimator;

import app.keyboard.ProgressUpdateListener;
import app.signup.bank.PersonalInfoFragment;

import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter;

// The app's delayed steps, chosen by kind.
public final class ReenableOrRefreshStep implements Runnable {
    public final int kind;
    public final Object target;

    public ReenableOrRefreshStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: // the birth date opens again after its picker was shown
                ((PersonalInfoFragment) target).binding.edtBirthDate.setEnabled(true);
                return;
            case 8: // MembersActive: nothing to settle; the list is asked again
                ((MembersActive) target).onConnect();
                return;
            case 9: { // MembersActive: the changed member's row blinks
                MembersActive.MembersAdapter.MemberViewHolder row = (MembersActive.MembersAdapter.MemberViewHolder) target;
                if (row == null) return;
                ValueAnimator blink = ValueAnimator.ofFloat(1.0f, 0.2f, 1.0f);
                blink.setDuration(1000);
                blink.addUpdateListener(new ProgressUpdateListener(row.itemPanel, 0));
                blink.start();
                return;
            }
            case 11: // PayImporter: the date button works again after its picker was shown
                ((PayImporter) target).bi.btnDate.setEnabled(true);
                return;
            default: // 20 NerkhSetter: the four checked rates are saved
                ((NerkhSetter) target).save();
        }
    }
}
