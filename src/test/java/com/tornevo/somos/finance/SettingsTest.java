/*
 * Robolectric tests of the fund account screen SandoghSetter, the rates screen NerkhSetter and the
 * shares screen PercentSetter, against a server seeded with a fund record. Each test checks the
 * loaded values, edits and saves them, then opens a fresh activity to confirm that the server kept
 * the change.
 */
package com.tornevo.somos.finance;

import static com.tornevo.somos.finance.Finance.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import databinding.ActivityF9SandoghSetterBinding;

import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter;
import com.tornevo.somos.activity.f_mali.f8_percent_setter.PercentSetter;
import com.tornevo.somos.activity.f_mali.f9_sandogh_setter.SandoghSetter;

import databinding.ActivityF7NerkhSetterBinding;
import databinding.ActivityF8PercentSetterBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** F9-F11: the fund's bank account, the worship rates and the four shares of a worship's fee. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        // The seeded fund's account number 1234567 is what the bank label shows first.
        ServerStandIn.start(state("\"fund\":{\"name\":\"صندوق عهد\",\"cart\":\"6037991111112222\",\"accountNumber\":\"1234567\","
                + "\"shaba\":\"120170000000000001234567\"}"));
    }

    @Test
    public void theFundsBankMelliAccountIsCheckedAndSaved() throws Exception {
        SandoghSetter setter = open(SandoghSetter.class);
        ActivityF9SandoghSetterBinding b = setter.bi;
        // A filled name and an enabled OK button mark the end of loading.
        ServerStandIn.waitFor(() -> b.edtNameSandogh.length() > 0 && b.btnOk.isEnabled());
        assertEquals("صندوق عهد", String.valueOf(b.edtNameSandogh.getText()));
        assertTrue(b.txBankName1.getText().toString().contains("1234567"));

        // Validation runs as the text changes, so the error is set right after setText.
        b.edtCart.setText("6219861234567890");
        assertEquals("شماره کارت بانک ملی وارد فرمائید", String.valueOf(b.edtCart.getError()));
        b.edtShaba.setText("120120000000000000000001");
        assertEquals("فقط شبای ملی قابل قبول است", String.valueOf(b.edtShaba.getError()));
        // OK stays disabled while a field has an error.
        assertFalse(b.btnOk.isEnabled());

        b.edtNameSandogh.setText("صندوق موسسه عهد");
        b.edtCart.setText("6037990000000001");
        b.edtShaba.setText("120170000000000000007777");
        // The label takes the account number from the shaba without leading zeros: a shaba ending
        // in 0007777 gives "7777".
        assertTrue(b.txBankName1.getText().toString(), b.txBankName1.getText().toString().contains("بانک ملی  به شماره حساب: 7777"));
        b.btnOk.performClick();
        ServerStandIn.waitFor(setter::isFinishing);
        assertTrue(toast().contains("تغییرات انجام شد"));
        SandoghSetter again = open(SandoghSetter.class);
        ServerStandIn.waitFor(() -> again.bi.edtNameSandogh.length() > 0);
        assertEquals("صندوق موسسه عهد", String.valueOf(again.bi.edtNameSandogh.getText()));
        // The card field shows the number formatted, so non-digits are stripped before comparing.
        assertEquals("6037990000000001", String.valueOf(again.bi.edtCart.getText()).replaceAll("\\D", ""));
    }

    @Test
    public void theRatesAreShownInMode2AndOtherwiseCheckedAndSaved() throws Exception {
        // Mode 2 shows the seeded rates read-only: the fields are disabled and OK is gone.
        NerkhSetter shown = rates(2);
        ActivityF7NerkhSetterBinding b = shown.binding;
        ServerStandIn.waitFor(() -> b.edtQuran.getText().length() > 0);
        assertEquals("1000 2000 3000 4000", b.edtNamazRooz.getText() + " " + b.edtNamazAyat.getText() + " " + b.edtRoozeh.getText() + " " + b.edtQuran.getText());
        assertFalse(b.edtNamazRooz.isEnabled());
        assertEquals(View.GONE, b.btnOk.getVisibility());

        NerkhSetter editor = rates(0);
        ActivityF7NerkhSetterBinding e = editor.binding;
        ServerStandIn.waitFor(() -> e.edtQuran.getText().length() > 0);
        // An empty rate blocks saving, with a toast naming that rate.
        e.edtNamazAyat.setText("");
        e.btnOk.performClick();
        assertTrue(toast().contains("نرخ نماز آیات را وارد نمائید"));
        e.edtNamazAyat.setText("2500");
        e.btnOk.performClick();
        // Waits before polling so the save reply can arrive and close the editor.
        idle(600);
        ServerStandIn.waitFor(editor::isFinishing);
        assertTrue(toast().contains("موفق"));
        // A new read-only screen must load the saved 2500.
        NerkhSetter again = rates(2);
        ServerStandIn.waitFor(() -> again.binding.edtNamazAyat.getText().toString().equals("2500"));
    }

    @Test
    public void theSharesAreLoadedAndSavedByAHoldOnlyWhenTheyMake100Percent() throws Exception {
        PercentSetter setter = open(PercentSetter.class);
        ActivityF8PercentSetterBinding b = setter.binding;
        // A first share of 50 marks the end of loading.
        ServerStandIn.waitFor(() -> b.seekFirst.getProgress() == 50);
        assertEquals("50 20 20 10", b.seekFirst.getProgress() + " " + b.seekSecond.getProgress() + " " + b.seekThird.getProgress() + " " + b.seekFourth.getProgress());
        assertEquals("جمع: 100 %", b.txSum.getText().toString());
        // 60 + 20 + 20 + 10 = 110, shown at once in the sum.
        b.seekFirst.setProgress(60);
        assertEquals("جمع: 110 %", b.txSum.getText().toString());
        // Saving is done with a long click. With the sum at 110 the save fails and the screen
        // stays open.
        b.btnSave.performLongClick();
        ServerStandIn.waitFor(() -> toast().contains("ناموفق. بعدا تلاش نمائید"));
        // 60 + 10 + 20 + 10 = 100, so this save is accepted and closes the screen.
        b.seekSecond.setProgress(10);
        b.btnSave.performLongClick();
        ServerStandIn.waitFor(setter::isFinishing);
        assertTrue(toast().contains("موفق"));
        PercentSetter again = open(PercentSetter.class);
        ServerStandIn.waitFor(() -> again.binding.seekFirst.getProgress() == 60 && again.binding.seekSecond.getProgress() == 10);
    }

    /**
     * The extra key is "Mode" with a capital M; the rates screen reads 2 as read-only.
     */
    private static NerkhSetter rates(int mode) {
        return Robolectric.buildActivity(NerkhSetter.class, new Intent(RuntimeEnvironment.getApplication(), NerkhSetter.class)
                .putExtra("Mode", mode)).setup().get();
    }
}
