package com.tornevo.somos.finance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import access.AdminPermissions;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** What the finance tests share: the server state, a logged-in user, screens started as the app starts them. */
final class Finance {
    static final String ADMIN = "09120000001", ALI = "09120000005", REZA = "09120000006", MINA = "09120000007", NEDA = "09120000008";

    static String account(String mobile, String firstName, String lastName, String type, String bank) {
        return "{\"mobile\":\"" + mobile + "\",\"pin\":\"1234\",\"firstName\":\"" + firstName + "\",\"lastName\":\"" + lastName
                + "\",\"accountType\":\"" + type + "\",\"active\":true,\"permissions\":[16,17,18,23]" + bank + "}";
    }

    static final String BANK = ",\"cart\":\"6037991234567890\",\"accountNumber\":\"4455667788\",\"shaba\":\"120170000000004455667788\"";

    static String part(int type, int number, int amount, String operator, boolean finished) {
        return "{\"type\":" + type + ",\"number\":" + number + ",\"amount\":" + amount + ",\"published\":true,\"operator\":\""
                + operator + "\",\"done\":" + (finished ? amount : 0) + ",\"finished\":" + finished + "}";
    }

    /** A settlement; paid ones carry their payment, parts: what it settles ([code, type, number, count, mablagh]). */
    static String settlement(int code, String mobile, long mablagh, int payCode, String parts) {
        return "{\"tasviyehCode\":" + code + ",\"mobile\":\"" + mobile + "\",\"mablagh\":" + mablagh + ",\"requestDate\":\"1403/02/12\","
                + (payCode == 0 ? "\"paid\":false" : "\"paid\":true,\"payCode\":" + payCode + ",\"date\":\"1403/02/14\",\"time\":\"10:30\",\"info\":\"واریز " + code + "\"")
                + ",\"parts\":[" + parts + "]}";
    }

    /** Ali's paid settlement of his first part. */
    static final String PAID = settlement(5001, ALI, 15000, 9001, "{\"code\":2001,\"type\":1,\"number\":1,\"count\":30,\"mablagh\":15000}");

    /** Sara (admin); Ali, Reza, Mina (no bank account) and Neda; worship 2001 of Fatemeh Karimi with parts done by Ali and
     * Reza and Mina (rates 1000..4000, the member's share 50%): Ali earned 15,000 + 10,000, Reza 15,000, Mina 10,000;
     * then the given records. */
    static String state(String more) {
        return "{\"accounts\":[" + account(ADMIN, "Sara", "Ahmadi", "AdminA", BANK) + "," + account(ALI, "Ali", "Rahimi", "Operator", BANK)
                + "," + account(REZA, "Reza", "Karimi", "Operator", BANK) + "," + account(MINA, "Mina", "Sadeghi", "Operator", "")
                + "," + account(NEDA, "Neda", "Bagheri", "Operator", BANK) + "],"
                + "\"amvat\":[{\"code\":1001,\"fullName\":\"Fatemeh Karimi\",\"jens\":2}],\"worships\":[{\"code\":2001,\"amvatCode\":1001,"
                + "\"date\":\"1403/02/01\",\"step\":4,\"kinds\":[{\"type\":1,\"rate\":1000},{\"type\":2,\"rate\":2000},{\"type\":3,\"rate\":3000},"
                + "{\"type\":4,\"rate\":4000}],\"payments\":[{\"id\":1,\"mablagh\":300000,\"payCode\":5551,\"date\":\"1403/02/02\",\"time\":\"09:30\","
                + "\"inserter\":\"" + ADMIN + "\",\"accepted\":true}],\"parts\":[" + part(1, 1, 30, ALI, true) + "," + part(4, 2, 5, ALI, true) + ","
                + part(1, 3, 30, REZA, true) + "," + part(3, 4, 10, ALI, false) + "," + part(2, 5, 10, MINA, true) + "]}],"
                + "\"rates\":{\"namazRooz\":1000,\"namazAyat\":2000,\"roozeh\":3000,\"quran\":4000},"
                + "\"percents\":{\"one\":0.5,\"two\":0.2,\"three\":0.2,\"four\":0.1}," + more + "}";
    }

    /** The user logged in as the login reply leaves it. */
    static void login(String mobile, String fullName, String type) throws Exception {
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 2);   // a user logs in on a connected app
        JSONObject account = new JSONObject("{\"mobile\":\"" + mobile + "\",\"accountType\":\"" + type + "\",\"permissions\":[16,17,18,23]}");
        MainBaseActivity.userMobile = mobile;
        MainBaseActivity.userFullName = fullName;
        AdminPermissions.setAccount(account);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The texts of the last toast drawn by AppToast. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView());
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    /** The rows of a list, each as its texts. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** In the picker dialog now shown: sets its widget of the given type, then taps OK. */
    @SuppressWarnings("unchecked")
    static <T extends View> void pick(Class<T> widget, Consumer<T> set) {
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        set.accept((T) find(dialog.getWindow().getDecorView(), widget));
        dialog.findViewById(android.R.id.button1).performClick();
        idle(100);
    }

    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger drags the list up by dy pixels. */
    static void drag(View list, int dy) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int y = 300; y > 300 - dy; y -= 50) list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y - 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 300 - dy, 0));
    }
}
