package com.tornevo.somos.members;

import static com.tornevo.somos.members.MembersListTest.name;
import static com.tornevo.somos.ServerStandIn.toast;
import static com.tornevo.somos.ServerStandIn.texts;
import static com.tornevo.somos.ServerStandIn.waitFor;
import static com.tornevo.somos.members.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.ui.widget.AlertView;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.tornevo.somos.activity.c_admins.c2_member.AmalkardReport;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;

import io.socket.client.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A4 the member row menu, A5 copying from the info panel, A12 the performance report. */
@RunWith(RobolectricTestRunner.class)
public class MemberMenuTest extends AgainstServerStandIn {
    static final String MARYAM = "09160000001";

    @BeforeClass
    public static void startServer() throws Exception {
        String part = "{\"type\":%d,\"number\":1,\"amount\":%d,\"operator\":\"%s\",\"done\":%d,\"finished\":%b}";
        String kinds = "\"kinds\":[{\"type\":1,\"rate\":1000},{\"type\":2,\"rate\":2000},{\"type\":3,\"rate\":3000},{\"type\":4,\"rate\":4000}]";
        // Maryam holds a finished type-2 part of 10, a running type-2 part with 7 of 9 done and a
        // finished type-4 part of 3. Ali holds a finished type-1 part, a running type-3 part and a
        // finished type-4 part.
        ServerStandIn.start(state("," + account(MARYAM, "Maryam", "Hosseini", "Operator", true, "[]"),
                ",\"percents\":{\"one\":0.5},\"worships\":[{\"code\":2001," + kinds + ",\"parts\":["
                        + String.format(part, 1, 30, OPERATOR, 30, true) + "," + String.format(part, 3, 10, OPERATOR, 5, false) + ","
                        + String.format(part, 2, 10, MARYAM, 10, true) + "]},{\"code\":2002," + kinds + ",\"parts\":["
                        + String.format(part, 4, 2, OPERATOR, 2, true) + "," + String.format(part, 2, 9, MARYAM, 7, false) + ","
                        + String.format(part, 4, 3, MARYAM, 3, true) + "]}]"));
    }

    @Test
    public void rowMenuActsOnTheMember() throws Exception {
        MembersActive list = openList();
        // Ali's own socket records each onClientCommand it is sent, so the disable step can check
        // that the command reaches him.
        Socket ali = other(OPERATOR);
        List<String> commands = new ArrayList<>();
        ali.on("onClientCommand", args -> commands.add(String.valueOf(args[0])));
        // Row 2 is Ali. The four active rows are the admin, Sara, Ali and Maryam; the waiting
        // sign-up and the disabled member are left out.
        assertEquals("tel:" + OPERATOR, menu(list, 2, "call").getDataString());
        assertEquals("smsto:" + OPERATOR, menu(list, 2, "sms").getDataString());
        assertEquals("Operator", menu(list, 2, "changeAccountType").getStringExtra("userAccountType"));
        assertEquals(OPERATOR, menu(list, 2, "report1").getStringExtra("mobile"));

        // A settlement of the member's share of his finished parts; another waits then; nothing to settle for the admin.
        confirm(list, 2, "tasviyeh", list.tasviyehDialog);
        // The first settlement succeeds and the list reloads, and then a second one for Ali fails.
        // The admin in row 0 has nothing to settle, which shows as a notice rather than a toast.
        waitFor(() -> toast().equals("درخواست شما با موفقیت ارسال گردید"));
        reloaded(list);
        confirm(list, 2, "tasviyeh", list.tasviyehDialog);
        waitFor(() -> toast().equals("ناموفق. مجددا تلاش نمائید"));
        confirm(list, 0, "tasviyeh", list.tasviyehDialog);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("مبلغ قابل تسویه ای وجود ندارد"));
        reloaded(list);

        // The running part goes back to the channel: the report shows nothing running.
        assertTrue(confirm(list, 2, "cancelWorships", list.cancelWorshipsDialog).contains("Ali Rahimi"));
        waitFor(() -> toast().equals("موفق"));
        AmalkardReport report = report(list, 2);
        waitFor(() -> text(report, R.id.txFinished).equals("2"));
        assertEquals("0", text(report, R.id.txDoing));

