/*
 * Handles taps on the members screen in one of two ways chosen by mode: mode 0 opens the
 * waiting-members screen, and any other mode opens the popup menu for the tapped member row.
 */
package app.listeners;

import access.AdminPermissions;
import app.socket.AccountItem;

import android.content.Intent;
import android.view.View;

import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.c_admins.c2_member.MembersWaiting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {

    /**
     * 0 opens MembersWaiting; every other value treats the clicked view as a member row.
     */
    private final int                 mode;
    private final MembersActive activity;

    public ClickHandler(MembersActive activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, MembersWaiting.class));
                break;
            default:
                // While itemClickEnabled is false, row taps are ignored.
                if (!activity.itemClickEnabled) {
                    return;
                }
                // The tag holds the row's list position, e.g. tag "5" targets members.get(5).
                int position = Integer.parseInt(v.getTag().toString());
                ArrayList<AccountItem> members = activity.members;
                Objects.requireNonNull(members.get(position));
                HashMap<Integer, ?> accountTypes = AdminPermissions.permissions;
                // the selected member's account type
                String accountType = members.get(position).accountType;
                // A member without an account type throws here, so no menu opens.
                Objects.requireNonNull(accountType, "userAccountType");
                // The menu gets one tag, the position as a string, which is the form
                // ActionListener.onSelect parses back.
                activity.menu.showMenu(new ArrayList<>(Collections.singletonList(String.valueOf(position))));
                break;
        }
    }
}
