/*
 * Opens one of two worship screens from AdminsMenu on a click, chosen by the code fixed at
 * construction.
 */
package app.ui.dispatch;

import android.content.Intent;
import android.view.View;

import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c4_worships.WorshipRequested;
import com.tornevo.somos.activity.e_com.e1_worship_channel.WorshipChannel;

/** AdminsMenu: 0 opens the requested worships, 1 the channel of published worships. */
public final class WorshipListClickListener implements View.OnClickListener {

    public final AdminsMenu activity;
    public final int code;

    public WorshipListClickListener(AdminsMenu activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 opens WorshipChannel; AdminsMenu is not finished, so Back returns
        // to it.
        activity.startActivity(new Intent(activity, code == 0 ? WorshipRequested.class : WorshipChannel.class));
    }
}
