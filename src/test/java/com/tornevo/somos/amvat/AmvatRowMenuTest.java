/*
 * Tests the list's row menu against four deceased. Has Worship is named by worship 8, Has Pay by
 * worship 9 which carries a payment, Other Owner is registered by another mobile, and Delete Me
 * has neither worships nor payments. Screens.menu taps a row, taps the item with the given tag if
 * it is enabled, and idles past the menu's fade. The tests then read the list, the last toast or
 * the intent the list started. The last test logs in as Senior with an empty permission list to
 * see which items that role keeps.
 */
package com.tornevo.somos.amvat;

import static com.tornevo.somos.amvat.Screens.at;
import static com.tornevo.somos.amvat.Screens.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;
import com.tornevo.somos.activity.c_admins.c3_amvat.WorshipCreator;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** M4: the row menu of the deceased list: delete, call the relatives, worship report, add worship. */
@RunWith(RobolectricTestRunner.class)
public class AmvatRowMenuTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(Screens.state(Screens.amvat(1, "Has Worship", Screens.ADMIN) + ","
                + Screens.amvat(2, "Has Pay", Screens.ADMIN) + "," + Screens.amvat(3, "Other Owner", "09350000000") + ","
                + Screens.amvat(4, "Delete Me", Screens.ADMIN), "{\"code\":8,\"amvatCode\":1,\"payments\":[]},"
                + "{\"code\":9,\"amvatCode\":2,\"payments\":[{\"id\":1,\"mablagh\":5000}]}"));
    }

    @Test
    public void deleteBlinksTheRowAndTakesItOutUnlessItHasWorshipsOrPayments() throws Exception {
        Screens.login("AdminA");
        AmvatActivity list = Screens.openList();
        // The count is taken before the delete so the drop by one can be checked against both the
        // rows and totalCount.
        int total = list.totalCount;
        View row = Screens.row(list, at(list, "Delete Me"));
        menu(list, at(list, "Delete Me"), "delete");
        // Row taps are off while the row dims (its frames step with the clock here), then the row goes.
        ShadowChoreographer.setPaused(true);
        ServerStandIn.waitFor(() -> !list.isFirstLoad);
        float dimmest = 1f;
        // Thirty steps of 100 ms sample three seconds of the blink; the lowest alpha seen must be
        // 0.2 within 0.05.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            dimmest = Math.min(dimmest, row.getAlpha());
        }
        assertEquals(0.2f, dimmest, 0.05f);
        assertEquals(-1, at(list, "Delete Me"));
        assertTrue(list.isFirstLoad);
        assertEquals(total - 1, Screens.rows(list));
        assertEquals(total - 1, list.totalCount);

        // Both refusals must leave the list exactly one row short, from the first delete only.
        menu(list, at(list, "Has Worship"), "delete");
        ServerStandIn.waitFor(() -> ServerStandIn.toast().equals("حذف این مورد به دلیل وجود آیتم عبادت، ممکن نیست"));
        menu(list, at(list, "Has Pay"), "delete");
        ServerStandIn.waitFor(() -> ServerStandIn.toast().equals("حذف این مورد به دلیل وجود آیتم پرداخت، ممکن نیست"));
        assertEquals(total - 1, Screens.rows(list));
    }

    @Test
    public void callReportAndAddWorshipOpenTheirScreensForTheRow() throws Exception {
        Screens.login("AdminA");
        AmvatActivity list = Screens.openList();
        menu(list, at(list, "Has Pay"), "call");
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Screens.amvat gives every deceased the relatives' mobile 09351112233, so the dial intent
        // carries that number.
        assertEquals("tel:09351112233", call.getDataString());

        menu(list, at(list, "Has Pay"), "report");
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals(WorshipDoing.class.getName(), report.getComponent().getClassName());
        // The default passed for Mode is 1, so reading 2 proves the list set it; amvatCode 2 is
        // Has Pay's code.
        assertEquals(2, report.getIntExtra("Mode", 1));
        assertEquals(2L, report.getLongExtra("amvatCode", -1));

        menu(list, at(list, "Has Pay"), "addWorship");
        WorshipCreator creator = Screens.next(list, WorshipCreator.class);
        assertEquals(2L, creator.code);
        assertEquals("ثبت عبادت جهت مرحومه Has Pay", creator.binding.textViewTitle.getText().toString());
    }

    @Test
    public void menuFollowsTheRoleAndThePermissions() throws Exception {
        Screens.login("Senior", "[]");
        AmvatActivity list = Screens.openList();
        // A Senior without permissions still sees delete on another owner's row, but disabled, so
        // menu taps nothing and the menu stays open.
        assertFalse(menu(list, at(list, "Other Owner"), "delete").isEnabled());
        // The menu is closed by hand before the next row is tapped.
        list.menuBar.hideMenu();
        assertTrue(menu(list, at(list, "Has Pay"), "report").isEnabled());
        // A null result means no item with that tag exists in the menu for this role.
        assertNull(menu(list, at(list, "Has Pay"), "edit"));
        assertNull(menu(list, at(list, "Has Pay"), "call"));
    }
}
