package com.tornevo.somos.worships;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import access.AdminPermissions;

import com.tornevo.somos.R;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the worships tests share: the logged-in admin, opening screens as the app does, reading what they show. */
final class Screens {
    static final String ADMIN = "09120000001";

    /** The state an admin's login leaves (MainScreenFragment's login reply): AdminA with the given permissions. */
    static void login(int... permissions) throws Exception {
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 2);   // a user logs in on a connected app
        JSONArray granted = new JSONArray();
        for (int p : permissions) granted.put(p);
        JSONObject account = new JSONObject().put("mobile", ADMIN).put("firstName", "مدیر").put("lastName", "اول")
                .put("accountType", "AdminA").put("permissions", granted);
        AdminPermissions.setAccount(account);
        MainBaseActivity.userMobile = ADMIN;
        MainBaseActivity.userFullName = "مدیر اول";
        MainBaseActivity.preferDb = RuntimeEnvironment.getApplication().getSharedPreferences("somos", Context.MODE_PRIVATE);
    }

    /** JSON from a shorter form: bare keys and single quotes ({code: 1, name: 'x'}). */
    static String json(String relaxed) {
        return relaxed.replaceAll("([{,]\\s*)(\\w+):", "$1'$2':").replace('\'', '"');
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, long worshipCode) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("worshipCode", worshipCode));
    }

    /** The screen that `from` started last, opened with its intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return open(type, intent);
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        ServerStandIn.waitFor(done);
    }

    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Picks an item of a MenuView (the row tagged tag) and lets its delayed selection run. */
    static void pick(View menu, String tag) {
        menu.findViewWithTag(tag).performClick();
        idle(500);
    }

    /** The first view of a type in a view tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
