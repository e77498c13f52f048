package com.tornevo.somos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.somos.activity.a_main.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the server stand-in (node stubs/server/server.js) on a free loopback port: call start() in @BeforeClass,
 * before Robolectric creates the App, which connects to the address in somos.server. */
public final class ServerStandIn {
    private static Process process;
    private static String initial;   // the running server's initial state, for restart()

    /** Starts the server once and points the app at it (system property somos.server); returns its address. */
    public static synchronized String start() throws IOException {
        return start("{}");
    }

    /** The same, with the server's initial state (JSON, see stubs/server/server.js). */
    public static synchronized String start(String state) throws IOException {
        return start(state, "0");
    }

    // The same on that port ("0": a free one).
    private static synchronized String start(String state, String port) throws IOException {
        if (process == null) {
            initial = state;
            ProcessBuilder builder = new ProcessBuilder("node", "stubs/server/server.js", port).redirectErrorStream(true);
            builder.environment().put("SOMOS_STATE", state);
            process = builder.start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            do {
                line = out.readLine();
            } while (line != null && !line.startsWith("listening "));
            if (line == null) {
                stop();
                throw new IOException("the server stand-in did not start");
            }
            System.setProperty("somos.server", "http://127.0.0.1:" + line.substring(10).trim());
            // The server's log is read on so that it never blocks on a full pipe.
            Thread drain = new Thread(() -> {
                try {
                    while (out.readLine() != null) { }
                } catch (IOException ignored) { }
            });
            drain.setDaemon(true);
            drain.start();
            Runtime.getRuntime().addShutdownHook(new Thread(ServerStandIn::stop));
        }
        return System.getProperty("somos.server");
    }

    /** Stops the server and starts it again on the same port with the same initial state: connections drop, then come back. */
    public static synchronized void restart() throws Exception {
        Process old = process;
        stop();
        old.waitFor();
        start(initial, System.getProperty("somos.server").replaceAll(".*:", ""));
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }

    /** The launcher as the app starts with a saved mobile, its permissions granted: the PIN is typed and sent. */
    public static MainActivity loginOnPinScreen(String mobile, String pin) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("somos", 0).edit().putString("mobile", mobile).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> start.findViewById(R.id.edtPin) != null);
        ((TextView) start.findViewById(R.id.edtPin)).setText(pin);
        start.findViewById(R.id.btnLogin).performClick();
        return start;
    }

    /** The intent of the screen that from starts next (its class must be the one expected). */
    public static Intent started(Activity from, Class<?> screen) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that from starts next, started with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The text of the last toast, plain or drawn by AppToast. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView());
    }

    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Idles the main looper (where socket replies are posted) until done holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out waiting", idleUntil(done, 10000));
    }

    /** Idles the main looper until done holds or millis have passed; returns done. */
    public static boolean idleUntil(BooleanSupplier done, int millis) throws InterruptedException {
        for (int i = 0; i < millis / 25 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
