/*
 * Handles two AdminsMenu buttons by code: one shows the activity's own settings popup, the other
 * starts the deceased persons' screen on top of AdminsMenu.
 */
package app.ui.dispatch;

import android.content.Intent;
import android.view.View;

import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;

import java.util.ArrayList;

/** AdminsMenu: 0 opens the settings menu, 1 opens the deceased persons' list. */
public final class SettingsOrAmvatClickListener implements View.OnClickListener {

    public final AdminsMenu activity;
    public final int code;

    public SettingsOrAmvatClickListener(AdminsMenu activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 shows the settings menu; every other code opens AmvatActivity, and AdminsMenu
        // stays underneath.
        if (code == 0) {
            activity.settingsMenu.showMenu(new ArrayList<>());
        } else {
            activity.startActivity(new Intent(activity, AmvatActivity.class));
        }
    }
}
