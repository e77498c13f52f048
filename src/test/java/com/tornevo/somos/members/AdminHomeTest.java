/*
 * Robolectric tests of the admin home AdminsMenu: pin login leading to it, report counters that
 * follow an operator's socket joining and leaving, buttons and settings-menu entries that depend
 * on the account type and its number list, and the security screen's biometric switch. The server
 * adds an AdminC account and seeds amvat, settlements and fund payments that the report counts.
 */
package com.tornevo.somos.members;

import static com.tornevo.somos.ServerStandIn.waitFor;
import static com.tornevo.somos.members.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c6_worship_zarfiyat_setter.WorshipZarfiyatSetter;
import com.tornevo.somos.activity.e_com.e2_security.SecurityActivity;
import com.tornevo.somos.activity.e_com.e3_senior_setting.SeniorSetting;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter;

import io.socket.client.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1 admin home, A2 its settings menu, A10 security. */
@RunWith(RobolectricTestRunner.class)
public class AdminHomeTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        // Three amvat give "3 نفر", the one unpaid settlement gives "1 مورد", and 1,200,000 +
        // 300,000 gives 1,500,000 in the fund total.
        ServerStandIn.start(state("," + account("09120000003", "Nima", "Karimi", "AdminC", true, "[20,21]"),
                ",\"amvat\":[{\"code\":1},{\"code\":2},{\"code\":3}],\"settlements\":[{\"mobile\":\"" + OPERATOR
                        + "\",\"mablagh\":9000,\"paid\":false},{\"mobile\":\"" + OPERATOR + "\",\"mablagh\":500,\"paid\":true}],"
                        + "\"fundPayments\":[{\"mablagh\":1200000},{\"mablagh\":300000}]"));
    }

    @Test
    public void loginOpensTheHomeWhoseReportRefreshes() throws Exception {
        MainActivity start = ServerStandIn.loginOnPinScreen(ADMIN, "1234");
        waitFor(start::isFinishing);
        AdminsMenu home = next(start, AdminsMenu.class);
        // The admin count reaching "3 نفر" marks a loaded report before all fields are compared at
        // once.
        waitFor(() -> text(home, R.id.txAdminCount).equals("3 نفر"));
        assertEquals("Reza Amini ( مدیر اول ) | ( 1 نفر آنلاین ) | 1 نفر | ( 0 نفر آنلاین ) | 3 نفر | 1 مورد | 1,500,000   تومان",
                texts(home, R.id.toolbar, R.id.txAdminOnline, R.id.txOperatorCount, R.id.txOperatorOnline, R.id.txAmvatCount,
                        R.id.txPaysCount, R.id.txSandogh));

        // An operator comes on line: the refresh button asks again; gone again, a pull asks again (pulled until the
        // server has seen the operator leave; a pull while the last one's reply is awaited does nothing).
        Socket operator = other(OPERATOR);
        // A button refresh must pick up the operator socket opened just before.
        home.getBinding().btnRefresh.performClick();
        waitFor(() -> text(home, R.id.txOperatorOnline).equals("( 1 نفر آنلاین )"));
        operator.close();
        View swipe = home.getBinding().swipeRefresh;
        // Pulls on every poll, because a pull made while the previous reply is awaited does
        // nothing, and the server may not have seen the socket close yet.
        waitFor(() -> {
            pull(swipe);
            return text(home, R.id.txOperatorOnline).equals("( 0 نفر آنلاین )");
        });
    }

    @Test
    public void buttonsAndSettingsFollowTheAccount() throws Exception {
        // An AdminC account with [20,21] gets no members button, report panel or payments button.
        login("09120000003", "Nima Karimi", "AdminC", "[20,21]");
        AdminsMenu home = start(AdminsMenu.class, null);
        assertEquals(View.GONE, home.getBinding().btnMembers.getVisibility());
        assertEquals(View.GONE, home.getBinding().panReport.getVisibility());
        assertEquals(View.GONE, home.getBinding().btnPaysManager.getVisibility());
        home.getBinding().btnMenu.performClick();
        // pick returns null for an entry the menu does not contain.
        assertNull(pick(home.settingsMenu, "WorshipTimeSetting"));
        assertNull(pick(home.settingsMenu, "seniorSetting"));
        pick(home.settingsMenu, "HoghooghMi");
        assertEquals("HoghooghMi", next(home, Hoghoogh.class).getIntent().getStringExtra("mode"));
        pick(home.settingsMenu, "NerkhEdit");
        // This entry opens the rates screen in the read-only Mode 2.
        assertEquals(2, next(home, NerkhSetter.class).getIntent().getIntExtra("Mode", 0));

        // A Senior account with [1,16,17,18,22] shows everything, has no own-salary entry and
        // gains senior and worship-time settings.
        login("09120000009", "Sara Sadeghi", "Senior", "[1,16,17,18,22]");
        AdminsMenu senior = start(AdminsMenu.class, null);
        assertEquals(View.VISIBLE, senior.getBinding().btnMembers.getVisibility());
        assertEquals(View.VISIBLE, senior.getBinding().panReport.getVisibility());
        assertEquals(View.VISIBLE, senior.getBinding().btnPaysManager.getVisibility());
        senior.getBinding().btnMenu.performClick();
        assertNull(pick(senior.settingsMenu, "HoghooghMi"));
        pick(senior.settingsMenu, "seniorSetting");
        assertNotNull(next(senior, SeniorSetting.class));
        pick(senior.settingsMenu, "WorshipTimeSetting");
        // started(senior) gives the class name of the last started activity.
        assertEquals(WorshipZarfiyatSetter.class.getName(), started(senior));
    }

    @Test
    public void biometricLoginNeedsAnEnrolledBiometric() throws Exception {
        login();
        AdminsMenu home = start(AdminsMenu.class, null);
        home.getBinding().btnMenu.performClick();
        pick(home.settingsMenu, "Security");
        SecurityActivity security = next(home, SecurityActivity.class);
        Switch biometric = (Switch) security.binding.switchBiometric;
        // Without an enrolled biometric, the switch turns itself back off within the idle time,
        // and an alert is shown.
        biometric.setChecked(true);
        idle(1500);
        assertFalse(biometric.isChecked());
        assertEquals(View.VISIBLE, security.alertView.getBinding().darkLayout.getVisibility());
        assertEquals("اطلاعات بیومتریک یافت نشد. لطفا از تنظیمات دستگاه، نسبت به افزودن اثرانگشت یا چهره اقدام نمائید",
                security.alertView.getBinding().alertMessage.getText().toString());
        // The default true makes this prove that false was actually stored.
        assertFalse(MainBaseActivity.preferDb.getBoolean("enableBiometric", true));
    }

    /**
     * Sends down, move and up events sharing one down time at x 50, dragging from y 10 to 400 so
     * the view sees a downward pull.
     */
    private static void pull(View swipe) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 400}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }
}
