/*
 * Opens WorshipCreator from the row menu against two deceased and the rates 1000, 2000, 3000 and
 * 4000 that Screens.state sets. The first test waits for the rates, checks that an empty form is
 * refused, checks the amount shown for each kind, saves, and then shows that the stored request
 * blocks deleting the deceased. The second deletes the deceased through another connection while
 * the form is open, so the save meets the server's refusal.
 */
package com.tornevo.somos.amvat;

import static com.tornevo.somos.amvat.Screens.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;
import com.tornevo.somos.activity.c_admins.c3_amvat.WorshipCore;
import com.tornevo.somos.activity.c_admins.c3_amvat.WorshipCreator;

import databinding.ActivityC3WorshipCreatorBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** M5: a worship request for a deceased, from the row menu: the amounts from the server's rates, then addWorship1. */
@RunWith(RobolectricTestRunner.class)
public class WorshipCreatorTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(Screens.state(Screens.amvat(1, "Hossein Rahimi", Screens.ADMIN) + ","
                + Screens.amvat(2, "Ali Kazemi", Screens.ADMIN), ""));
    }

    @Test
    public void showsCountTimesPeriodTimesRateAndRegistersTheRequest() throws Exception {
        Screens.login("AdminA");
        AmvatActivity list = Screens.openList();
        // WorshipCore.imaleh is static and may still hold a value from an earlier test, so it is
        // zeroed. The wait below then passes only once this creator has set it to 1000, the
        // state's namazRooz rate.
        WorshipCore.imaleh = 0;
        Screens.menu(list, at(list, "Hossein Rahimi"), "addWorship");
        WorshipCreator creator = Screens.next(list, WorshipCreator.class);
        ActivityC3WorshipCreatorBinding b = creator.binding;
        ServerStandIn.waitFor(() -> WorshipCore.imaleh == 1000);

        // With no kind chosen and no count entered, the save is refused with a toast.
        b.btnOk.performClick();
        assertEquals("حداقل یک نوع عبادت انتخاب و تعداد را وارد کنید", ServerStandIn.toast());

        b.edtNamazYom.setText("3");
        b.spinnerNamazYom.setSelection(1);
        b.edtQuran.setText("2");
        b.edtNamazAyat.setText("5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 90,000 = 3 × 30 × 1000, so spinner position 1 weighs each of the 3 by 30. For Quran, 2 ×
        // 4000 = 8,000; for namazAyat, 5 × 2000 = 10,000.
        assertEquals("معادل  90,000  تومان", b.txtPayNamazYom.getText().toString());
        assertEquals("معادل  8,000  تومان", b.txtPayQuran.getText().toString());
        assertEquals("معادل  10,000  تومان", b.txtPayNamazAyat.getText().toString());

        b.btnOk.performClick();
        // The creator finishes only after the server accepts the request, and the success toast
        // follows.
        ServerStandIn.waitFor(creator::isFinishing);
        assertEquals("عبادت با موفقیت ثبت شد", ServerStandIn.toast());

        // The server holds the request: the deceased can no longer be deleted.
        Screens.menu(list, at(list, "Hossein Rahimi"), "delete");
        ServerStandIn.waitFor(() -> ServerStandIn.toast().equals("حذف این مورد به دلیل وجود آیتم عبادت، ممکن نیست"));
    }

    @Test
    public void aDeceasedDeletedMeanwhileGetsTheServersMessage() throws Exception {
        Screens.login("AdminA");
        AmvatActivity list = Screens.openList();
        Screens.menu(list, at(list, "Ali Kazemi"), "addWorship");
        WorshipCreator creator = Screens.next(list, WorshipCreator.class);
        // Another connection deletes code 2, Ali Kazemi, after the form has opened, so the form
        // still holds the deleted code.
        Screens.other("deleteAmvat", "onDeleteAmvat", 2);
        creator.binding.edtRoozeh.setText("4");
        creator.binding.btnOk.performClick();
        ServerStandIn.waitFor(() -> ServerStandIn.toast().equals("این میت یافت نشد"));
        // After the refusal the form stays open with OK visible, so the user can try again.
        assertFalse(creator.isFinishing());
        assertEquals(View.VISIBLE, creator.binding.btnOk.getVisibility());
    }
}
