package com.tornevo.somos.members;

import static com.tornevo.somos.ServerStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import access.AdminPermissions;
import app.socket.SocketClient;
import app.ui.widget.MenuView;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** What the members tests share: the server state, a logged-in user, screens started as the app starts them. */
final class Screens {
    static final String ADMIN = "09120000001", OPERATOR = "09130000001";
    static final String ADMIN_A = "[2,3,5,8,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27]";

    static String account(String mobile, String first, String last, String type, boolean active, String perms) {
        return "{\"mobile\":\"" + mobile + "\",\"pin\":\"1234\",\"firstName\":\"" + first + "\",\"lastName\":\"" + last
                + "\",\"gender\":\"1\",\"nationalCode\":\"0012345679\",\"birthDate\":\"1370/01/02\",\"education\":\"Diploma\","
                + "\"address\":\"Qom, Street 5\",\"cart\":\"6037991234567890\",\"shaba\":\"120170000000123456789012\","
                + "\"accountOwner\":\"" + first + " " + last + "\",\"bankName\":\"Melli\",\"accountType\":\"" + type
                + "\",\"active\":" + active + ",\"permissions\":" + perms + "}";
    }

    /** Admins, operators, a sign-up waiting, a disabled member, then the given accounts; and the rest of the state. */
    static String state(String moreAccounts, String rest) {
        return "{\"accounts\":[" + account(ADMIN, "Reza", "Amini", "AdminA", true, ADMIN_A) + ","
                + account("09120000009", "Sara", "Sadeghi", "Senior", true, "[1,2,3,5,8,16,17,18,19,22,23,24,27]") + ","
                + account(OPERATOR, "Ali", "Rahimi", "Operator", true, "[]") + ","
                + account("09140000001", "Hamid", "Jafari", "WaitingType", true, "[]") + ","
                + account("09150000001", "Kaveh", "Moradi", "Operator", false, "[]") + moreAccounts + "]" + rest + "}";
    }

    /** As the login reply leaves it: the user's mobile, name, account and permissions; the server knows the socket. */
    static void login(String mobile, String name, String type, String perms) throws Exception {
        waitFor(() -> MainBaseActivity.connectionState == 2);   // a user logs in on a connected app
        SocketClient.listeners.clear();
        JSONObject account = new JSONObject("{\"mobile\":\"" + mobile + "\",\"accountType\":\"" + type + "\",\"permissions\":" + perms + "}");
        MainBaseActivity.userMobile = mobile;
        MainBaseActivity.userFullName = name;
        AdminPermissions.setAccount(account);
        SocketClient.socket.emit("login", mobile, "1234");
    }

    static void login() throws Exception {
        login(ADMIN, "Reza Amini", "AdminA", ADMIN_A);
    }

    /** Another user's socket, logged in. */
    static Socket other(String mobile) throws Exception {
        Socket socket = IO.socket(System.getProperty("somos.server"));
        CountDownLatch in = new CountDownLatch(1);
        socket.once("onLogin", args -> in.countDown());
        socket.connect().emit("login", mobile, "1234");
        in.await(5, TimeUnit.SECONDS);
        return socket;
    }

    /** The logged-in admin's members list, from the admin home, once all its pages are in. */
    static MembersActive openList() throws Exception {
        login();
        AdminsMenu home = start(AdminsMenu.class, null);
        home.getBinding().btnMembers.performClick();
        MembersActive list = next(home, MembersActive.class);
        waitFor(() -> !list.canLoadMore);
        return list;
    }

    /** The screen of that type, started with that intent (which must name it). */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        if (intent != null) assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that from started last, started with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, shadowOf(from).getNextStartedActivity());
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the menu item of that tag if the menu has it; returns it. */
    static View pick(MenuView menu, String tag) {
        View item = menu.getBinding().recyclerViewMenuItem.findViewWithTag(tag);
        if (item != null) {
            item.performClick();
            idle(500);
        }
        return item;
    }

    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of those views, joined by " | ". */
    static String texts(Activity activity, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) all.append(all.length() > 0 ? " | " : "").append(text(activity, id));
        return all.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
