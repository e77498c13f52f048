package com.tornevo.somos.operators;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import access.AdminPermissions;
import app.socket.SocketClient;

import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** What the operator tests share: the server state, a logged-in operator, screens started as the app starts them. */
final class Operators {
    static final String OPERATOR = "09120000005", OTHER = "09120000006", ADMIN = "09120000001";

    static String account(String mobile, String firstName, String type) {
        return "{\"mobile\":\"" + mobile + "\",\"pin\":\"1234\",\"firstName\":\"" + firstName + "\",\"lastName\":\"Rahimi\","
                + "\"accountType\":\"" + type + "\",\"active\":true,\"permissions\":[]}";
    }

    /** A part of a worship: kind, number, size, whether published, its operator (null: free) and units done. */
    static String part(int type, int number, int amount, boolean published, String operator, int done) {
        return "{\"type\":" + type + ",\"number\":" + number + ",\"amount\":" + amount + ",\"published\":" + published
                + ",\"operator\":" + (operator == null ? null : "\"" + operator + "\"") + ",\"done\":" + done + ",\"finished\":false}";
    }

    /** The state: two operators and an admin (operators earn half the rates); Fatemeh Karimi (1001) and Hasan Saberi (1002); the given worships. */
    static String state(String worships) {
        return "{\"accounts\":[" + account(OPERATOR, "Ali", "Operator") + "," + account(OTHER, "Reza", "Operator") + ","
                + account(ADMIN, "Sara", "AdminA") + "],\"amvat\":[{\"code\":1001,\"fullName\":\"Fatemeh Karimi\",\"jens\":2},"
                + "{\"code\":1002,\"fullName\":\"Hasan Saberi\",\"jens\":1}],\"worships\":[" + worships + "],"
                + "\"timing\":{\"window\":60,\"namazRooz\":40,\"namazAyat\":5,\"quran\":25},\"percents\":{\"one\":0.5}}";
    }

    /** A worship of a deceased with the rates 1000..4000 of the four kinds and the given parts. */
    static String worship(int code, int amvatCode, String... parts) {
        return "{\"code\":" + code + ",\"amvatCode\":" + amvatCode + ",\"step\":4,\"kinds\":[{\"type\":1,\"rate\":1000},"
                + "{\"type\":2,\"rate\":2000},{\"type\":3,\"rate\":3000},{\"type\":4,\"rate\":4000}],\"parts\":["
                + String.join(",", parts) + "]}";
    }

    /** The operator logged in as the login reply leaves it; their home, OperatorMenu. */
    static OperatorMenu home() throws Exception {
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 2);   // a user logs in on a connected app
        JSONObject account = new JSONObject(account(OPERATOR, "Ali", "Operator"));
        MainBaseActivity.userMobile = OPERATOR;
        MainBaseActivity.userFullName = "Ali Rahimi";
        AdminPermissions.setAccount(account);
        SocketClient.socket.emit("login", OPERATOR, "1234");
        return Robolectric.buildActivity(OperatorMenu.class).setup().get();
    }

    /** Another phone's socket, logged in. */
    static Socket phone(String mobile) throws Exception {
        Socket socket = IO.socket(System.getProperty("somos.server")).connect();
        CountDownLatch in = new CountDownLatch(1);
        socket.once("onLogin", args -> in.countDown());
        socket.emit("login", mobile, "1234");
        assertTrue(in.await(10, TimeUnit.SECONDS));
        return socket;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

}
