/*
 * Touch listener whose behaviour is chosen by a mode number and a target object passed in
 * together. The mode fixes the type the target must have, and a mismatch throws
 * ClassCastException. It only updates flags on the target or toggles its dropdown.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;
import com.tornevo.somos.activity.f_mali.f4_payed_for_member.PayedMembers;
import com.tornevo.somos.activity.f_mali.f5_payed_to_sandogh.PayedSandogh;

public final class TouchHandler implements View.OnTouchListener {
    private final int mode;
    /**
     * PayedMembers or PayedSandogh for mode 4, WorshipDoing for mode 2,
     * DropdownMenuEndIconDelegate for modes above 4.
     */
    private final Object target;

    public TouchHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only modes 2, 4 and above react. Every branch returns false, so the view still
        // handles the touch itself.
        switch (mode) {
            case 0:
            case 1:
            case 3:
                return false;
            // PayedMembers / PayedSandogh: each touch of the list allows the next page.
            case 4:
                // Only ACTION_DOWN counts, so each gesture sets the flag once rather than on every
                // move event.
                if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
                if (target instanceof PayedMembers) ((PayedMembers) target).loadingMore = true;
                else ((PayedSandogh) target).loadingMore = true;
                return false;
            case 2: {
                WorshipDoing doing = (WorshipDoing) target;
                // userTouched is raised only while trackTouches is on; nothing here resets it.
                if (doing.trackTouches) {
                    doing.userTouched = true;
                }
                return false;
            }
            default: {
                DropdownMenuEndIconDelegate refreshable = (DropdownMenuEndIconDelegate) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // releases more than 300 ms apart do not count as a quick succession
                    long elapsed = System.currentTimeMillis() - refreshable.dropdownPopupActivatedAt;
                    // Worked example: activated at 1000 ms and released at 1200 ms gives 200, so
                    // the dirty flag stays true; a release at 1400 ms gives 400 and clears it. A
                    // negative value, from a clock set back, also clears it.
                    if (elapsed < 0L || elapsed > 300L) {
                        refreshable.dropdownPopupDirty = false;
                    }
                    refreshable.showHideDropdown();
                    refreshable.dropdownPopupDirty = true;
                    // The time of this release becomes the reference for the next one.
                    refreshable.dropdownPopupActivatedAt = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
