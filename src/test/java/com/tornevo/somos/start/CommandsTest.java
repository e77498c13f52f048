/*
 * Tests how a logged-in user's app reacts to commands the server sends after a system admin acts
 * on a separate connection. The state holds a Senior account used by admin(), four waiting
 * accounts (one per test, so the tests do not disturb each other) and settlement 77 of
 * 09120000008. Each test logs in through the PIN screen with loggedIn, sends one event through
 * admin, and checks the toast, the finished home or the restarted launcher. Methods run in name
 * order, so the test that deletes all members comes after the three whose names start with "a".
 */
package com.tornevo.somos.start;

import static com.tornevo.somos.start.Screens.next;
import static com.tornevo.somos.start.Screens.toast;
import static com.tornevo.somos.start.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.WaitingActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** S9: the server commands to one user, raised by an admin's action on a second connection. The eject test, which
 * empties the server, runs last. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommandsTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start("{\"accounts\": ["
                + "{\"mobile\": \"09120000009\", \"pin\": \"9999\", \"accountType\": \"Senior\", \"active\": true, \"permissions\": []},"
                + "{\"mobile\": \"09120000005\", \"pin\": \"5555\", \"accountType\": \"WaitingType\", \"active\": true, \"permissions\": []},"
                + "{\"mobile\": \"09120000006\", \"pin\": \"6666\", \"accountType\": \"WaitingType\", \"active\": true, \"permissions\": []},"
                + "{\"mobile\": \"09120000007\", \"pin\": \"7777\", \"accountType\": \"WaitingType\", \"active\": true, \"permissions\": []},"
                + "{\"mobile\": \"09120000008\", \"pin\": \"8888\", \"accountType\": \"WaitingType\", \"active\": true, \"permissions\": []}],"
                + "\"settlements\": [{\"tasviyehCode\": 77, \"mobile\": \"09120000008\", \"mablagh\": 50000, \"requestDate\": \"1403/01/01\", \"paid\": false}]}");
    }

    @Test
    public void aNewTypeStartsTheAppAgain() throws Exception {
        WaitingActivity home = loggedIn("09120000005", "5555");
        // This asks the server to change this user's account type. The app must show a toast,
        // finish the home and start MainActivity again.
        admin("changeAccountType", "09120000005", "", "09120000009", "مدیر", "WaitingType", "Operator");
        ServerStandIn.waitFor(() -> "عضویت شما توسط مدیر ارشد، تغییر یافت".equals(toast()));
        assertTrue(home.isFinishing());
        // The restart is looked for only after two seconds of main-looper time, so a delayed start
        // is included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The start is read from the application's shadow, not from the finished home.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDisabledUserIsSentToTheStart() throws Exception {
        WaitingActivity home = loggedIn("09120000006", "6666");
        admin("disableActiveState", "09120000006", "", "09120000009", "مدیر");
        ServerStandIn.waitFor(home::isFinishing);
        assertEquals(MainActivity.class.getName(), Screens.nextName(home));
    }

    @Test
    public void aPaidSettlementIsAnnounced() throws Exception {
        loggedIn("09120000008", "8888");
        // Settlement 77 belongs to 09120000008 in the state, so only this logged-in user is told
        // it was paid.
        admin("setPayInfo", 77, 123456, "1403/01/02", "10:00", "");
        ServerStandIn.waitFor(() -> "درخواست تسویه شما به شماره 77، توسط مدیر ارشد پرداخت گردید".equals(toast()));
    }

    @Test
    public void ejectedUsersLeaveTheApp() throws Exception {
        WaitingActivity home = loggedIn("09120000007", "7777");
        assertEquals("exit 0", Screens.exiting(() -> {
            // The wait's condition is never true, so the block keeps waiting while the eject
            // arrives. The assertion expects the trapped System.exit(0) to end it.
            admin("deleteAllMembers");
            ServerStandIn.waitFor(() -> false);
        }));
        assertTrue(home.isFinishing());
        // The ejected user's saved mobile is cleared to an empty string.
        assertEquals("", MainBaseActivity.preferDb.getString("mobile", null));
    }

    // The user's home after the login with the saved mobile and PIN.
    private static WaitingActivity loggedIn(String mobile, String pin) throws Exception {
        // A saved mobile makes the launcher show the PIN screen.
        MainActivity start = Screens.launch(mobile);
        ServerStandIn.waitFor(() -> start.findViewById(R.id.edtPin) != null);
        type(start, R.id.edtPin, pin);
        start.findViewById(R.id.btnLogin).performClick();
        // A successful login finishes the launcher and starts the user's home.
        ServerStandIn.waitFor(start::isFinishing);
        return next(start, WaitingActivity.class);
    }

    // The system admin logs in on a connection of its own and, once in, sends the event (a close flushes it first).
    private static void admin(String event, Object... args) throws Exception {
        Socket admin = IO.socket(System.getProperty("somos.server"));
        CountDownLatch in = new CountDownLatch(1);
        // The login listener is registered before connecting, so the reply cannot arrive unheard.
        admin.once("onLogin", answer -> in.countDown());
        admin.connect();
        admin.emit("login", "09120000009", "9999");
        // The event is sent only after the login reply, so the server receives it from the
        // logged-in Senior account.
        assertTrue(in.await(10, TimeUnit.SECONDS));
        admin.emit(event, args);
        admin.close();
    }
}
