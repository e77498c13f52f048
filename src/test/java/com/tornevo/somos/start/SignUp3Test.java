/*
 * Drives the sign-up screens under Robolectric against a ServerStandIn started once for the whole
 * class with minVersion 2, so server state carries over from test to test. fill saves a mobile,
 * opens SignUp3 and runs fillPages. fillPages types every field, clicks the second radio buttons,
 * confirms the birth-date picker and presses four keypad keys, which leaves the create button
 * enabled. Only theFirstAccountBecomesAdminAndLaterOnesWait presses that button, so the account it
 * creates is the first one the server holds, and the next one is sent to WaitingActivity.
 */
package com.tornevo.somos.start;

import static com.tornevo.somos.start.Screens.next;
import static com.tornevo.somos.start.Screens.start;
import static com.tornevo.somos.start.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.google.android.material.textfield.TextInputLayout;
import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.SignUp1;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.tornevo.somos.activity.b_signup.WaitingActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;

import access.AdminPermissions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** S2 and S6 against an empty server that wants version 2: the first account becomes the first admin. */
@RunWith(RobolectricTestRunner.class)
public class SignUp3Test extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start("{\"minVersion\": 2}");
    }

    @Test
    public void anOldVersionIsToldToUpdate() throws Exception {
        // With an empty saved mobile and minVersion 2, the launch shows the update toast and still
        // passes on to SignUp1.
        MainActivity activity = Screens.launch("");
        ServerStandIn.waitFor(() -> "بروزرسانی کنید".equals(Screens.toast()));
        next(activity, SignUp1.class);
    }

    @Test
    public void theFirstAccountBecomesAdminAndLaterOnesWait() throws Exception {
        SignUp3 first = fill("09121111111", "علی", "0012345679");
        // radioJens2 and radioReligion2 were clicked in fillPages, which gives "2" for gender and
        // for marital status.
        assertEquals("2", first.gender);
        assertEquals("2", first.maritalStatus);
        assertEquals("کارشناسی ارشد", first.education);
        assertEquals("تهران، خیابان آزادی", first.address);
        // The 16 card digits typed in fillPages come back grouped in fours with dashes.
        assertEquals("6037-9912-3456-7890", first.cardNumber);
        assertEquals("120170000000001234567890", first.shabaNumber);
        // The account number is the last ten digits of the shaba typed in fillPages,
        // 120170000000001234567890.
        assertEquals(1234567890L, first.accountNumber);
        // The picker's preset date is kept unchanged, so only its leading 14 is checked.
        assertTrue(first.birthDate, first.birthDate.startsWith("14"));
        first.findViewById(R.id.btn_CreateAccount).performClick();
        ServerStandIn.waitFor(first::isFinishing);
        MainActivity login = next(first, MainActivity.class);
        ServerStandIn.waitFor(() -> login.findViewById(R.id.edtPin) != null);
        // The PIN is the 1234 entered on the SignUp3 keypad through keys k1 to k4.
        type(login, R.id.edtPin, "1234");
        login.findViewById(R.id.btnLogin).performClick();
        ServerStandIn.waitFor(login::isFinishing);
        next(login, AdminsMenu.class);
        assertEquals("AdminA", AdminPermissions.accountType);
        assertTrue(MainBaseActivity.userFullName, MainBaseActivity.userFullName.startsWith("علی "));
        assertFalse(AdminPermissions.permissions.isEmpty());

        // The same national code is reused and still accepted, but this second account goes to
        // WaitingActivity instead of to the login.
        SignUp3 second = fill("09122222222", "رضا", "0012345679");
        second.findViewById(R.id.btn_CreateAccount).performClick();
        ServerStandIn.waitFor(second::isFinishing);
        next(second, WaitingActivity.class);
    }

    @Test
    public void pagesShowTheirMessagesAndHoldTheButtonWithoutBiometrics() throws Exception {
        // start does not pass through the launcher, so userMobile is set by hand first.
        MainBaseActivity.userMobile = "09123333333";
        SignUp3 screen = start(SignUp3.class, null);
        TextInputLayout code = screen.findViewById(R.id.textInput_CodeMelli);
        type(screen, R.id.edtCodeMelli, "123");
        // Three typed digits give the count error measured against the ten a national code has.
        assertEquals("3 رقم از 10 رقم", String.valueOf(code.getError()));
        type(screen, R.id.edtCodeMelli, "0012345678");
        // 0012345678 is refused, while 0012345679, which fillPages uses, differs only in its last
        // digit.
        assertEquals("کد ملی اشتباه است!", String.valueOf(code.getError()));
        // This shaba differs from the accepted 120170000000001234567890 only in its third to fifth
        // digits.
        type(screen, R.id.edtShaba, "125550000000001234567890");
        assertEquals("فقط شبای ملی قابل قبول است", String.valueOf(((EditText) screen.findViewById(R.id.edtShaba)).getError()));
        type(screen, R.id.edtCart, "6104337812345678");
        assertEquals("شماره کارت بانک ملی وارد فرمائید", String.valueOf(((EditText) screen.findViewById(R.id.edtCart)).getError()));
        fillPages(screen, "حسن", "0012345679");
        assertTrue(screen.findViewById(R.id.btn_CreateAccount).isEnabled());
        // kDelete removes the last keypad digit, so 1234 drops to 123 and the create button turns
        // off and fades to alpha 0.6.
        screen.findViewById(R.id.kDelete).performClick();
        assertEquals("123", screen.password);
        View button = screen.findViewById(R.id.btn_CreateAccount);
        assertFalse(button.isEnabled());
        assertEquals(0.6f, button.getAlpha(), 0.01f);
        Switch biometric = screen.findViewById(R.id.switchBiometric);
        biometric.performClick();
        // Robolectric's main looper runs only when idled, so one second is advanced before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Screens.shown(screen.getWindow().getDecorView()).contains("اطلاعات بیومتریک یافت نشد"));
        // No biometric data is found here, so the switch ends up both unchecked and disabled.
        assertFalse(biometric.isChecked() || biometric.isEnabled());
    }

    private static SignUp3 fill(String mobile, String firstName, String nationalCode) throws InterruptedException {
        // Each call of fill saves a different mobile first, so each call creates its own account.
        Screens.saved(mobile);
        SignUp3 screen = start(SignUp3.class, null);
        fillPages(screen, firstName, nationalCode);
        assertTrue(screen.findViewById(R.id.btn_CreateAccount).isEnabled());
        return screen;
    }

    private static void fillPages(SignUp3 screen, String firstName, String nationalCode) throws InterruptedException {
        type(screen, R.id.edtCodeMelli, nationalCode);
        type(screen, R.id.edtFirstName, firstName);
        type(screen, R.id.edtLastName, "رضایی");
        type(screen, R.id.edtEducation, "کارشناسی ارشد");
        type(screen, R.id.edtAddress, "تهران، خیابان آزادی");
        screen.findViewById(R.id.radioJens2).performClick();
        screen.findViewById(R.id.radioReligion2).performClick();
        // The positive button (android.R.id.button1) is pressed without changing the date, so the
        // picker's preset date is taken.
        screen.findViewById(R.id.txBirthDate).performClick();
        // Waiting until the latest dialog is showing keeps the click from landing on null or on an
        // older dialog.
        ServerStandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        type(screen, R.id.edtCart, "6037991234567890");
        type(screen, R.id.edtShaba, "120170000000001234567890");
        // These four presses enter the PIN 1234 that the first test later logs in with.
        for (int key : new int[]{R.id.k1, R.id.k2, R.id.k3, R.id.k4}) {
            screen.findViewById(key).performClick();
        }
    }
}
