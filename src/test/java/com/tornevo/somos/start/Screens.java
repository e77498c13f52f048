package com.tornevo.somos.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevo.somos.R;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests of the start area share: screens started as the app starts them, typing, toasts. */
final class Screens {
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that activity started, started in turn (its class must be the one expected). */
    static <T extends Activity> T next(Activity activity, Class<T> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + intent);
        }
        return start(screen, intent);
    }

    /** The class name of the screen that activity started last. */
    static String nextName(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The texts a user sees on the screen, one a line. */
    static String shown(View view) {
        if (!view.isShown()) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    interface Action {
        void run() throws Exception;
    }

    /** Runs action with System.exit trapped; returns "exit <status>", or null when it did not exit. */
    static String exiting(Action action) throws Exception {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return null;
        } catch (SecurityException exit) {
            return exit.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The launcher with its permissions granted and a saved mobile ("" for none), once the version is checked. */
    static MainActivity launch(String mobile) throws InterruptedException {
        saved(mobile);
        MainActivity activity = start(MainActivity.class, null);
        ServerStandIn.waitFor(() -> activity.versionChecked);
        return activity;
    }

    /** The mobile saved as SignUp2 saves it, and the launcher's permissions granted. */
    static void saved(String mobile) {
        MainBaseActivity.userMobile = mobile;
        RuntimeEnvironment.getApplication().getSharedPreferences("somos", 0).edit().putString("mobile", mobile).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
    }
}
