/*
 * Tests the invoice screen Factor, payment entry in PayImporter, payment review in PayAcceptor and
 * the fund views, under Robolectric with native graphics. The ServerStandIn is seeded once with
 * one amvat, a fund card and worships 401 to 405, all of which share two kinds. Worships 401 and
 * 402 are at step 1 with no payments; 403, 404 and 405 are at step 2 with payments waiting for
 * review. Each test logs the admin in, opens a screen for one worship and waits with until for the
 * server's data. pickDate and pickTime drive the platform picker dialogs and confirm them through
 * the positive button.
 */
package com.tornevo.somos.worships;

import static com.tornevo.somos.worships.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c4_worships.*;
import com.tornevo.somos.activity.f_mali.f5_payed_to_sandogh.*;

import app.socket.SocketClient;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** W4-W6: the invoice and its shares, entering payments (checks, delete, finish) and accepting or rejecting them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentsTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        // Both kinds last 30: two of type 1 at a rate of 1000 and one of type 4 at 3000, so every
        // invoice totals 60 × 1000 + 30 × 3000 = 150,000.
        String kinds = "kinds: [{type: 1, count: 2, period: 30, rate: 1000}, {type: 4, count: 1, period: 30, rate: 3000}]";
        // 403's single payment equals its invoice, and 405's two payments add up to 150,000 as
        // well; 9001, the tracking code of 403's payment, is reused later to trigger the duplicate
        // check.
        ServerStandIn.start(Screens.json("{amvat: [{code: 11, fullName: 'حسن رضایی', jens: 1}], fund: {name: 'صندوق عهد', cart: '6037990000000000'},"
                + " worships: [{code: 401, amvatCode: 11, date: '1403/02/10', step: 1, " + kinds + "},"
                + " {code: 402, amvatCode: 11, step: 1, " + kinds + "},"
                + " {code: 403, amvatCode: 11, step: 2, " + kinds + ", payments: [{id: 5, mablagh: 150000, payCode: '9001', date: '1403/02/11', time: '09:30'}]},"
                + " {code: 404, amvatCode: 11, step: 2, " + kinds + ", payments: [{id: 6, mablagh: 20000, payCode: '9002', date: '1403/02/12', time: '10:00'}]},"
                + " {code: 405, amvatCode: 11, step: 2, " + kinds + ", payments: [{id: 7, mablagh: 100000, payCode: '9003', date: '1403/02/13', time: '09:00'},"
                + " {id: 8, mablagh: 50000, payCode: '9004', date: '1403/02/14', time: '09:00'}]}]}"));
    }

    @Before
    public void admin() throws Exception {
        // Runs before each test, so every screen is opened with the admin logged in.
        Screens.login(13, 14, 15, 26);
    }

    @Test
    public void invoiceIsSharedAsImageAndText() throws Exception {
        Factor factor = open(Factor.class, 401);
        until(() -> factor.text.length() > 0);
        assertEquals("عبادت 401 / مرحوم حسن رضایی", text(factor, R.id.txvFullName));
        // 60 days is count 2 × period 30 for type 1, and 90,000 is 1 × 30 × 3000 for type 4.
        assertEquals("60 روز", factor.binding.txR1C2.getText().toString());
        assertEquals("90,000", factor.binding.txR4C4.getText().toString());
        assertEquals("جمع کل: 150,000 تومان", factor.binding.txSum.getText().toString());
        assertTrue(factor.binding.txVarize.getText().toString().contains("6037990000000000"));

        factor.binding.btnShareText.performClick();
        // The share goes out as a chooser that carries the real intent in EXTRA_INTENT.
        Intent text = shadowOf(factor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("جمع کل: 150,000 تومان"));

        // The media store takes the picture (Robolectric has no media provider; its first insert is media/1).
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Uri stored = Uri.parse("content://media/external/images/media/1");
        shadowOf(factor.getContentResolver()).registerOutputStream(stored, picture);
        idle(100);
        factor.binding.btnShareImage.performClick();
        Intent image = shadowOf(factor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", image.getType());
        assertEquals(stored, image.getParcelableExtra(Intent.EXTRA_STREAM));
        // Native graphics mode draws real pixels, so the stored image comes to more than 1000
        // bytes.
        assertTrue(picture.size() > 1000);
        // The share icon is visible again once the image has been handed over.
        assertEquals(View.VISIBLE, factor.binding.imgShare.getVisibility());

        // The store fails the next time (storage refused): nothing is shared, and the icons come back.
        shadowOf(factor.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/2"), new OutputStream() {
            // write discards every byte, so the failure only comes when the stream is closed at
            // the end of the write.
            @Override
            public void write(int b) {
            }

            @Override
            public void close() throws IOException {
                throw new IOException("refused");
            }
        });
        factor.binding.btnShareImage.performClick();
        // When storing fails, no chooser is started.
        assertNull(shadowOf(factor).getNextStartedActivity());
        assertEquals("ذخیره تصویر صورتحساب ممکن نشد", toast());
        assertEquals(View.VISIBLE, factor.binding.imgShare.getVisibility());
    }

    @Test
    public void paymentsAreEnteredCheckedDeletedAndFinished() throws Exception {
        PayImporter importer = open(PayImporter.class, 401);
        // remained starts at the whole 150,000 because worship 401 has no payments.
        until(() -> importer.remained == 150000);
        assertEquals("150,000 تومان", importer.bi.txTotal.getText().toString());

        importer.bi.btnAddItem.performClick();
        // An empty form is refused first for the amount, then for the date, then for the time, one
        // message per press.
        importer.bi.btnOk.performClick();
        assertEquals("مبلغ را وارد نمائید", toast());
        importer.bi.edtMablagh.setText("200000");
        // 200,000 is more than the 150,000 remaining, and the field error names that maximum.
        assertEquals("حداکثر مجاز(باقیمانده): 150,000", String.valueOf(importer.bi.t1.getError()));
        importer.bi.edtCode.setText("0884422");
        importer.bi.btnOk.performClick();
        assertEquals("تاریخ را انتخاب نمائید", toast());
        pickDate(importer, -3);
        importer.bi.btnOk.performClick();
        assertEquals("زمان را انتخاب نمائید", toast());
        pickTime(importer, 9, 5);
        assertEquals("09 : 05", importer.bi.txTime.getText().toString());
        importer.bi.btnOk.performClick();
        // With every field set the press still fails, because 200,000 exceeds the invoice total.
        assertEquals("جمع آیتم های پرداخت، نباید از جمع صورتحساب بیشتر باشد", toast());

        importer.bi.edtMablagh.setText("100000");
        // 100,000 fits, which clears the field error.
        assertNull(importer.bi.t1.getError());
        importer.bi.btnOk.performClick();
        until(() -> importer.paysItems.size() == 1);
        assertEquals("پرداخت با موفقیت ثبت شد", toast());
        // 150,000 − 100,000 leaves 50,000.
        assertEquals("50,000 تومان", importer.bi.txRemained.getText().toString());
        View row = importer.bi.recyclerPayItems.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("کد پیگیری: 0884422", ((TextView) row.findViewById(R.id.txItemCode)).getText().toString());

        row.findViewById(R.id.btnDelete).performClick();
        // A short press on delete only tells the user to hold; the long press deletes the payment,
        // and remained returns to 150,000.
        assertEquals("برای حذف، نگه دارید", toast());
        row.findViewById(R.id.btnDelete).performLongClick();
        until(() -> importer.paysItems.isEmpty() && importer.remained == 150000);

        importer.bi.btnAddItem.performClick();
        importer.bi.edtMablagh.setText("150000");
        importer.bi.edtCode.setText("5552");
        pickDate(importer, -1);
        pickTime(importer, 8, 0);
        importer.bi.btnOk.performClick();
        until(() -> importer.paysItems.size() == 1);
        // Once a 150,000 payment covers the invoice, btnOkFinal closes the screen with a success
        // toast.
        importer.bi.btnOkFinal.performClick();
        until(importer::isFinishing);
        assertEquals("موفق", toast());
    }

    @Test
    public void serverChecksDateTimeAndTrackingCode() throws Exception {
        PayImporter importer = open(PayImporter.class, 402);
        until(() -> importer.remained == 150000);
        String[] results = {"تاریخ وارد شده مربوط به آینده است", "زمان وارد شده مربوط به آینده است", "پرداختی با همین کد پیگیری از قبل موجود است"};
        // The first attempt is dated two days ahead at 00:59, the second is today at 23:59, and
        // the third is yesterday at 00:59 using 9001, the tracking code of worship 403's payment.
        int[] days = {2, 0, -1};
        String[] codes = {"6001", "6001", "9001"};
        for (int i = 0; i < 3; i++) {
            importer.bi.btnAddItem.performClick();
            importer.bi.edtMablagh.setText("1000");
            importer.bi.edtCode.setText(codes[i]);
            pickDate(importer, days[i]);
            pickTime(importer, i == 1 ? 23 : 0, 59);
            importer.bi.btnOk.performClick();
            String expected = results[i];
            // The copy in expected is effectively final, so the lambda can capture it.
            until(() -> expected.equals(toast()));
        }
        // The duplicate code also marks the code field, and none of the three entries was kept.
        assertEquals("تکراری", String.valueOf(importer.bi.t2.getError()));
        assertTrue(importer.paysItems.isEmpty());
    }

    @Test
    public void paymentsAreAcceptedOrRejectedWithAReason() throws Exception {
        PayAcceptor acceptor = open(PayAcceptor.class, 403);
        until(() -> acceptor.pays.size() == 1);
        // The single payment of 150,000 equals the invoice total.
        assertEquals("مبلغ صورتحساب: 150,000 تومان   /   جمع پرداخت ها: 150,000 تومان", text(acceptor, R.id.txProp2));
        acceptor.binding.btnFactor.performClick();
        assertEquals(Factor.class.getName(), shadowOf(acceptor).getNextStartedActivity().getComponent().getClassName());
        acceptor.binding.btnAccept.performClick();
        until(acceptor::isFinishing);

        PayAcceptor rejecting = open(PayAcceptor.class, 404);
        until(() -> rejecting.pays.size() == 1);
        rejecting.binding.btnNotAccept1.performClick();
        // The looper runs 300 ms before the reject panel's visibility is checked.
        idle(300);
        assertEquals(View.VISIBLE, rejecting.binding.panNotAccept.getVisibility());
        // Replies to onNotAcceptPay are put into a queue, so the test can wait for them with a
        // timeout.
        BlockingQueue<Object> replies = new ArrayBlockingQueue<>(2);
        SocketClient.socket.on("onNotAcceptPay", args -> replies.add(args[0]));
        rejecting.binding.btnNotAccept2.performClick();   // no reason: the field shakes, nothing is sent
        // The refused press leaves an animation set on the reason field.
        assertNotNull(rejecting.binding.edtRasonNotAccept.getAnimation());
        rejecting.binding.edtRasonNotAccept.setText("کد پیگیری اشتباه است");
        rejecting.binding.btnNotAccept2.performClick();
        until(rejecting::isFinishing);
        assertEquals(true, replies.poll(10, TimeUnit.SECONDS));   // the server's first answer is to the reason

        PayImporter importer = open(PayImporter.class, 404);   // back to entering payments, with the reason
        until(() -> importer.bi.txInfoNotAccept.getText().toString().contains("کد پیگیری اشتباه است"));
    }

    @Test
    public void acceptedPaymentsReachTheFundItsTotalAndTheMoneyPath() throws Exception {
        AdminsMenu home = open(AdminsMenu.class, null);
        until(() -> !text(home, R.id.txSandogh).isEmpty());
        // Every non-digit is stripped so that the formatted fund amount can be parsed and
        // compared.
        long before = Long.parseLong(text(home, R.id.txSandogh).replaceAll("\\D", ""));
        PayAcceptor acceptor = open(PayAcceptor.class, 405);
        until(() -> acceptor.pays.size() == 2);
        acceptor.binding.btnAccept.performClick();
        until(acceptor::isFinishing);
        home.getBinding().btnRefresh.performClick();
        // Accepting 405's two payments, 100,000 + 50,000, raises the fund by 150,000 once the home
        // screen refreshes.
        until(() -> text(home, R.id.txSandogh).replaceAll("\\D", "").equals(String.valueOf(before + 150000)));

        PayedSandogh fund = open(PayedSandogh.class, null);
        until(() -> fund.binding.recyclerVariz.getChildCount() > 0);
        ((EditText) fund.findViewById(R.id.searchView_editText)).setText("405");
        idle(1000);
        // Searching for 405 leaves exactly that worship's two payments.
        until(() -> fund.binding.recyclerVariz.getChildCount() == 2);
        fund.binding.recyclerVariz.getChildAt(0).findViewById(R.id.btnShowSubItems).performClick();
        // The first row's sub-items open RadyabPool, which shows two rows and 150,000 in
        // txResult1.
        RadyabPool pool = follow(fund, RadyabPool.class);
        until(() -> pool.binding.recyclerPayedSandogh.getChildCount() == 2);
        assertEquals("150,000", pool.binding.txResult1.getText().toString());
    }

    /** Opens the date picker and confirms the day `days` from today. */
    private static void pickDate(PayImporter importer, int days) {
        importer.bi.btnDate.performClick();
        idle(0);   // the picker shows once the main looper runs
        Calendar day = Calendar.getInstance();
        // Calendar.add carries over into the month and year, so negative offsets and offsets that
        // cross a month work too.
        day.add(Calendar.DAY_OF_MONTH, days);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker takes zero-based months, as Calendar.MONTH gives them, so the fields pass
        // straight through.
        Screens.find(dialog, DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // button1 is the dialog's positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        idle(2100);   // the date button is enabled again after 2 s
    }

    private static void pickTime(PayImporter importer, int hour, int minute) {
        importer.bi.btnTime.performClick();
        idle(0);   // the picker shows once the main looper runs
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.find(dialog, TimePicker.class).setHour(hour);
        Screens.find(dialog, TimePicker.class).setMinute(minute);
        dialog.findViewById(android.R.id.button1).performClick();
        // Runs the looper briefly so that the chosen time shows in txTime before the caller checks
        // it.
        idle(200);
    }
}
