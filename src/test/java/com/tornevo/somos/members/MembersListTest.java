/*
 * Exercises the members list: paging, the sign-up badge, live updates sent from another admin's
 * socket, search highlighting, reloads after a reconnect or a server restart, and row taps after a
 * member leaves. The seed adds twenty active operators to the base accounts, so the list holds 23
 * rows: the admin, Sara, Ali, then Member 01 to Member 20.
 */
package com.tornevo.somos.members;

import static com.tornevo.somos.ServerStandIn.texts;
import static com.tornevo.somos.ServerStandIn.waitFor;
import static com.tornevo.somos.members.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.socket.SocketClient;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A3: the members list, reached from the admin home: pages, search, live updates from another admin, reconnect. */
@RunWith(RobolectricTestRunner.class)
public class MembersListTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        StringBuilder more = new StringBuilder();
        // Mobiles 09160000001 to 09160000020, named Member 01 to Member 20.
        for (int i = 1; i <= 20; i++) {
            more.append(',').append(account(String.format("091600000%02d", i), "Member", String.format("%02d", i), "Operator", true, "[]"));
        }
        ServerStandIn.start(state(more.toString(), ""));
    }

    @Test
    public void pagesSearchesAndFollowsTheOtherAdmins() throws Exception {
        login();
        AdminsMenu home = start(AdminsMenu.class, null);
        home.getBinding().btnMembers.performClick();
        MembersActive list = next(home, MembersActive.class);
        // Pages of 15, then the rest as the last rows are shown: the three first accounts and the 20 members.
        waitFor(() -> list.members.size() == 23 && !list.canLoadMore);
        assertEquals("Reza Amini", name(list, 0));
        assertEquals("مدیر اول", text(row(list, 0), R.id.textViewAccountType));
        // The badge counts the one waiting sign-up.
        assertEquals("1", list.getBinding().imgNotify.getText().toString());

        // Another admin changes a type, disables a member, accepts the sign-up and edits a member.
        Socket other = other("09120000009");
        // Member 05 is row 7, after the three base accounts and Members 01 to 04; its new type
        // AdminC shows as the third-admin label.
        other.emit("changeAccountType", "09160000005", "Member 05", "09120000009", "Sara Sadeghi", "Operator", "AdminC");
        waitFor(() -> text(row(list, 7), R.id.textViewAccountType).equals("مدیر سوم"));
        other.emit("disableActiveState", "09160000020", "Member 20", "09120000009", "Sara Sadeghi");
        // Disabling Member 20 takes the rows from 23 to 22.
        waitFor(() -> list.members.size() == 22);
        other.emit("changeAccountType", "09140000001", "Hamid Jafari", "09120000009", "Sara Sadeghi", "WaitingType", "Operator");
        // Accepting the sign-up puts Hamid at row 0 and brings the count back to 23, with a
        // notice, and hides the badge.
        waitFor(() -> list.members.size() == 23 && name(list, 0).equals("Hamid Jafari"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("Hamid Jafari به عنوان عبادت کننده به اعضا افزوده شد"));
        assertEquals(View.GONE, list.getBinding().imgNotify.getVisibility());
        // A new phone signs up: the badge counts it.
        Socket phone = IO.socket(System.getProperty("somos.server")).connect();
        // A socket that never logged in sends a new sign-up, which the badge counts as one.
        phone.emit("CreateAccount", "09170000001", "0012345679", "Nasim", "Azadi", "", "", "2", "", "", "", "", "", "1234", "", "", "", "");
        waitFor(() -> list.getBinding().imgNotify.getVisibility() == View.VISIBLE && list.getBinding().imgNotify.getText().toString().equals("1"));
        phone.close();
        other.emit("EditAccount", "09160000001", "1234", "Member", "01b", "1", "1", "M", "Melli", "12", 12L, "6037991234567890");
        // The edit makes the list reload; with Hamid first, Member 01 is row 4.
        waitFor(() -> list.members.size() == 23 && !list.canLoadMore && name(list, 4).equals("Member 01b"));

        // A search shows the matching names, the typed words highlighted.
        list.getBinding().searchViewMembers.setText("Member 1");
        // The count of 11 fits the names holding both typed words, Member 10 to 19 and Member 01b,
        // with Member 20 still disabled. Each word is highlighted, which gives two spans.
        idle(1000);
        waitFor(() -> list.members.size() == 11);
        CharSequence found = ((TextView) row(list, 0).findViewById(R.id.textView_fullName)).getText();
        assertEquals(2, ((Spanned) found).getSpans(0, found.length(), ForegroundColorSpan.class).length);

        // Off line, the disabled member comes back; on line again, the list is asked for again.
        list.getBinding().searchViewMembers.setText("");
        list.getBinding().recyclerView.scrollBy(0, 100000);   // before the reply: no row of the old list is bound
        idle(1000);
        waitFor(() -> list.members.size() == 23 && !list.canLoadMore);
        // With the app's socket down, the other admin enables Member 20. The latch waits up to
        // five seconds for the server's reply, so the change lands before the reconnect.
        SocketClient.socket.disconnect();
        CountDownLatch enabled = new CountDownLatch(1);
        other.once("onEnableActiveState", args -> enabled.countDown());
        other.emit("enableActiveState", "09160000020", "Member 20", "09120000009", "Sara Sadeghi");
        enabled.await(5, TimeUnit.SECONDS);
        SocketClient.socket.connect();
        // Once reconnected, the list is fetched again: Hamid and the 23, with Member 20 last at
        // row 23.
        waitFor(() -> list.members.size() == 24 && !list.canLoadMore);
        other.close();
        assertEquals("Member 20", name(list, 23));
    }

    @Test
    public void afterTheServerIsBackTheAdminStillGetsTheLiveUpdates() throws Exception {
        // Logged in on the PIN screen, as the app starts with a saved mobile.
        MainActivity start = ServerStandIn.loginOnPinScreen(ADMIN, "1234");
        // MainActivity finishes once logged in, having started the admin home.
        waitFor(start::isFinishing);
        AdminsMenu home = next(start, AdminsMenu.class);
        home.getBinding().btnMembers.performClick();
        MembersActive list = next(home, MembersActive.class);
        waitFor(() -> list.members.size() == 23 && !list.canLoadMore);

        ServerStandIn.restart();
        // Waiting first for connectionState to leave 2, the connected state that login waits for,
        // and then to return to it, proves the drop and the reconnect happened.
        waitFor(() -> MainBaseActivity.connectionState != 2);
        // The list is fetched again after the reconnect, and the update below proves live events
        // still reach it.
        waitFor(() -> MainBaseActivity.connectionState == 2 && list.members.size() == 23 && !list.canLoadMore);
        Socket other = other("09120000009");
        other.emit("changeAccountType", "09160000003", "Member 03", "09120000009", "Sara Sadeghi", "Operator", "AdminB");
        // Member 03 is row 5, after the three base accounts and Members 01 and 02.
        waitFor(() -> text(row(list, 5), R.id.textViewAccountType).equals("مدیر دوم"));
        other.close();
    }

    @Test
    public void afterAMemberLeftATapActsOnTheTappedRow() throws Exception {
        MembersActive list = openList();
        Socket other = other("09120000009");
        other.emit("disableActiveState", "09160000001", "Member 01", "09120000009", "Sara Sadeghi");
        waitFor(() -> list.members.size() == 22);
        idle(500);
        // With Member 01 gone, Member 02 moves from row 4 to row 3, and the call must dial Member
        // 02: the menu acts on the member now in the tapped row.
        assertEquals("Member 02", name(list, 3));
        row(list, 3).performClick();
        pick(list.menu, "call");
        assertEquals("tel:09160000002", shadowOf(list).getNextStartedActivity().getDataString());
        // Back as it was, for the other tests.
        other.emit("enableActiveState", "09160000001", "Member 01", "09120000009", "Sara Sadeghi");
        waitFor(() -> list.members.size() == 23);
        other.close();
    }

    static View row(MembersActive list, int position) {
        // A child index among the RecyclerView's current children.
        return list.getBinding().recyclerView.getChildAt(position);
    }

    static String name(MembersActive list, int position) {
        return text(row(list, position), R.id.textView_fullName);
    }
}
