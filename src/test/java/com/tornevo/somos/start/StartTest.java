/*
 * Follows the start of the app from launch through SignUp1, SignUp2, the PIN login and the waiting
 * screen under Robolectric. The ServerStandIn behind it is seeded once per class with four
 * accounts: an active AdminA with first and last names, an active Operator, an active WaitingType
 * and an inactive Operator. codeScreen walks a fresh launch through to SignUp2 and waits for the
 * server's five-digit code. pinScreen launches with a saved mobile and waits for the PIN field,
 * and login types a PIN, waits for the screen to finish and returns the account type. Timers and
 * dialogs run on the main looper and are moved on with idleFor.
 */
package com.tornevo.somos.start;

import static com.tornevo.somos.start.Screens.next;
import static com.tornevo.somos.start.Screens.nextName;
import static com.tornevo.somos.start.Screens.shown;
import static com.tornevo.somos.start.Screens.start;
import static com.tornevo.somos.start.Screens.toast;
import static com.tornevo.somos.start.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.SignUp1;
import com.tornevo.somos.activity.b_signup.SignUp2;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.tornevo.somos.activity.b_signup.WaitingActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;

import access.AdminPermissions;
import app.socket.SocketClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** S3, S4, S5, S7, S8 against a server that holds an admin, an operator, a waiting and a disabled account. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        // Each account has its own mobile and PIN, so a test picks its path by number: ending 01
        // is the admin, 02 the operator, 03 the waiting account and 04 the disabled one.
        ServerStandIn.start("{\"accounts\": ["
                + "{\"mobile\": \"09120000001\", \"pin\": \"1111\", \"firstName\": \"مریم\", \"lastName\": \"احمدی\", \"accountType\": \"AdminA\", \"active\": true, \"permissions\": [16]},"
                + "{\"mobile\": \"09120000002\", \"pin\": \"2222\", \"accountType\": \"Operator\", \"active\": true, \"permissions\": []},"
                + "{\"mobile\": \"09120000003\", \"pin\": \"3333\", \"accountType\": \"WaitingType\", \"active\": true, \"permissions\": []},"
                + "{\"mobile\": \"09120000004\", \"pin\": \"4444\", \"accountType\": \"Operator\", \"active\": false, \"permissions\": []}]}");
    }

    @Test
    public void aNewNumberGetsItsCodeAndGoesOnToSignUp3() throws Exception {
        SignUp2 code = codeScreen("09125555555");
        EditText field = ((TextInputLayout) code.findViewById(R.id.textInputCode)).getEditText();
        // A wrong code empties the field, which is why the field is compared with "" before its
        // error is checked.
        field.setText("00000");
        code.findViewById(R.id.btnVerify).performClick();
        assertEquals("", field.getText().toString());
        assertEquals("کد را به درستی وارد نمائید", String.valueOf(field.getError()));
        // activationCode holds the code the server sent, the one codeScreen waited for.
        field.setText(MainBaseActivity.activationCode);
        code.findViewById(R.id.btnVerify).performClick();
        ServerStandIn.waitFor(code::isFinishing);
        assertEquals(SignUp3.class.getName(), nextName(code));
        // The verified mobile is now saved in preferDb under the key mobile.
        assertEquals("09125555555", MainBaseActivity.preferDb.getString("mobile", ""));
    }

    @Test
    public void signUp1RefusesAWrongNumber() {
        SignUp1 screen = start(SignUp1.class, null);
        EditText mobile = ((TextInputLayout) screen.findViewById(R.id.inputMobile)).getEditText();
        // The first number has ten digits, one too few; the second has eleven digits but begins
        // with 1 instead of 0.
        for (String wrong : new String[]{"0912123456", "19121234567"}) {
            // Clearing the error first makes each assertion see the error set by that press, not
            // the one left over from the previous pass of the loop.
            mobile.setError(null);
            mobile.setText(wrong);
            screen.findViewById(R.id.btnNext).performClick();
            assertEquals("شماره تماس صحیح نیست", String.valueOf(mobile.getError()));
        }
        // Neither number lets SignUp1 move on.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anExistingAccountGoesToTheLogin() throws Exception {
        // 09120000002 is the seeded operator, so verifying it leads to the login instead of to
        // SignUp3.
        SignUp2 code = codeScreen("09120000002");
        ((TextInputLayout) code.findViewById(R.id.textInputCode)).getEditText().setText(MainBaseActivity.activationCode);
        code.findViewById(R.id.btnVerify).performClick();
        ServerStandIn.waitFor(code::isFinishing);
        assertEquals(MainActivity.class.getName(), nextName(code));
    }

    @Test
    public void theCodeRunsOutAfterTwoMinutes() {
        SignUp2 code = start(SignUp2.class, null);
        TextView timer = code.findViewById(R.id.tvTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pattern accepts any 01:5 followed by one digit, so the exact second the first tick
        // lands on does not matter.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("01:5\\d"));
        // 120 more seconds run past the end of the two minutes; the finished timer reads "00 :
        // 00", with spaces, and sends the user back to SignUp1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals("00 : 00", timer.getText().toString());
        assertTrue(code.isFinishing());
        assertEquals(SignUp1.class.getName(), nextName(code));
    }

    @Test
    public void waitingCallsOrTextsTheFirstAdminOrExits() throws Exception {
        // The SMS body is built from userFullName, so the name is set before the screen starts.
        MainBaseActivity.userFullName = "رضا رضایی";
        WaitingActivity screen = start(WaitingActivity.class, null);
        // messengerId is filled from the server's answer with the first admin's mobile, and the
        // buttons are pressed only after it arrives.
        ServerStandIn.waitFor(() -> "09120000001".equals(screen.messengerId));
        screen.findViewById(R.id.btnCallWithAdmin).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:09120000001", call.getAction() + " " + call.getData());
        screen.findViewById(R.id.btnSmsToAdmin).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:09120000001", sms.getAction() + " " + sms.getData());
        assertTrue(sms.getStringExtra("sms_body").contains("اینجانب رضا رضایی متقاضی ثبت نام"));
        // Screens.exiting runs the click and reports the exit status, which here is 0.
        assertEquals("exit 0", Screens.exiting(() -> screen.findViewById(R.id.btnExitt).performClick()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLoginOpensTheHomeOfTheAccountsType() throws Exception {
        MainActivity admin = pinScreen("09120000001");
        // A wrong PIN keeps the screen open and sets the field error once the server answers.
        type(admin, R.id.edtPin, "9999");
        admin.findViewById(R.id.btnLogin).performClick();
        EditText pin = admin.findViewById(R.id.edtPin);
        ServerStandIn.waitFor(() -> "رمز عبور اشتباه است".equals(String.valueOf(pin.getError())));
        // The right PIN finishes the screen; AdminA leads to AdminsMenu, and the full name joins
        // the seeded first and last names.
        assertEquals("AdminA", login(admin, "1111"));
        assertEquals(AdminsMenu.class.getName(), nextName(admin));
        assertEquals("مریم احمدی", MainBaseActivity.userFullName);
        MainActivity operator = pinScreen("09120000002");
        login(operator, "2222");
        // Operator leads to OperatorMenu, and WaitingType leads to WaitingActivity.
        assertEquals(OperatorMenu.class.getName(), nextName(operator));
        MainActivity waiting = pinScreen("09120000003");
        login(waiting, "3333");
        assertEquals(WaitingActivity.class.getName(), nextName(waiting));
    }

    @Test
    public void aDisabledAccountMayNotUseTheApp() throws Exception {
        MainActivity screen = pinScreen("09120000004");
        type(screen, R.id.edtPin, "4444");
        screen.findViewById(R.id.btnLogin).performClick();
        View root = screen.getWindow().getDecorView();
        // The inactive account gets the message after the server answers, and three more seconds
        // on the looper close the screen.
        ServerStandIn.waitFor(() -> shown(root).contains("اجازه استفاده از نرم افزار را ندارید"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLongPressSendsThePinAgain() throws Exception {
        MainActivity screen = pinScreen("09120000003");
        type(screen, R.id.edtPin, "12");
        // A long press on txRePassword clears the partly typed PIN and asks the server to text it,
        // which the toast confirms.
        screen.findViewById(R.id.txRePassword).performLongClick();
        assertEquals("", ((TextView) screen.findViewById(R.id.edtPin)).getText().toString());
        ServerStandIn.waitFor(() -> "رمز عبور به شماره شما پیامک شد".equals(toast()));
    }

    @Test
    public void refusedPermissionsLetTheUserLeave() throws Exception {
        MainActivity screen = start(MainActivity.class, null);
        // Request code 1 is answered with -1, PackageManager.PERMISSION_DENIED, for three
        // permissions; half a second on the looper lets the denied dialog show.
        screen.onRequestPermissionsResult(1, screen.permissionChecker.permissions, new int[]{-1, -1, -1});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View exit = screen.permissionChecker.deniedDialog.getBinding().alertButtonYes;
        // The dialog's yes button exits with status 0 and finishes the screen.
        assertEquals("exit 0", Screens.exiting(exit::performClick));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everyScreenFollowsTheConnection() throws Exception {
        SignUp1 screen = start(SignUp1.class, null);
        // connectionState reaches 2 first; dropping the socket brings it to 0 and shows both the
        // view with id 1331 and the snackbar, and reconnecting reverses both.
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 2);
        SocketClient.socket.disconnect();
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 0);
        assertEquals(View.VISIBLE, screen.findViewById(1331).getVisibility());
        assertTrue(MainBaseActivity.snackbar.getView().isShown());
        SocketClient.socket.connect();
        ServerStandIn.waitFor(() -> MainBaseActivity.connectionState == 2);
        assertEquals(View.INVISIBLE, screen.findViewById(1331).getVisibility());
        assertFalse(MainBaseActivity.snackbar.getView().isShown());
    }

    // From the launcher without a saved mobile: SignUp1 with a good number, then SignUp2 once the server's code has come as the command ActivatorCode.
    private static SignUp2 codeScreen(String mobile) throws InterruptedException {
        // Cleared so that the wait below only accepts a code sent during this call.
        MainBaseActivity.activationCode = "";
        MainActivity launcher = Screens.launch("");
        // With no saved mobile the launcher finishes, and SignUp1 follows.
        ServerStandIn.waitFor(launcher::isFinishing);
        SignUp1 screen = next(launcher, SignUp1.class);
        ((TextInputLayout) screen.findViewById(R.id.inputMobile)).getEditText().setText(mobile);
        screen.findViewById(R.id.btnNext).performClick();
        // A valid number finishes SignUp1 as soon as the button is clicked.
        assertTrue(screen.isFinishing());
        SignUp2 code = next(screen, SignUp2.class);
        // Both conditions must hold, so the code is taken only after it has arrived in full and
        // has also been shown as the toast.
        ServerStandIn.waitFor(() -> MainBaseActivity.activationCode.matches("\\d{5}") && MainBaseActivity.activationCode.equals(toast()));
        return code;
    }

    private static MainActivity pinScreen(String mobile) throws InterruptedException {
        MainActivity screen = Screens.launch(mobile);
        // The PIN field only exists once the launch has moved to the PIN layout, so it is looked
        // up until it is found.
        ServerStandIn.waitFor(() -> screen.findViewById(R.id.edtPin) != null);
        return screen;
    }

    private static String login(MainActivity screen, String pin) throws Exception {
        type(screen, R.id.edtPin, pin);
        screen.findViewById(R.id.btnLogin).performClick();
        // accountType is read after the screen finishes, by which point the login answer has set
        // it.
        ServerStandIn.waitFor(screen::isFinishing);
        return AdminPermissions.accountType;
    }
}
