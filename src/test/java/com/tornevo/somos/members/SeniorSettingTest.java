package com.tornevo.somos.members;

import static com.tornevo.somos.ServerStandIn.toast;
import static com.tornevo.somos.ServerStandIn.waitFor;
import static com.tornevo.somos.members.Screens.*;
import static org.junit.Assert.assertEquals;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.e_com.e3_senior_setting.SeniorSetting;

import io.socket.client.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A11: the system admin's settings: the two chat ids, and deleting all members on the third long press. */
@RunWith(RobolectricTestRunner.class)
public class SeniorSettingTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(state("", ""));
    }

    @Test
    public void chatIdsAreCheckedAndTheThirdLongPressDeletesAllMembers() throws Exception {
        login("09120000009", "Sara Sadeghi", "Senior", "[16,27]");
        AdminsMenu home = start(AdminsMenu.class, null);
        home.getBinding().btnMenu.performClick();
        pick(home.settingsMenu, "seniorSetting");
        SeniorSetting setting = next(home, SeniorSetting.class);
        // Each pair is an edit text and its save button, so both chat ids get the same two inputs:
        // 18 digits wrapped in spaces, which must be refused, then 19 digits with no spaces, which
        // must be accepted.
        int[][] ids = {{R.id.edtChatId, R.id.btnSaveAdminAChatId}, {R.id.editTextChatId, R.id.btnSaveSeniorChatId}};
        for (int[] id : ids) {
            type(setting, id[0], " 123456789012345678 ");
            setting.findViewById(id[1]).performClick();
            assertEquals("چت آی دی نامعتبر است", toast());
            type(setting, id[0], "1234567890123456789");
            setting.findViewById(id[1]).performClick();
            waitFor(() -> toast().equals("موفق"));
        }

        home.getBinding().btnMembers.performClick();
        MembersActive before = next(home, MembersActive.class);
        // The list is fully loaded before the deletion, so it still holds the rows that the
        // deletion removes.
        waitFor(() -> !before.canLoadMore);
        Socket ali = other(OPERATOR);
        List<String> commands = new ArrayList<>();
        // Every command the server sends to the operator's socket is recorded, so the wait below
        // can see the "Eject" command.
        ali.on("onClientCommand", args -> commands.add(String.valueOf(args[0])));
        ShadowToast.reset();
        // The button counts the long presses in its label: after the first it shows (1), after the
        // second (2), and after the third the plain label, which is when the deletion is sent.
        for (String shown : new String[]{"حذف تمام اعضــــا  (1)", "حذف تمام اعضــــا  (2)", "حذف تمام اعضــــا"}) {
            setting.bi.deleteAll.performLongClick();
            assertEquals(shown, setting.bi.deleteAll.getText().toString());
        }
        waitFor(() -> toast().equals("موفق") && commands.contains("Eject"));
        ali.close();
        // The list still shows Ali, no longer a member: cancelling his worships fails.
        MemberMenuTest.confirm(before, 2, "cancelWorships", before.cancelWorshipsDialog);
        waitFor(() -> toast().equals("ناموفق. بعدا تلاش نمائید"));
        home.getBinding().btnMembers.performClick();
        MembersActive list = next(home, MembersActive.class);
        waitFor(() -> !list.canLoadMore);
        // A new list, loaded to its end, holds a single row after the deletion.
        assertEquals(1, list.members.size());
    }
}
