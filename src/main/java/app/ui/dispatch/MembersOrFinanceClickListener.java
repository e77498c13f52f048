/*
 * Opens one of two screens from AdminsMenu on a click, chosen by the code fixed at construction.
 */
package app.ui.dispatch;

import android.content.Intent;
import android.view.View;

import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.f_mali.f1_menu_mali.MenuMali;

/** AdminsMenu: 0 opens the members' list, 1 the finance menu. */
public final class MembersOrFinanceClickListener implements View.OnClickListener {

    public final AdminsMenu activity;
    public final int code;

    public MembersOrFinanceClickListener(AdminsMenu activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0, not just 1, opens MenuMali; AdminsMenu is not finished, so Back
        // returns to it.
        activity.startActivity(new Intent(activity, code == 0 ? MembersActive.class : MenuMali.class));
    }
}
