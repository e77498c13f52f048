package com.tornevo.somos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.socket.SocketClient;

import io.socket.thread.EventThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;

/** Base of the test classes that start the server stand-in (ServerStandIn.start in their @BeforeClass). */
public abstract class AgainstServerStandIn {
    @AfterClass
    public static void stopServer() {
        ServerStandIn.stop();
    }

    /** Closes the app's socket, waits for its thread to pass on what it had, and runs that on the main looper; the
     * screens left stop listening to connection changes, and the next test's app starts logged out. No reply of one
     * test reaches the next. */
    @After
    public void closeSocket() throws Exception {
        SocketClient.socket.close();
        SocketClient.listeners.clear();
        SocketClient.login = null;
        CountDownLatch passed = new CountDownLatch(1);
        EventThread.exec(passed::countDown);
        assertTrue(passed.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
