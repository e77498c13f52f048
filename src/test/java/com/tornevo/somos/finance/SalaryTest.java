/*
 * Robolectric tests of the salary screen Hoghoogh and of HoghooghPayedBefore, its list of earlier
 * payments, against a server seeded with only the PAID settlement. Tests either reach Hoghoogh
 * from the operator menu or build it with salary(), which passes mode and mobile extras. They wait
 * on the screen's items and allowed fields before reading its totals.
 */
package com.tornevo.somos.finance;

import static com.tornevo.somos.ServerStandIn.next;
import static com.tornevo.somos.finance.Finance.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.HoghooghPayedBefore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F2, F3: a member's salary (earned, settled, waiting), the settlement request and the payments made before. */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(state("\"settlements\":[" + PAID + "]"));
    }

    @Test
    public void theOperatorsSalaryAsksASettlementOfWhatRemainsAndThenWaits() throws Exception {
        // Logs in as ALI, an operator, so the operator menu's finance button leads to his own
        // salary.
        login(ALI, "Ali Rahimi", "Operator");
        OperatorMenu menu = open(OperatorMenu.class);
        menu.bi.btnMali.performClick();
        Hoghoogh salary = next(menu, Hoghoogh.class);
        // The totals are final only once both earning items are loaded and the allowed flag is
        // set.
        ServerStandIn.waitFor(() -> salary.items.size() == 2 && salary.allowed);
        String totals = texts(salary.binding.root);
        // Earned 25,000 splits into settled 15,000 plus remaining 10,000, and the request amount
        // equals the remainder.
        for (String shown : new String[]{"مطالبات: 25,000", "تسویه شده: 15,000", "باقی مانده: 10,000", "تسویه حساب: 10,000",
                "انتظار تسویه: صفر", "تسویه:  می باشید"}) {
            // Strips +, #, / and % from the screen text before matching, so the expected lines
            // contain none of them.
            assertTrue(totals, totals.replaceAll("[+#/%]", "").contains(shown));
        }
        assertTrue(salary.items.toString(), salary.items.get(1).contains("قرآن Fatemeh Karimi - بخش 2") && salary.items.get(1).contains("10,000"));
        assertEquals(View.VISIBLE, salary.binding.btnReportPayedForMi.getVisibility());

        // After the request succeeds, the remaining 10,000 moves to waiting, the screen no longer
        // allows a request and the unsettled amount drops to 0.
        salary.binding.btnRequest.performClick();
        ServerStandIn.waitFor(() -> toast().contains("درخواست شما با موفقیت ارسال گردید"));
        ServerStandIn.waitFor(() -> text(salary.binding.txMontazer).contains("10,000"));
        assertTrue(text(salary.binding.txMojavez).contains("نمی باشید"));
        assertTrue(text(salary.binding.txMotalebatTasviyehNashodeh).contains(" 0 تومان"));
        // The second refusal is asserted without waiting, so the screen rejects it itself once a
        // request is waiting.
        salary.binding.btnRequest.performClick();
        assertTrue(toast().contains("ناموفق. قبلا یک درخواست ارسال شده است"));
    }

    @Test
    public void paymentsMadeBeforeOpenTheirDetailsWhichBackCloses() throws Exception {
        Hoghoogh salary = salary(ALI, "HoghooghMi");
        ServerStandIn.waitFor(() -> salary.binding.btnReportPayedForMi.getVisibility() == View.VISIBLE);
        salary.binding.btnReportPayedForMi.performClick();
        HoghooghPayedBefore before = next(salary, HoghooghPayedBefore.class);
        // Only the already-paid settlement 5001 belongs to ALI.
        ServerStandIn.waitFor(() -> before.binding.recyclerView.getChildCount() == 1);
        String row = texts(before.binding.recyclerView.getChildAt(0));
        // texts(...) joins the row's views with "|", which is why the expected pieces are framed
        // by bars.
        assertTrue(row, row.contains("15,000  تومان|") && row.contains("|بابت درخواست شماره 5001|") && row.contains("|1403/02/14   10:30|")
                && row.contains("|کد پیگیری: 9001|"));
        // Tapping the row opens a detail fragment that loads asynchronously; its loaded flag marks
        // the end.
        before.binding.recyclerView.getChildAt(0).performClick();
        ServerStandIn.waitFor(() -> before.fragment.loaded);
        assertEquals("Fatemeh Karimi - نماز یومیه (30 روز): 15,000 تومان", text(before.fragment.binding.txInfoE2));
        assertEquals(View.VISIBLE, before.fragment.binding.root.getVisibility());
        // The first back press closes only the fragment; the second finishes the activity.
        before.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(before.fragment.isOpen || before.isFinishing());
        before.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(before.isFinishing());
    }

    @Test
    public void aRequestIsRefusedWithoutABankAccountAndNotSentWithNothingToSettle() throws Exception {
        // MINA has no bank account, so the server refuses the request.
        Hoghoogh mina = salary(MINA, "HoghooghMi");
        ServerStandIn.waitFor(() -> mina.allowed);
        mina.binding.btnRequest.performClick();
        ServerStandIn.waitFor(() -> toast().contains("ناموفق. به مدیر ارشد گزارش دهید"));

        // ADMIN has nothing to settle: requests are not allowed, the report button is hidden and
        // the screen refuses the click itself.
        Hoghoogh sara = salary(ADMIN, "HoghooghMi");
        ServerStandIn.waitFor(() -> text(sara.binding.txMojavez).contains("نمی باشید"));
        assertEquals(View.INVISIBLE, sara.binding.btnReportPayedForMi.getVisibility());
        sara.binding.btnRequest.performClick();
        assertTrue(toast().contains("مبلغ قابل پرداختی وجود ندارد"));

        // In HoghooghUser mode the screen shows another member's totals without a request button.
        Hoghoogh member = salary(REZA, "HoghooghUser");
        ServerStandIn.waitFor(() -> text(member.binding.txJMotalebatTotal).contains("15,000"));
        assertEquals(View.INVISIBLE, member.binding.btnRequest.getVisibility());
    }

    /**
     * Builds Hoghoogh directly, with setup() driving it to resumed. accountType is always "Adm"
     * here.
     */
    private static Hoghoogh salary(String mobile, String mode) {
        return Robolectric.buildActivity(Hoghoogh.class, new Intent(RuntimeEnvironment.getApplication(), Hoghoogh.class)
                .putExtra("mode", mode).putExtra("mobile", mobile).putExtra("accountType", "Adm")).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
