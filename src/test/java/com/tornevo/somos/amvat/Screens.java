package com.tornevo.somos.amvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import access.AdminPermissions;
import app.socket.SocketClient;

import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** What the amvat tests share: a logged-in admin, the screens reached as the app reaches them, the toast shown. */
final class Screens {
    static final String ADMIN = "09120000001";

    /** A deceased of the server state, registered by mobile. */
    static String amvat(int code, String fullName, String mobile) {
        return "{\"code\":" + code + ",\"fullName\":\"" + fullName + "\",\"fatherName\":\"Hasan\",\"jens\":2,"
                + "\"address\":\"Qom\",\"relationsMobile\":\"09351112233\",\"userMobile\":\"" + mobile + "\"}";
    }

    /** The server state: the admin, the given deceased and worships, rates 1000, 2000, 3000, 4000. */
    static String state(String amvat, String worships) {
        return "{\"accounts\":[{\"mobile\":\"" + ADMIN + "\",\"pin\":\"1234\",\"firstName\":\"Reza\",\"lastName\":\"Amini\","
                + "\"accountType\":\"AdminA\",\"active\":true,\"permissions\":[20,21]}],\"amvat\":[" + amvat + "],\"worships\":["
                + worships + "],\"lastCode\":2000,\"rates\":{\"namazRooz\":1000,\"namazAyat\":2000,\"roozeh\":3000,\"quran\":4000}}";
    }

    /** As the login reply leaves it: the user's mobile, name, account and permissions. */
    static void login(String type) throws Exception {
        login(type, "[20,21]");
    }

    static void login(String type, String permissions) throws Exception {
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 2);   // a user logs in on a connected app
        SocketClient.listeners.clear();
        AmvatActivity.searchQuery = "";
        JSONObject account = new JSONObject("{\"mobile\":\"" + ADMIN + "\",\"firstName\":\"Reza\",\"lastName\":\"Amini\","
                + "\"accountType\":\"" + type + "\",\"permissions\":" + permissions + "}");
        MainBaseActivity.userMobile = ADMIN;
        MainBaseActivity.userFullName = "Reza Amini";
        AdminPermissions.setAccount(account);
        SocketClient.socket.emit("login", ADMIN, "1234");
    }

    /** AdminsMenu's btnAmvat opens the list; returns it once its first page is shown. */
    static AmvatActivity openList() throws Exception {
        AdminsMenu menu = Robolectric.buildActivity(AdminsMenu.class).setup().get();
        menu.getBinding().btnAmvat.performClick();
        AmvatActivity list = next(menu, AmvatActivity.class);
        ServerStandIn.waitFor(() -> list.totalCount > 0 && rows(list) == Math.min(list.totalCount, 20));
        return list;
    }

    static int rows(AmvatActivity list) {
        return list.binding.recyclerViewAmvat.getChildCount();
    }

    /** The row of the deceased of that name. */
    static int at(AmvatActivity list, String fullName) {
        for (int i = 0; i < list.items.size(); i++) {
            if (list.items.get(i).fullName.equals(fullName)) return i;
        }
        return -1;
    }

    /** Another user's app sends event and waits for its reply. */
    static void other(String event, String reply, Object... args) throws Exception {
        Socket other = IO.socket(System.getProperty("somos.server")).connect();
        CountDownLatch answered = new CountDownLatch(1);
        other.on(reply, answer -> answered.countDown());
        other.emit(event, args);
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        other.close();
    }

    /** The screen that from started last, started with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(AmvatActivity list, int position) {
        return list.binding.recyclerViewAmvat.getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row, then the row menu's item of that tag if it is enabled; returns the item. */
    static View menu(AmvatActivity list, int position, String tag) {
        row(list, position).performClick();
        View item = list.menuBar.getBinding().recyclerViewMenuItem.findViewWithTag(tag);
        if (item != null && item.isEnabled()) item.performClick();
        // The item's action runs once the menu has faded out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return item;
    }

}
