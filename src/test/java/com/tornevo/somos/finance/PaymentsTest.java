/*
 * Robolectric tests that drive the finance screens against a ServerStandIn whose state is seeded
 * once per class in startServer. Each test opens an activity, through a menu or with
 * Robolectric.buildActivity and hand-made intent extras. It then polls with ServerStandIn.waitFor
 * until server data reaches the views, and checks row texts, the clipboard, started intents and
 * toasts. All tests share one server, so a test that records a payment changes the waiting list
 * that the other tests read.
 */
package com.tornevo.somos.finance;

import static com.tornevo.somos.ServerStandIn.next;
import static com.tornevo.somos.ServerStandIn.started;
import static com.tornevo.somos.finance.Finance.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.f_mali.f1_menu_mali.MenuMali;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysMontazer;
import com.tornevo.somos.activity.f_mali.f4_payed_for_member.PayedMembers;
import com.tornevo.somos.activity.f_mali.f5_payed_to_sandogh.PayedSandogh;
import com.tornevo.somos.activity.f_mali.f5_payed_to_sandogh.RadyabPool;
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter;
import com.tornevo.somos.activity.f_mali.f8_percent_setter.PercentSetter;
import com.tornevo.somos.activity.f_mali.f9_sandogh_setter.SandoghSetter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/** F1, F4-F8: the finance menu, settlements waiting and their payment, payments to members and to the fund, money path. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends AgainstServerStandIn {
    /**
     * Builds the settlements and fundPayments arrays as a JSON fragment for state(...). PAID comes
     * first, then two settlements, 5002 for REZA and 5003 for NEDA, whose fourth argument is 0.
     * The paid-members test later pages through PAID and the 22 loop entries, so those 23 are its
     * rows.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StringBuilder more = new StringBuilder("\"settlements\":[" + PAID + "," + settlement(5002, REZA, 15000, 0, "")
                + "," + settlement(5003, NEDA, 42000, 0, ""));
        // Each i gives code 5100+i, amount 1000*i and fourth argument 8100+i. For example, i=22
        // gives 5122 and 22,000, which the paid-members list shows as its top row.
        for (int i = 1; i <= 22; i++) more.append(",").append(settlement(5100 + i, NEDA, 1000 * i, 8100 + i, ""));
        more.append("],\"fundPayments\":[");
        // Nine fund payments. i=1 uses worship 2001 and the others use 2102 to 2109, with amount
        // 100000*i. For example, i=9 gives 2109 and 900,000, the first row of the fund list. The
        // day is written as "0" followed by i, which holds only while i stays at or below 9.
        for (int i = 1; i <= 9; i++) {
            // The comma is written only before the second and later items, so the array gets no
            // leading comma.
            more.append(i > 1 ? "," : "").append("{\"worshipCode\":").append(i == 1 ? 2001 : 2100 + i)
                    .append(",\"mablagh\":").append(100000 * i).append(",\"title\":\"واریز حق عبادت\",\"date\":\"1403/03/0").append(i).append("\"}");
        }
        // The appended "]" closes the fundPayments array opened above.
        ServerStandIn.start(state(more + "]"));
    }

    @Test
    public void adminHomeOpensTheFinanceMenuWhichOpensEachFinanceScreen() throws Exception {
        // Logs in as ADMIN with the AdminA account, so the home screen shows btnPaysManager.
        login(ADMIN, "Sara Ahmadi", "AdminA");
        AdminsMenu home = open(AdminsMenu.class);
        home.getBinding().btnPaysManager.performClick();
        MenuMali menu = next(home, MenuMali.class);
        // Buttons and screens are matched by index; reordering one array without the other makes
        // started(...) expect the wrong class.
        View[] buttons = {menu.binding.btnPaysMontazer, menu.binding.btnPayedMembers, menu.binding.btnPayedSandogh,
                menu.binding.btnHoghoogh, menu.binding.btnNerkhSetter, menu.binding.btnPercentSetter, menu.binding.btnSandoghSetter};
        Class<?>[] screens = {PaysMontazer.class, PayedMembers.class, PayedSandogh.class, Hoghoogh.class, NerkhSetter.class,
                PercentSetter.class, SandoghSetter.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent intent = started(menu, screens[i]);
            // Index 3 is the salary screen. The menu opens it in HoghooghMi mode for the logged-in
            // admin's own mobile.
            if (i == 3) assertEquals("HoghooghMi " + ADMIN, intent.getStringExtra("mode") + " " + intent.getStringExtra("mobile"));
        }
    }

    @Test
    public void waitingSettlementsShowThePayeeWhoseNumbersAreCopiedAndOpenThePaymentForm() throws Exception {
        PaysMontazer montazer = open(PaysMontazer.class);
        RecyclerView list = montazer.binding.recyclerView;
        // The list fills asynchronously, so the test polls until 5003 appears before it reads any
        // rows.
        ServerStandIn.waitFor(() -> rows(list).toString().contains("5003"));
        // Takes the last row as 5003's row, relying on 5003 coming after 5002, or on being the
        // only row left.
        View row = list.getChildAt(rows(list).size() - 1);
        String texts = texts(row);
        // The amount is shown with thousands separators, and the shaba carries an "IR " prefix.
        assertTrue(texts, texts.contains("درخواست تسویه شماره 5003") && texts.contains("42,000") && texts.contains("Neda Bagheri")
                && texts.contains("1403/02/12") && texts.contains("IR 120170000000004455667788"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking each number copies only the bare digits: the shaba goes to the clipboard
        // without the prefix it has on screen.
        int[] ids = {R.id.txCart, R.id.txHesab, R.id.txShaba};
        String[] copied = {"6037991234567890", "4455667788", "120170000000004455667788"};
        for (int i = 0; i < ids.length; i++) {
            row.findViewById(ids[i]).performClick();
            assertEquals(copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertTrue(toast().contains("کپی شد"));
        }
        // The payment form receives the settlement code and amount as long extras, so the test
        // reads them with getLongExtra.
        row.findViewById(R.id.btnSetPayInfo).performClick();
        Intent form = started(montazer, PaysInfoImporter.class);
        assertEquals(5003L, form.getLongExtra("tasviyehCode", 0));
        assertEquals(42000L, form.getLongExtra("mablagh", 0));
        assertEquals("Neda Bagheri", form.getStringExtra("name"));
    }

    @Test
    public void aPaymentWithTodaysDateAndTimeIsRecordedAndLeavesTheWaitingList() throws Exception {
        PaysMontazer montazer = open(PaysMontazer.class);
        // Row 0 is taken to be 5002, the oldest waiting settlement.
        ServerStandIn.waitFor(() -> rows(montazer.binding.recyclerView).toString().contains("5002"));
        montazer.binding.recyclerView.getChildAt(0).findViewById(R.id.btnSetPayInfo).performClick();
        PaysInfoImporter form = next(montazer, PaysInfoImporter.class);
        assertTrue(form.binding.txTitlePayInfo.getText().toString().contains("15,000"));
        form.binding.edCode.setText("778899");
        form.binding.edInfo.setText("کارت به کارت");
        // The counter reads limit/remaining. The 12-character info text leaves 150 - 12 = 138.
        assertEquals("150/138", form.binding.txCounter.getText().toString());
        form.binding.txDatePay.performClick();
        // The empty lambdas accept the pickers' defaults, that is, today's date and the current
        // time.
        pick(DatePicker.class, picker -> { });
        form.binding.txTimePay.performClick();
        pick(TimePicker.class, picker -> { });
        form.binding.btnOk.performClick();
        // The form finishes only after the server accepts the payment.
        ServerStandIn.waitFor(form::isFinishing);
        assertTrue(toast().contains("پرداخت با موفقیت ثبت گردید"));
        // Once the payment is recorded, the list reloads without 5002.
        ServerStandIn.waitFor(() -> !rows(montazer.binding.recyclerView).toString().contains("5002"));
    }

    @Test
    public void thePaymentFormNamesEachMissingOrWrongEntry() throws Exception {
        // Builds the form directly with the extras the waiting list would pass, so no list or
        // login is needed.
        PaysInfoImporter form = Robolectric.buildActivity(PaysInfoImporter.class, new Intent(RuntimeEnvironment.getApplication(),
                PaysInfoImporter.class).putExtra("tasviyehCode", 5003L).putExtra("mablagh", 42000L).putExtra("name", "Neda")).setup().get();
        EditText code = form.binding.edCode;
        // Each submit must produce the toast for the first check still failing. The checks run in
        // this order: missing code, code under 4 digits, missing date, missing time, future date,
        // duplicate code and, when possible, future time.
        submit(form, "کد پیگیری را وارد نمائید");
        code.setText("12");
        submit(form, "کد پیگیری نمی تواند کمتر از 4 رقم باشد");
        // 9001 passes the length check. It is also the tracking code of the already-paid
        // settlement 5001 shown in the members list, so it later fails as a duplicate.
        code.setText("9001");
        submit(form, "تاریخ را انتخاب نمائید");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form, day);
        submit(form, "زمان را انتخاب نمائید");
        form.binding.txTimePay.performClick();
        // Midnight of tomorrow is still ahead of now, so the date check is the one that fails.
        pick(TimePicker.class, picker -> picker.setHour(0));
        submit(form, "تاریخ وارد شده مربوط به آینده است");
        // Moves back to two days ago, a past date, so only the duplicate code is left to fail.
        day.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(form, day);
        submit(form, "پرداختی با همین کد پیگیری از قبل موجود است");
        assertEquals("تکراری", String.valueOf(code.getError()));
        // Hour 23 today lies in the future only when the current hour is below 23; after 23:00
        // this step is skipped.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 23) {
            pickDate(form, Calendar.getInstance());
            form.binding.txTimePay.performClick();
            pick(TimePicker.class, picker -> picker.setHour(23));
            submit(form, "زمان وارد شده مربوط به آینده است");
        }
        // No failed submit may close the form.
        assertFalse(form.isFinishing());
    }

    /**
     * Waits two seconds and requires the date field to be enabled before clicking it, then sets
     * the picker to the given day.
     */
    private static void pickDate(PaysInfoImporter form, Calendar day) {
        idle(2000);
        assertTrue(form.binding.txDatePay.isEnabled());
        form.binding.txDatePay.performClick();
        pick(DatePicker.class, picker -> picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Clicks OK and waits until the current toast contains the expected message.
     */
    private static void submit(PaysInfoImporter form, String message) throws Exception {
        form.binding.btnOk.performClick();
        ServerStandIn.waitFor(() -> toast().contains(message));
    }

    @Test
    public void paymentsToMembersAreSearchedAndPagedByTouchingTheList() throws Exception {
        PayedMembers payed = open(PayedMembers.class);
        RecyclerView list = payed.binding.recyclerPayed;
        // The first page holds 20 rows.
        ServerStandIn.waitFor(() -> list.getChildCount() == 20);
        // Rows are ordered newest first, so 5122 is on top. The double space after the label
        // matches the row text exactly.
        assertTrue(rows(list).get(0), rows(list).get(0).contains("تسویه شماره  5122") && rows(list).get(0).contains("22,000"));
        // A drag loads the next page until the oldest settlement, 5001, is the last row, giving 23
        // rows in all.
        drag(list, 600);
        ServerStandIn.waitFor(() -> rows(list).get(list.getChildCount() - 1).contains("تسویه شماره  5001"));
        List<String> all = rows(list);
        // A page appended twice would show up here as a duplicate row.
        assertEquals(all.size(), new HashSet<>(all).size());

        ((EditText) payed.findViewById(R.id.searchView_editText)).setText("Ali");
        // Gives the search time to start before the test polls for its single result.
        idle(1000);
        ServerStandIn.waitFor(() -> list.getChildCount() == 1);
        String row = rows(list).get(0);
        assertTrue(row, row.contains("Ali Rahimi") && row.contains("15,000") && row.contains("کد پیگیری: 9001")
                && row.contains("1403/02/14   10:30") && row.contains("واریز 5001"));
    }

    @Test
    public void paymentsToTheFundAreSearchedPagedAndOpenTheirMoneyPath() throws Exception {
        PayedSandogh payed = open(PayedSandogh.class);
        RecyclerView list = payed.binding.recyclerVariz;
        // The first page holds 7 rows, led by the largest seeded payment, 900,000 for worship
        // 2109.
        ServerStandIn.waitFor(() -> list.getChildCount() == 7);
        assertTrue(rows(list).get(0), rows(list).get(0).contains("900,000") && rows(list).get(0).contains("عبادت 2109"));
        drag(list, 600);
        ServerStandIn.waitFor(() -> list.getChildCount() == 10);   // with the accepted payment of 2001

        ((EditText) payed.findViewById(R.id.searchView_editText)).setText("2001");
        idle(1000);
        ServerStandIn.waitFor(() -> list.getChildCount() == 2);
        String row = rows(list).get(0);
        assertTrue(row, row.contains("واریز حق عبادت  1403/03/01") && row.contains("عبادت 2001 - متوفی 1001") && row.contains("100,000"));
        // The row button opens the money path with worshipCode passed as a long.
        list.getChildAt(0).findViewById(R.id.btnShowSubItems).performClick();
        assertEquals(2001L, started(payed, RadyabPool.class).getLongExtra("worshipCode", 0));
    }

    @Test
    public void theListCanBeTouchedWhileANewSearchLoads() throws Exception {
        // Both screens stay open, and each loop pass works on one list through its own root view's
        // search box.
        PayedMembers members = open(PayedMembers.class);
        PayedSandogh fund = open(PayedSandogh.class);
        RecyclerView[] lists = {members.binding.recyclerPayed, fund.binding.recyclerVariz};
        String[] searches = {"Ali", "2001"};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = lists[i];
            // i=0 expects 1 row for members and i=1 expects 2 rows for the fund.
            int found = 1 + i;   // Ali's one settlement; the two payments of worship 2001
            // Waits for at least the first page of 7 rows before searching, so the drag has rows
            // to touch.
            ServerStandIn.waitFor(() -> list.getChildCount() >= 7);
            ((EditText) list.getRootView().findViewById(R.id.searchView_editText)).setText(searches[i]);
            // 900 ms is shorter than the 1000 ms the single-screen tests wait after typing, so the
            // drag lands while the search is still loading. Only the search's rows may remain
            // afterwards.
            idle(900);
            drag(list, 600);
            ServerStandIn.waitFor(() -> list.getChildCount() == found);
            assertTrue(rows(list).get(0), rows(list).get(0).contains(searches[i]));
        }
    }

    @Test
    public void theMoneyPathListsTheWorshipsPaymentsAndTheMembersShares() throws Exception {
        // Opened directly for worship 2001, the payment that the fund list's row button leads to.
        RadyabPool pool = Robolectric.buildActivity(RadyabPool.class, new Intent(RuntimeEnvironment.getApplication(), RadyabPool.class)
                .putExtra("worshipCode", 2001L)).setup().get();
        // Five share rows mark the end of loading; the payment list and totals are read only after
        // this.
        ServerStandIn.waitFor(() -> pool.binding.recyclerPayedMembers.getChildCount() == 5);
        String pay = rows(pool.binding.recyclerPayedSandogh).toString();
        assertTrue(pay, pay.contains("300,000") && pay.contains("1403/02/02") && pay.contains("09:30") && pay.contains("5551")
                && pay.contains("Sara Ahmadi"));
        List<String> shares = rows(pool.binding.recyclerPayedMembers);
        // Each share row shows its amount, its worship part and its settlement state.
        assertTrue(shares.get(0), shares.get(0).contains("15,000") && shares.get(0).contains("نماز یومیه - بخش 1") && shares.get(0).contains("پرداخت شده"));
        assertTrue(shares.get(1), shares.get(1).contains("10,000") && shares.get(1).contains("قرآن - بخش 2") && shares.get(1).contains("تسویه نشده"));
        // Share row 3 shows "-" in place of a value.
        assertTrue(shares.get(3), shares.get(3).contains("روزه - بخش 4") && shares.get(3).contains("-"));
        // The first total equals the single fund payment of 300,000.
        assertEquals("300,000", pool.binding.txResult1.getText().toString());
        assertEquals("50,000", pool.binding.txResult2.getText().toString());
    }
}
