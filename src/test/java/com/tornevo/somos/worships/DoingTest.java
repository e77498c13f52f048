/*
 * Tests the admin's worship progress report, the operators' shares of one worship and the timing
 * settings under Robolectric. The ServerStandIn is seeded once with an admin, two operators, two
 * amvat entries, timing values and worships 501, 502 (finished) and 503. Before each test the
 * admin logs in, and openReport goes through AdminsMenu to WorshipDoing and waits for the two
 * unfinished worships. name reads a row's title through its view holder, and pull sends a downward
 * drag so that the swipe-refresh asks the server again. Every list check waits with until for the
 * server's replies to fill the list.
 */
package com.tornevo.somos.worships;

import static com.tornevo.somos.worships.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c1_menu.*;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.*;
import com.tornevo.somos.activity.c_admins.c6_worship_zarfiyat_setter.*;

import app.socket.SocketClient;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.concurrent.CountDownLatch;

/** W8-W10: the doing report (both modes, live progress), the operators' shares of one worship, the timing settings. */
@RunWith(RobolectricTestRunner.class)
public class DoingTest extends AgainstServerStandIn {
    /**
     * This operator took part 1 of worship 501, and the shares test expects its number in the call
     * and SMS intents.
     */
    static final String OPERATOR = "09130000001";

    @BeforeClass
    public static void startServer() throws Exception {
        // Worship 502 is finished, so it shows only when the report includes finished worships;
        // 501 and 503 both belong to amvat 21.
        ServerStandIn.start(Screens.json("{accounts: [{mobile: '09120000001', pin: '1234', firstName: 'مدیر', lastName: 'اول', accountType: 'AdminA',"
                + " active: true, permissions: [17, 22, 25]}, {mobile: '" + OPERATOR + "', pin: '1111', firstName: 'علی', lastName: 'کاظمی',"
                + " accountType: 'Operator', active: true}, {mobile: '09130000003', pin: '3333', firstName: 'سارا', lastName: 'امینی',"
                + " accountType: 'Operator', active: true}], amvat: [{code: 21, fullName: 'رضا موسوی', jens: 1}, {code: 22, fullName: 'مریم صادقی', jens: 2}],"
                + " timing: {window: 300, namazRooz: 20, namazAyat: 10, quran: 30}, worships: ["
                + "{code: 501, amvatCode: 21, step: 4, kinds: [{type: 1, count: 60, rate: 1000}], parts: [{type: 1, number: 1, amount: 30, published: true,"
                + " operator: '" + OPERATOR + "', done: 10}, {type: 1, number: 2, amount: 30, published: true, done: 0}]},"
                + "{code: 502, amvatCode: 22, step: 4, finished: true, parts: [{type: 4, number: 1, amount: 30, published: true, operator: '09130000002',"
                + " done: 30, finished: true}]},"
                + "{code: 503, amvatCode: 21, step: 4, parts: [{type: 2, number: 1, amount: 10, published: true, operator: '09130000003', done: 2}]}]}"));
    }

    @Before
    public void admin() throws Exception {
        // Logs in with the same three permission codes that the seeded admin holds.
        Screens.login(17, 22, 25);
    }

    private static WorshipDoing openReport() throws Exception {
        AdminsMenu menu = open(AdminsMenu.class, new Intent());
        menu.findViewById(R.id.btn_WorshipDoingReport).performClick();
        WorshipDoing report = follow(menu, WorshipDoing.class);
        // The two rows are 501 and 503; 502 is left out because it is finished.
        until(() -> report.items.size() == 2);
        return report;
    }