        // Disabled, the member leaves the list and is sent out of the app.
        assertTrue(confirm(list, 2, "disable", list.disableDialog).contains("Ali Rahimi"));
        // Disabling drops the rows from four to three and pushes changeActiveState to Ali's
        // socket.
        waitFor(() -> list.members.size() == 3 && commands.contains("changeActiveState"));
        ali.close();
    }

    @Test
    public void infoPanelCopiesAddressAndMobile() throws Exception {
        MembersActive list = openList();
        int row = list.members.size() - 1;
        assertEquals("Maryam Hosseini", name(list, row));
        // showInfo starts no screen, so menu returns null, and the panel opens in place.
        assertNull(menu(list, row, "showInfo"));
        waitFor(() -> list.getBinding().blurView.getVisibility() == View.VISIBLE);
        assertEquals("0012345679", list.getBinding().txCodeMelli.getText().toString());
        assertEquals("عبادت کننده", list.getBinding().txAccountType.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the address line copies the address, and tapping the account-type line copies
        // the member's mobile.
        list.getBinding().txAddress.performClick();
        assertEquals("کپی شد", toast());
        assertEquals("Qom, Street 5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        list.getBinding().txAccountType.performClick();
        assertEquals(MARYAM, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void performanceReportCountsTheMembersParts() throws Exception {
        MembersActive list = openList();
        AmalkardReport report = report(list, list.members.size() - 1);
        // 17 is the done count of Maryam's type-2 parts, 10 plus 7, and 3 is her type-4 part; two
        // of her parts are finished and one is running.
        waitFor(() -> text(report, R.id.txNamazAyat).equals("17"));
        assertEquals("گزارش عملکرد Maryam Hosseini | 0 | 17 | 0 | 3 | 2 | 1", Screens.texts(report, R.id.txTitle, R.id.txNamazYom,
                R.id.txNamazAyat, R.id.txRoozeh, R.id.txQuran, R.id.txFinished, R.id.txDoing));
    }

    @Test
    public void editOpensTheSignUpFormWithTheMembersData() throws Exception {
        MembersActive list = openList();
        // start checks that the intent from editAccount names SignUp3.
        SignUp3 form = start(SignUp3.class, menu(list, 1, "editAccount"));
        waitFor(() -> form.firstName.equals("Sara") && form.binding.btnCreateAccount.isEnabled());
        assertEquals("0012345679", form.nationalCode);
        assertEquals("1234", form.password);
        ((EditText) form.findViewById(R.id.edtLastName)).setText("Sadeghi-Far");
        form.binding.btnCreateAccount.performClick();
        // The form must close and row 1 must show the new last name, while the user's own name
        // stays the admin's.
        waitFor(() -> toast().equals("موفق") && form.isFinishing() && list.members.size() > 1 && name(list, 1).equals("Sara Sadeghi-Far"));
        assertEquals("Reza Amini", MainBaseActivity.userFullName);   // still the admin's name, which his actions carry
    }

    /** Taps the row, then its menu item; returns the screen that item started, if any. */
    static Intent menu(MembersActive list, int row, String tag) {
        // getNextStartedActivity gives null when nothing was started, as when the item is absent
        // and pick taps nothing.
        list.getBinding().recyclerView.getChildAt(row).performClick();
        pick(list.menu, tag);
        return shadowOf(list).getNextStartedActivity();
    }

    /** After a settlement request the list is asked for again. */
    static void reloaded(MembersActive list) throws Exception {
        // Advances the main looper 3.6 seconds, then waits for four members and no further page.
        idle(3600);
        waitFor(() -> list.members.size() == 4 && !list.canLoadMore);
    }

    /** Opens the item's alert and answers yes; returns the alert's message. */
    static String confirm(MembersActive list, int row, String tag, AlertView alert) {
        // The message is read before alertButtonNo is clicked; that click sends the request, as
        // the toasts awaited after each confirm show.
        menu(list, row, tag);
        idle(300);
        String message = alert.getBinding().alertMessage.getText().toString();
        alert.getBinding().alertButtonNo.performClick();
        return message;
    }

    static AmalkardReport report(MembersActive list, int row) {
        return start(AmalkardReport.class, menu(list, row, "report2"));
    }
}
