/*
 * Tests the operator's part screen, WorshipDo, opened from a home button once the server has sent
 * the part's title. Each test reads the screen's counts, limits and timings as text and taps the
 * add button. It then waits for the counts the server's answer produces. Progress is reported to
 * an admin watching on a second socket. The timing rules in the state are a 60-minute daily
 * window, with 40 minutes per daily prayer, 5 per prayer of signs and 25 per juz. Operators earn
 * half the rate.
 */
package com.tornevo.somos.operators;

import static com.tornevo.somos.operators.Operators.OPERATOR;
import static com.tornevo.somos.operators.Operators.part;
import static com.tornevo.somos.operators.Operators.worship;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.d_operators.d2_worship_do.WorshipDo;
import com.tornevo.somos.activity.e_com.e1_worship_channel.WorshipChannel;

import app.socket.SocketClient;

import io.socket.client.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/** O3: the operator's part, opened from their home: its counts and limits; one unit added moves the admins' doing reports. */
@RunWith(RobolectricTestRunner.class)
public class WorshipDoTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        // The day's window is 60 minutes: a daily prayer takes 40, a juz of Quran 25.
        ServerStandIn.start(Operators.state(worship(2001, 1001, part(1, 1, 5, true, OPERATOR, 0), part(3, 1, 1, true, OPERATOR, 0))
                + "," + worship(2002, 1002, part(4, 1, 30, true, OPERATOR, 2), part(2, 1, 10, true, OPERATOR, 0))));
    }

    @Test
    public void addingOneUnitMovesTheCountsAndTheAdminsProgress() throws Exception {
        OperatorMenu menu = Operators.home();
        Socket admin = Operators.phone(Operators.ADMIN);
        // A blocking queue passes the admin's reports from the socket's thread to the test, which
        // polls it with a timeout.
        ArrayBlockingQueue<String> reports = new ArrayBlockingQueue<>(4);
        admin.on("onAddToValue2", args -> reports.add("2:" + args[0]));
        admin.on("onAddToValue3", args -> reports.add("3:" + args[0]));
        // The admin joins the doing report so it receives the add-to-value events.
        admin.emit("joinWorshipDoingReport");
        WorshipDo doing = open(menu, menu.bi.btnQuran, "مرحوم Hasan Saberi").get();
        // There are 30 juz at rate 4000, and half of that is the operator's, so the fee is 30×2000
        // = 60,000. With 2 done the amount is 4,000 and 28 are left. One juz takes 25 minutes of
        // the 60-minute window.
        assertEquals("30  جزء    حق عبادت (60,000 تومان) | 2  جزء | 28  جزء | 4,000  تومان | مدت تلاوت هر جزء: | 01:00 | 01:00 | 25 دقیقه",
                texts(doing, R.id.txFee, R.id.txCountDone, R.id.txCountLeft, R.id.txAmount, R.id.txDurationLabel, R.id.txAllowed,
                        R.id.txRemaining, R.id.txDuration));

        doing.findViewById(R.id.btnAdd).performClick();
        ServerStandIn.waitFor(() -> Operators.text(doing, R.id.txCountDone).equals("3  جزء"));
        // After one more juz, 3 are done and 27 left. The amount is 3×2000 = 6,000, and the
        // remaining time is 60−25 = 35 minutes.
        assertEquals("27  جزء | 6,000  تومان | 00:35", texts(doing, R.id.txCountLeft, R.id.txAmount, R.id.txRemaining));
        // Advancing one second lets the progress arc finish its animation before the sweep is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 3 of 30 done gives 3/30 × 360 = 36 degrees.
        assertEquals(36f, doing.bi.progress.sweepAngle, 0.5f);
        // the bar over the track (less its 6 dp margin) shows the 27 of 30 still left
        float track = doing.bi.progressBack.getWidth() - 6 * doing.getResources().getDisplayMetrics().density;
        assertEquals((int) (27 / 30.0 * track), doing.bi.txProgress.getLayoutParams().width, 1);
        // The admin receives event 2 and then event 3, each carrying worship code 2002.
        assertEquals("2:2002", reports.poll(10, TimeUnit.SECONDS));
        assertEquals("3:2002", reports.poll(10, TimeUnit.SECONDS));
        admin.close();

        doing.findViewById(R.id.btnHelp).performClick();
        assertEquals(View.VISIBLE, doing.helpAlert.getBinding().darkLayout.getVisibility());
    }

    @Test
    public void theDaysLimitStopsAddingAndTheLastUnitFinishesThePart() throws Exception {
        OperatorMenu menu = Operators.home();
        ActivityController<WorshipDo> daily = open(menu, menu.bi.btnNamazYom, "مرحومه Fatemeh Karimi");
        // A daily prayer takes 40 minutes of the 60-minute window.
        assertEquals("01:00 | 40 دقیقه", texts(daily.get(), R.id.txRemaining, R.id.txDuration));
        add(daily.get(), "1  روز");
        // After one prayer, 60−40 = 20 minutes are left, which is too little for another 40-minute
        // prayer.
        assertEquals("00:20", Operators.text(daily.get(), R.id.txRemaining));
        // Refused, the part is asked for again and shows the same count.
        ArrayBlockingQueue<Object> shown = new ArrayBlockingQueue<>(1);
        // A one-time listener on the app's own socket catches the screen asking the server for the
        // part again after the refusal.
        SocketClient.socket.once("onGetDoingItem", args -> shown.add(args[0]));
        daily.get().findViewById(R.id.btnAdd).performClick();
        ServerStandIn.waitFor(() -> !shown.isEmpty());
        assertEquals("1  روز", Operators.text(daily.get(), R.id.txCountDone));
        // The first screen is destroyed before the next is opened from the same home.
        daily.pause().stop().destroy();

        // Fasting: one day a day; its only day done, the part is finished and the button leads to the channel.
        ActivityController<WorshipDo> fasting = open(menu, menu.bi.btnRoozeh, "مرحومه Fatemeh Karimi");
        // The fasting part allows one unit a day, and its size is also one.
        assertEquals("1 مرتبه | 1 مرتبه", texts(fasting.get(), R.id.txAllowed, R.id.txRemaining));
        add(fasting.get(), "1  روز");
        // Adding its only day finishes the part, so nothing is left and no units remain for the
        // day.
        assertEquals("0  روز | 0 مرتبه", texts(fasting.get(), R.id.txCountLeft, R.id.txRemaining));
        fasting.pause().stop().destroy();
        menu.bi.btnRoozeh.performClick();
        ServerStandIn.started(menu, WorshipChannel.class);
        // With the fasting part finished, the home has no unfinished fasting part to open.
        assertEquals("روزه در دست انجام ندارید. از کانال عبادات انتخاب نمائید", ServerStandIn.toast());
    }

    @Test
    public void afterTheServerIsBackATapIsStillCounted() throws Exception {
        // Logged in on the PIN screen, as the app starts with a saved mobile.
        MainActivity start = ServerStandIn.loginOnPinScreen(OPERATOR, "1234");
        OperatorMenu menu = ServerStandIn.next(start, OperatorMenu.class);
        WorshipDo doing = open(menu, menu.bi.btnNamazAyat, "مرحوم Hasan Saberi").get();

        ServerStandIn.restart();
        // Waiting first for the connection to drop makes sure the next wait sees the reconnection,
        // not the old connection still up.
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState != 2);
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 2);
        // The tap after reconnecting is counted on the prayer-of-signs part of worship 2002.
        add(doing, "1  نماز");
    }

    // The part behind a worship-type button of the home, once its title is shown.
    private static ActivityController<WorshipDo> open(OperatorMenu menu, View button, String title) throws Exception {
        button.performClick();
        ActivityController<WorshipDo> doing = Robolectric.buildActivity(WorshipDo.class, ServerStandIn.started(menu, WorshipDo.class)).setup();
        // The title is filled only after the server answers, so the counts are read only once it
        // shows the expected deceased.
        ServerStandIn.waitFor(() -> Operators.text(doing.get(), R.id.txTitle).equals(title));
        return doing;
    }

    private static void add(WorshipDo doing, String done) throws Exception {
        doing.findViewById(R.id.btnAdd).performClick();
        ServerStandIn.waitFor(() -> Operators.text(doing, R.id.txCountDone).equals(done));
    }

    /**
     * This joins the texts of the given views in order, separated by " | ".
     */
    private static String texts(WorshipDo doing, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) all.append(all.length() > 0 ? " | " : "").append(((TextView) doing.findViewById(id)).getText());
        return all.toString();
    }
}