    private static String name(WorshipDoing report, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // position must be on screen.
        View row = report.bi.recyclerViewC10.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.txFullNameC10)).getText().toString();
    }

    /** A finger pulls the list down and lets go. */
    private static void pull(View swipe) {
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, which makes them one gesture: it starts at y 10
        // and moves 390 pixels down.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void reportListsSearchesShowsFinishedAndRefreshes() throws Exception {
        WorshipDoing report = openReport();
        // 503 is listed before 501, and the title joins the worship code with the amvat's name.
        assertEquals("عبادت 503  /   مرحوم رضا موسوی", name(report, 0));
        // Worship 501 has done 10, which matches its parts' 10 + 0, and total 60, which matches
        // its two parts of 30.
        assertEquals(10, report.items.get(1).done);
        assertEquals(60, report.items.get(1).total);

        // The name matches only amvat 22, whose worship 502 is finished, so the list goes empty
        // and the not-found text shows until finished worships are included.
        report.bi.searchViewC10.setText("صادقی");
        // Advances the main looper 1.5 s so that any search started after a delay has run.
        idle(1500);
        until(() -> report.items.isEmpty() && report.bi.txNotFoundC10.getVisibility() == View.VISIBLE);
        report.bi.switchShowFinished.setChecked(true);
        until(() -> report.items.size() == 1);
        assertEquals("عبادت 502  /   مرحومه مریم صادقی", name(report, 0));

        pull(report.bi.swipeRefresh1C10);   // the list is asked again from the start
        // The refresh empties the list at once, before the reply refills it with the one row that
        // still matches.
        assertTrue(report.items.isEmpty());
        until(() -> report.items.size() == 1);
    }

    @Test
    public void progressFollowsTheOperatorsReports() throws Exception {
        SocketClient.socket.emit("login", Screens.ADMIN, "1234");
        WorshipDoing report = openReport();
        // A second socket acts as the operator, connected to the address held in the somos.server
        // system property.
        Socket operator = IO.socket(URI.create(System.getProperty("somos.server")));
        try {
            operator.connect();
            operator.emit("login", "09130000003", "3333");
            // Worship 503's part starts with done 2, so after addToValue the report's first row
            // must show 3 without any refresh.
            operator.emit("getDoingItem", 503, 2, "09130000003");   // the operator's WorshipDo screen, then one more unit
            operator.emit("addToValue", 503);
            until(() -> report.items.size() == 2 && report.items.get(0).done == 3);
        } finally {
            // Closing the operator's socket in finally keeps it from staying connected after a
            // failed wait.
            operator.close();
        }
    }

    @Test
    public void modeTwoShowsTheWorshipsOfOneDeceased() throws Exception {
        // Mode 2 with amvatCode 21 lists that amvat's worships, 501 and 503, and hides the search
        // field.
        WorshipDoing report = open(WorshipDoing.class, new Intent().putExtra("Mode", 2).putExtra("amvatCode", 21L));
        until(() -> report.items.size() == 2);
        assertEquals(View.GONE, report.bi.searchViewC10.getVisibility());
        CountDownLatch asked = new CountDownLatch(1);
        // The listener is registered before the pull so the reply cannot arrive unseen; once
        // removes the listener after one reply.
        SocketClient.socket.once("onGetItemsDoingForAmvatCode", args -> asked.countDown());
        pull(report.bi.swipeRefresh1C10);   // the list is asked again, its two rows kept meanwhile
        until(() -> asked.getCount() == 0 && report.items.size() == 2);
        assertEquals(503, report.items.get(0).code);
    }

    @Test
    public void sharesShowTheirOperatorsAndTheRowMenuActs() throws Exception {
        WorshipDoing report = openReport();
        // Row 1 is worship 501.
        report.bi.recyclerViewC10.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.panItemWorship).performClick();
        WorshipDoingSubItems shares = follow(report, WorshipDoingSubItems.class);
        // The two parts are part 1, taken by OPERATOR with 10 of 30 done, and part 2, which nobody
        // has taken.
        until(() -> shares.items.size() == 2);
        assertEquals("عبادت 501 / مرحوم رضا موسوی", text(shares, R.id.txTitle2_c10));
        View taken = shares.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("نماز یومیه 1", ((TextView) taken.findViewById(R.id.txWorshipType2_C10)).getText().toString());
        assertEquals("سهم ادا شده:  10 روز   از   30 روز", ((TextView) taken.findViewById(R.id.txSahm2_C10)).getText().toString());
        assertEquals("نام عامل: علی کاظمی", ((TextView) taken.findViewById(R.id.txAcceptorName2_C10)).getText().toString());
        assertEquals("(در حال انجام)", ((TextView) taken.findViewById(R.id.txStat2_C10)).getText().toString());

        shares.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.panSubItems_C10).performClick();
        assertFalse(shares.menuView.findViewWithTag("call").isEnabled());   // nobody took it yet
        // The menu is hidden before it is opened for another row.
        shares.menuView.hideMenu();
        taken.findViewById(R.id.panSubItems_C10).performClick();
        assertTrue(shares.menuView.findViewWithTag("call").isEnabled());
        pick(shares.menuView, "call");
        Intent call = shadowOf(shares).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + OPERATOR, call.getDataString());
        taken.findViewById(R.id.panSubItems_C10).performClick();
        pick(shares.menuView, "sms");
        assertEquals("smsto:" + OPERATOR, shadowOf(shares).getNextStartedActivity().getDataString());

        taken.findViewById(R.id.panSubItems_C10).performClick();
        // Cancelling removes the operator from part 1; the shares reload with acceptorMobile null,
        // and the toast reports success.
        pick(shares.menuView, "cancel");
        until(() -> shares.items.size() == 2 && shares.items.get(0).acceptorMobile == null);
        assertEquals("موفق", toast());
        CountDownLatch asked = new CountDownLatch(1);
        SocketClient.socket.once("onGetSubItem", args -> asked.countDown());
        pull(shares.binding.swipeRefresh);   // the shares are asked again
        until(() -> asked.getCount() == 0 && shares.items.size() == 2);
    }

    @Test
    public void timingIsLoadedAdjustedAndSaved() throws Exception {
        AdminsMenu menu = open(AdminsMenu.class, new Intent());
        // The timing settings are reached through the menu item tagged WorshipTimeSetting.
        menu.findViewById(R.id.btn_Menu).performClick();
        pick(menu.getWindow().getDecorView(), "WorshipTimeSetting");
        WorshipZarfiyatSetter setter = follow(menu, WorshipZarfiyatSetter.class);
        // The seeded window of 300 reads 05:00, and namazRooz 20 and quran 30 fill the first and
        // fourth times.
        until(() -> "05:00".equals(text(setter, R.id.txTimeMax)));
        assertEquals("20 دقیقه", text(setter, R.id.txTimeW1));
        assertEquals("30 دقیقه", text(setter, R.id.txTimeW4));

        ((SeekBar) setter.findViewById(R.id.seekBarW1)).setProgress(15);
        // Progress 15 reads 30 minutes, and the 10 shown equals the window of 300 divided by that
        // new 30.
        assertEquals("30 دقیقه", text(setter, R.id.txTimeW1));
        assertTrue(text(setter, R.id.txTimeForWorship).contains("10 نماز یومیه"));
        ((SeekBar) setter.findViewById(R.id.seekBarMaxTime)).setProgress(58);
        setter.findViewById(R.id.txTimeMax).performClick();   // up to the next 5 minutes
        assertEquals("05:00", text(setter, R.id.txTimeMax));
        // Saving finishes the screen with a success toast.
        setter.findViewById(R.id.btn_save_worship_zarfiyat).performClick();
        until(setter::isFinishing);
        assertEquals("موفق", toast());

        // A new screen loads its values from the server, so reading 30 minutes here shows that the
        // change was stored.
        WorshipZarfiyatSetter again = open(WorshipZarfiyatSetter.class, new Intent());
        until(() -> "30 دقیقه".equals(text(again, R.id.txTimeW1)));
    }
}
