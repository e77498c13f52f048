/*
 * Drives MainActivity through its launch under Robolectric, against a server started once for the
 * class, and checks each path the first screen can take. The paths are: connected and showing its
 * opening text, permissions denied and asked again, no saved mobile leading to SignUp1, and a
 * saved mobile leading to the pin form. grantedStart grants the permissions first and waits for
 * the version check. visibleTexts collects what a user could read. The connected test also writes
 * the screen's texts and a drawn picture under target. Tests read MainBaseActivity's static
 * connectionState and snackbar, which belong to the process rather than to one activity.
 */
package com.tornevo.somos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.SignUp1;

import app.ui.widget.CircularProgressView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (S1): the launcher runs against the server stand-in. Run alone (mvn -B test -Dtest=StartScreenTest) it is the
 * start command: it leaves the first screen's visible texts in target/start-screen.txt and its picture in
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenTest extends AgainstServerStandIn {
    /**
     * Starts the server once, before any activity is built; every test here depends on its answers
     * for the connection and the version check.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start();
    }

    @Test
    public void startsConnectedAndAsksForThePermissions() throws Exception {
        // setup() runs create, start, resume and makes the window visible, so the decor view has a
        // measured size when it is drawn below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The socket connects off the main thread, so connectionState is polled until it reaches
        // 2. The 500 ms idle then runs the main-thread work that the connection posted.
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The status view is looked up by the numeric id 1330; its immediate state must equal the
        // same 2 as connectionState.
        CircularProgressView status = activity.findViewById(1330);
        assertEquals(2, status.getImmediateState());
        assertFalse(MainBaseActivity.snackbar.getView().isShown());
        List<String> texts = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), texts);
        // The message prints every collected text, so a failure shows what was actually on screen.
        assertTrue(texts.toString(), texts.contains("خوش آمدید..."));

        // Files.write and FileOutputStream do not create folders, so target has to exist first.
        new File("target").mkdirs();
        Files.write(new File("target/start-screen.txt").toPath(), texts, StandardCharsets.UTF_8);
        View decor = activity.getWindow().getDecorView();
        // With NATIVE graphics the draw produces real pixels. At xhdpi's 2 pixels per dp, the
        // 360×640 dp screen set by the qualifiers is 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so compress ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void deniedPermissionsAreAskedAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After the dialog's No button, the shadow has recorded a permission request with request
        // code 1.
        activity.permissionChecker.permissionDialog.getBinding().alertButtonNo.performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric does not answer the request by itself, so the result is fed in by hand; each
        // of the three entries is -1, PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1, activity.permissionChecker.permissions, new int[]{-1, -1, -1});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> texts = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), texts);
        // Once denied, the screen must show both error texts and must no longer show the opening
        // text.
        assertTrue(texts.toString(), texts.contains("خـــطا") && texts.contains("صدور دسترسی ها") && !texts.contains("خوش آمدید..."));
        assertFalse(activity.permitted);
    }

    @Test
    public void withoutASavedMobileOpensSignUp() throws Exception {
        MainActivity activity = grantedStart();
        // With no mobile saved, the activity starts SignUp1 and finishes; waiting for isFinishing
        // ensures the start has been recorded before it is read.
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(SignUp1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASavedMobileAsksForThePin() throws Exception {
        // The file is somos with mode 0, MODE_PRIVATE. commit writes synchronously, so the mobile
        // is stored before MainActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("somos", 0).edit().putString("mobile", "09121234567").commit();
        MainActivity activity = grantedStart();
        // The pin field exists only once the login layout is shown, so its presence marks that
        // step.
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.edtPin) != null);
        assertEquals("09121234567", ((TextView) activity.findViewById(R.id.txMobile)).getText().toString());
        EditText pin = activity.findViewById(R.id.edtPin);
        // A two-digit pin breaks the four-digit rule, and the refusal appears as the field's
        // error.
        pin.setText("12");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("رمز عبور باید یک عدد 4 رقمی باشد", String.valueOf(pin.getError()));
    }

    // With the permissions granted, the start goes on once the server stand-in answers checkVersion.
    private static MainActivity grantedStart() throws InterruptedException {
        // All five permissions are granted on the application shadow before the activity is built,
        // so the checker finds them held and sets permitted during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.permitted);
        ServerStandIn.waitFor(() -> activity.versionChecked);
        return activity;
    }

    /**
     * Walks the view tree depth-first in child order and appends each readable text to texts.
     */
    private static void visibleTexts(View view, List<String> texts) {
        // A view that is INVISIBLE, GONE or fully transparent ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field contributes its hint instead, and a view with neither text nor hint
            // adds nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
