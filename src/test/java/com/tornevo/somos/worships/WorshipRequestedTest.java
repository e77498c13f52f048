/*
 * Drives the requested worships screen against ServerStandIn, seeded once for the class with four
 * deceased persons and 26 requests. Requests 201-220 and 305 belong to another admin, with 201-220
 * at step 2 and each holding a payment. Requests 301-306 are spread over steps 1, 3 and 4, and 305
 * is finished. Each test logs in as the admin, opens the list through AdminsMenu as the app does,
 * acts on rows, menus and the publisher screen, and polls the list's fields until the server's
 * reply shows. The server data is shared and the tests run by name, so the publisher test moves
 * 306 to step 4 before rowButtons reads 302 and 303, and rowMenu, which deletes 301 and moves 303
 * and 304 back, runs last.
 */
package com.tornevo.somos.worships;

import static com.tornevo.somos.worships.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.*;
import com.tornevo.somos.activity.c_admins.c1_menu.*;
import com.tornevo.somos.activity.c_admins.c4_worships.*;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.*;

import app.socket.WorshipStep;
import app.ui.widget.AlertView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** W1-W3: the requested worships list (paging, search, filters), its row menu and row buttons (the menu's changes last). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WorshipRequestedTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        // Builds the other admin's requests 201-220, each at step 2 with one payment whose id is
        // its code plus 500 (201 gives 701), apart from the payment ids 1 to 3 used below.
        StringBuilder worships = new StringBuilder();
        for (int code = 201; code <= 220; code++) {   // another admin's requests, payments entered
            worships.append(String.format("{code: %d, amvatCode: 13, userMobile: '09120000002', step: 2, payments: [{id: %d, mablagh: 10}]},", code, code + 500));
        }
        // Screens.json turns the relaxed form into JSON; the trailing comma the loop leaves is
        // followed at once by 301's object, so the array stays valid.
        ServerStandIn.start(Screens.json("{amvat: [{code: 11, fullName: 'حسن رضایی', jens: 1}, {code: 12, fullName: 'زهرا کریمی', jens: 2},"
                + " {code: 13, fullName: 'محمد احمدی', jens: 1}, {code: 14, fullName: 'فاطمه نوری', jens: 2}], worships: [" + worships
                + "{code: 301, amvatCode: 11, userMobile: '09120000001', step: 1},"
                + "{code: 302, amvatCode: 12, userMobile: '09120000001', step: 1, payments: [{id: 1, mablagh: 5000, payCode: '77'}]},"
                + "{code: 303, amvatCode: 13, userMobile: '09120000001', step: 3, payments: [{id: 2, mablagh: 5000, accepted: true}]},"
                + "{code: 304, amvatCode: 14, userMobile: '09120000001', step: 4, parts: [{type: 1, number: 1, amount: 30, published: true}]},"
                + "{code: 305, amvatCode: 11, userMobile: '09120000002', step: 4, finished: true},"
                + "{code: 306, amvatCode: 13, userMobile: '09120000001', step: 3, kinds: [{type: 1, count: 70, period: 1, rate: 1000},"
                + " {type: 3, count: 1, period: 30, rate: 2000}], payments: [{id: 3, mablagh: 130000, accepted: true}]}]}"));
    }

    @Before
    public void admin() throws Exception {
        Screens.login(13, 14, 15, 16, 17, 26);
    }

    /**
     * Opens the list as a user does: the admin menu's button starts WorshipRequested, and follow
     * builds that screen from the intent the menu started.
     */
    private static WorshipRequested openList() throws Exception {
        AdminsMenu menu = Screens.open(AdminsMenu.class, new Intent());
        menu.findViewById(R.id.btn_WorshipRequested).performClick();
        WorshipRequested list = follow(menu, WorshipRequested.class);
        until(list::isLoading);
        return list;
    }

    /**
     * The row must be bound: findViewHolderForAdapterPosition gives null for a position not laid
     * out, so a row not yet loaded or off screen fails here.
     */
    private static View row(WorshipRequested list, long code) {
        for (int i = 0; i < list.worships.size(); i++) {
            if (list.worships.get(i).code == code) return list.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("no row " + code);
    }

    /** Scrolls down until every row is there: the rows scrolled into view ask for the next page. */
    private static void scrollToEnd(WorshipRequested list) throws Exception {
        // Each poll scrolls 100000 px, far past any page, so every newly bound last row asks for
        // the next page until all totalCount rows are loaded.
        until(() -> {
            list.binding.recyclerView.scrollBy(0, 100000);
            return list.worships.size() == list.totalCount;
        });
    }

    /**
     * Reads the loaded data rather than the views, so it works for rows off screen and gives null
     * once a row has left the list.
     */
    private static WorshipStep item(WorshipRequested list, long code) {
        return list.worships.stream().filter(w -> w.code == code).findFirst().orElse(null);
    }

    @Test
    public void listsNewestFirstPagesAndSearches() throws Exception {
        WorshipRequested list = openList();
        // The first page holds 10 of the 26 requests; the rest come as rows near the end are
        // bound.
        assertEquals(10, list.worships.size());
        scrollToEnd(list);
        // Newest first: the highest code, 306, heads the list.
        assertEquals(306, list.worships.get(0).code);
        assertEquals("عبادت 301  /   مرحوم حسن رضایی", ((TextView) row(list, 301).findViewById(R.id.tx_FullName)).getText().toString());
        assertEquals("پایان یافته", ((TextView) row(list, 305).findViewById(R.id.txFinished)).getText().toString());

        list.binding.searchViewMi.setText("کریمی");
        // Advances the main looper 1.5 seconds so the search the text change queued is sent; the
        // next line then polls for the reply.
        idle(1500);
        until(() -> list.worships.size() == 1);
        // Only 302 belongs to amvat 12, whose fullName contains the searched text.
        assertEquals(302, list.worships.get(0).code);
        assertFalse(list.binding.btnFilter.isEnabled());

        // The box cleared, the list is asked for again at once: a scroll before the reply binds no row of the old one.
        list.binding.searchViewMi.setText("احمدی");
        idle(1500);
        // 22 is the 20 requests 201-220 plus 303 and 306, all of amvat 13.
        until(() -> list.totalCount == 22);
        list.binding.searchViewMi.setText("");
        list.binding.recyclerView.scrollBy(0, 100000);
        // All 26 again once the box is empty.
        until(() -> list.totalCount == 26);
    }

    @Test
    public void filtersHideFinishedOthersAndUnpaidAndAreSaved() throws Exception {
        WorshipRequested list = openList();
        list.binding.btnFilter.performClick();
        assertTrue(list.getFilterMenu().showing);
        list.getFilterMenu().findViewWithTag("filter1").performClick();
        list.binding.recyclerView.scrollBy(0, 100000);   // before the reply: binds no row of the emptied list
        // 305 is the only finished request, so hiding finished ones leaves 26 - 1 = 25.
        until(() -> item(list, 305) == null && list.totalCount == 25);
        assertFalse(MainBaseActivity.preferDb.getBoolean("isShowFinishedWorships", true));
        pick(list.getFilterMenu(), "filter2");
        // Hiding other admins' requests takes away 201-220, leaving 301-304 and 306.
        until(() -> list.totalCount == 5);
        pick(list.getFilterMenu(), "filter3");
        // Hiding requests whose payment is not entered leaves three of those five, among them 303
        // and 306, whose payments are accepted.
        until(() -> list.totalCount == 3 && item(list, 303) != null && item(list, 306) != null);
        assertFalse(MainBaseActivity.preferDb.getBoolean("isShowPayNotInserted", true));

        WorshipRequested again = openList();   // the filters are read back from the preferences
        assertEquals(3, again.worships.size());
        assertFalse(again.showFinished || again.showOtherDefined || again.showPayNotInserted);
    }

    @Test
    public void rowMenuDeletesCancelsAndShowsDetails() throws Exception {
        WorshipRequested list = openList();
        row(list, 302).findViewById(R.id.panItemWorship).performClick();   // has a payment: not deleted
        assertTrue(list.menuBar.showing);
        pick(list.menuBar, "delete");
        AlertView alert = list.failAlert;
        until(() -> alert.getBinding().darkLayout.getVisibility() == View.VISIBLE);
        assertEquals("ناموفق", alert.getBinding().alertTitle.getText().toString());

        row(list, 301).findViewById(R.id.panItemWorship).performClick();
        pick(list.menuBar, "delete");
        // 301 has no payment, so it is deleted: 26 - 1 = 25.
        until(() -> item(list, 301) == null && list.totalCount == 25);
        row(list, 303).findViewById(R.id.panItemWorship).performClick();
        pick(list.menuBar, "cancelPayAccept");
        // Cancelling the acceptance moves 303 from step 3 back to step 2.
        until(() -> item(list, 303) != null && item(list, 303).step == 2);
        row(list, 304).findViewById(R.id.panItemWorship).performClick();
        pick(list.menuBar, "publishCancel");
        // Cancelling the publish moves 304 from step 4 back to step 3.
        until(() -> item(list, 304) != null && item(list, 304).step == 3);

        row(list, 304).findViewById(R.id.panItemWorship).performClick();
        pick(list.menuBar, "pu");
        // getNextStartedActivity takes the list's started intents one at a time, so this is the
        // intent the pick just started.
        Intent shares = shadowOf(list).getNextStartedActivity();
        assertEquals(WorshipDoingSubItems.class.getName(), shares.getComponent().getClassName());
        assertEquals(304, shares.getLongExtra("worshipCode", 0));
        assertEquals("فاطمه نوری", shares.getStringExtra("amvatFullName"));
        row(list, 304).findViewById(R.id.panItemWorship).performClick();
        pick(list.menuBar, "report");
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals(WorshipDoing.class.getName(), report.getComponent().getClassName());
        assertEquals(2, report.getIntExtra("Mode", 0));
        assertEquals(14, report.getLongExtra("amvatCode", 0));
    }

    @Test
    public void publisherSendsThePickedPartsAndTheListFollows() throws Exception {
        WorshipRequested list = openList();
        // 306 is at step 3 with two kinds and an accepted payment, so its publish button opens the
        // publisher.
        row(list, 306).findViewById(R.id.btn_Publish).performClick();
        WorshipPublisher publisher = follow(list, WorshipPublisher.class);
        until(() -> publisher.publishes.size() == 2);
        View days = part(publisher, 0), fasting = part(publisher, 1);
        assertEquals("0 از 3", count(days));
        days.findViewById(R.id.btnPlus).performClick();
        // Holding plus repeats it until the first part reaches its maximum of 3; one minus then
        // brings it to 2.
        hold(publisher, days.findViewById(R.id.btnPlus), () -> "3 از 3".equals(count(days)));
        days.findViewById(R.id.btnMinus).performClick();
        assertEquals("2 از 3", count(days));
        fasting.findViewById(R.id.btnPlus).performClick();
        // 2 of the first part plus 1 of the second.
        assertEquals("تعداد قسمت های انتشار: 3", publisher.binding.txTotal.getText().toString());
        publisher.binding.btnPublish.performClick();
        // A plain click only shows a hint; publishing needs a long press.
        assertEquals("جهت انتشار، لمس کنید و نگه دارید", Screens.toast());
        publisher.binding.btnPublish.performLongClick();
        until(publisher::isFinishing);
        assertEquals("انتشار با موفقیت انجام شد", Screens.toast());
        assertEquals(3, item(list, 306).step);   // one part is left

        row(list, 306).findViewById(R.id.btn_Publish).performClick();
        WorshipPublisher rest = follow(list, WorshipPublisher.class);
        until(() -> rest.publishes.size() == 1);
        View left = part(rest, 0);
        // Holding minus brings the remaining part to 0 of 1, and one plus then picks its single
        // unit.
        hold(rest, left.findViewById(R.id.btnMinus), () -> "0 از 1".equals(count(left)));
        assertEquals("0 از 1", count(left));
        left.findViewById(R.id.btnPlus).performClick();
        rest.binding.btnPublish.performLongClick();
        // With its last part published, 306 moves to step 4 and its publish button is disabled.
        until(() -> rest.isFinishing() && item(list, 306).step == 4);
        assertFalse(row(list, 306).findViewById(R.id.btn_Publish).isEnabled());
    }

    /**
     * Only a bound part can be read: findViewHolderForAdapterPosition gives null for a position
     * not laid out.
     */
    private static View part(WorshipPublisher publisher, int position) {
        return publisher.binding.recyclerParts.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String count(View part) {
        return ((TextView) part.findViewById(R.id.txCount)).getText().toString();
    }

    /** Touches and holds a +/- button until done, then lets it go; returns once the screen's timer, which repeats the
     * button, has run past it. */
    private static void hold(WorshipPublisher screen, View button, java.util.function.BooleanSupplier done) throws Exception {
        // Sends the down event to the button's own touch listener, as a finger would, before the
        // long click.
        shadowOf(button).getOnTouchListener().onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.performLongClick();
        until(done);
        // The up event reaches the same listener, so the screen learns the button is let go.
        shadowOf(button).getOnTouchListener().onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // java.util.Timer runs its tasks one after another on a single thread, so this task runs
        // only after the repeat task that was running at release; the latch waits up to 10 seconds
        // for it.
        CountDownLatch passed = new CountDownLatch(1);
        screen.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                passed.countDown();
            }
        }, 0);
        assertTrue(passed.await(10, TimeUnit.SECONDS));
        // The main looper then gets 10 ms to run anything queued meanwhile.
        idle(10);
    }

    @Test
    public void rowButtonsOpenTheScreensOfTheirStep() throws Exception {
        WorshipRequested list = openList();
        scrollToEnd(list);
        Class<?>[] screens = {Factor.class, PayImporter.class, PayAcceptor.class, WorshipPublisher.class};
        int[] buttons = {R.id.btn_factor, R.id.btn_insertPayData, R.id.btn_payAccept, R.id.btn_Publish};
        long[] codes = {305, 302, 214, 303};   // steps 4, 1, 2, 3
        for (int i = 0; i < 4; i++) {
            View button = row(list, codes[i]).findViewById(buttons[i]);
            // Each button is enabled on a row at its step, and its intent carries that row's code.
            assertTrue(button.isEnabled());
            button.performClick();
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(codes[i], intent.getLongExtra("worshipCode", 0));
        }
        // 302 is at step 1 and 303 at step 3, so the publish and pay-entry buttons are off on
        // them.
        assertFalse(row(list, 302).findViewById(R.id.btn_Publish).isEnabled());
        assertFalse(row(list, 303).findViewById(R.id.btn_insertPayData).isEnabled());
    }
}
