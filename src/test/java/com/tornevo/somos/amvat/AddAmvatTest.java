/*
 * Drives AddAmvatActivity against a server holding two deceased. Code 1 is registered by another
 * mobile and named by worship 5; code 2 is registered by ADMIN. Each test logs in as AdminA, opens
 * the list through Screens and reaches the form through the list's add button or a row menu's edit
 * item, using the intent the list started. fill sets the form and clears every field error, so
 * each check reads only what the latest save set. Results are read back from the list rows, the
 * field errors and the last toast.
 */
package com.tornevo.somos.amvat;

import static com.tornevo.somos.amvat.Screens.row;
import static com.tornevo.somos.amvat.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c3_amvat.AddAmvatActivity;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;

import databinding.ActivityC3AddAmvatBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M2 and M3: adding a deceased from the list's add button, editing one from its row menu. */
@RunWith(RobolectricTestRunner.class)
public class AddAmvatTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(Screens.state(Screens.amvat(1, "Fatemeh Karimi", "09350000000") + ","
                + Screens.amvat(2, "Zahra Moradi", Screens.ADMIN), "{\"code\":5,\"amvatCode\":1,\"payments\":[]}"));
    }

    @Test
    public void addsADeceasedThatTheListShowsFirst() throws Exception {
        Screens.login("AdminA");
        AmvatActivity list = Screens.openList();
        list.binding.btnAdd.performClick();
        AddAmvatActivity add = Screens.next(list, AddAmvatActivity.class);
        fill(add.binding, "Maryam Sadeghi", "Ali", "Tehran", "0935 111 2233", true);
        add.binding.btnSave.performClick();
        ServerStandIn.waitFor(add::isFinishing);
        // The server reply arrives asynchronously, so the test polls until the new name sits at
        // position 0 of the list.
        ServerStandIn.waitFor(() -> Screens.at(list, "Maryam Sadeghi") == 0);
        assertEquals("Maryam Sadeghi", text(row(list, 0), R.id.textView_AmvatName));
        // The state's lastCode is 2000, and the new row is expected to show the next code, 2001,
        // with the father and address passed to fill.
        assertEquals(" کد: 2001  |  فرزند: Ali  |  اهل: Tehran", text(row(list, 0), R.id.textView_Info));
    }

    @Test
    public void checksTheFormAndRefusesAnExistingDeceased() throws Exception {
        Screens.login("AdminA");
        AmvatActivity list = Screens.openList();
        list.binding.btnAdd.performClick();
        AddAmvatActivity add = Screens.next(list, AddAmvatActivity.class);
        ActivityC3AddAmvatBinding b = add.binding;
        // In each case exactly one rule is broken and the other fields are valid: an empty name, a
        // two-letter name, an empty father name, a one-letter address, a seven-digit mobile. The
        // last column is the single error expected.
        String[][] cases = {
                {"", "Ali", "Qom", "09351112233", "ورود نام الزامیست"},
                {"Ma", "Ali", "Qom", "09351112233", "بایستی حداقل 3 حرفی باشد"},
                {"Maryam", "", "Qom", "09351112233", "ورود نام پدر الزامیست"},
                {"Maryam", "Ali", "Q", "09351112233", "بایستی حداقل 2 حرفی باشد"},
                {"Maryam", "Ali", "Qom", "0935111", "شماره موبایل باید 11 رقم باشد"}};
        for (String[] c : cases) {
            fill(b, c[0], c[1], c[2], c[3], true);
            b.btnSave.performClick();
            // The four errors are joined with their null text removed, so the check passes only
            // when the expected field's error is the only one set.
            assertEquals(c[4], String.join("", String.valueOf(b.textInputFullName.getError()), String.valueOf(
                    b.textInputFatherName.getError()), String.valueOf(b.textInputAddress.getError()),
                    String.valueOf(b.editTextRelativesMobile.getError())).replace("null", ""));
        }
        // Every field is valid but no gender is chosen, so the refusal arrives as a toast rather
        // than as a field error.
        fill(b, "Maryam", "Ali", "Qom", "09351112233", false);
        b.btnSave.performClick();
        assertEquals("جنسیت را انتخاب نمائبد", ServerStandIn.toast());

        fill(b, "Fatemeh Karimi", "Hasan", "Qom", "09351112233", true);
        b.btnSave.performClick();
        // This repeats record 1, with the same name, father Hasan and address Qom. The server's
        // refusal marks the fields with *, so the test waits on the address error before reading
        // the toast.
        ServerStandIn.waitFor(() -> "*".equals(String.valueOf(b.textInputAddress.getError())));
        assertEquals("این اطلاعات برای فرد دیگری ثبت شده است", ServerStandIn.toast());
        assertEquals("*", String.valueOf(b.textInputFullName.getError()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void editsFromTheRowMenuUnlessItHasWorships() throws Exception {
        Screens.login("AdminA");
        AmvatActivity list = Screens.openList();
        // The position is kept and reused below, because the edit updates this row in place.
        int zahra = Screens.at(list, "Zahra Moradi");
        Screens.menu(list, zahra, "edit");
        AddAmvatActivity edit = Screens.next(list, AddAmvatActivity.class);
        assertEquals("Zahra Moradi", edit.binding.textInputFullName.getEditText().getText().toString());
        // Screens.amvat stores jens 2 for every deceased, so the form opens with the second gender
        // button checked.
        assertTrue(edit.binding.radioJens2.isChecked());
        edit.binding.textInputAddress.getEditText().setText("Kashan");
        edit.binding.btnSave.performClick();
        ServerStandIn.waitFor(edit::isFinishing);
        // The list learns of the change asynchronously, so the test polls until the row's info
        // ends with the new address.
        ServerStandIn.waitFor(() -> text(row(list, zahra), R.id.textView_Info).endsWith("اهل: Kashan"));

        // Saved as it was, the edit has no effect and closes; a deceased with worships can't be edited.
        Screens.menu(list, zahra, "edit");
        AddAmvatActivity same = Screens.next(list, AddAmvatActivity.class);
        same.binding.btnSave.performClick();
        ServerStandIn.waitFor(same::isFinishing);
        // Fatemeh Karimi is code 1, which worship 5 names, so the server refuses the save and the
        // form stays open.
        Screens.menu(list, Screens.at(list, "Fatemeh Karimi"), "edit");
        AddAmvatActivity refused = Screens.next(list, AddAmvatActivity.class);
        refused.binding.btnSave.performClick();
        ServerStandIn.waitFor(() -> ServerStandIn.toast().startsWith("ناموفق. ویرایش اطلاعات"));
        assertFalse(refused.isFinishing());
    }

    /**
     * clearCheck leaves no gender chosen unless gender is true, in which case the first button is
     * checked. The errors are cleared so a message left by the previous case cannot join the next
     * check.
     */
    private static void fill(ActivityC3AddAmvatBinding b, String name, String father, String address, String mobile, boolean gender) {
        b.textInputFullName.getEditText().setText(name);
        b.textInputFatherName.getEditText().setText(father);
        b.textInputAddress.getEditText().setText(address);
        b.editTextRelativesMobile.setText(mobile);
        b.radioGroupJens.clearCheck();
        b.textInputFullName.setError(null);
        b.textInputFatherName.setError(null);
        b.textInputAddress.setError(null);
        b.editTextRelativesMobile.setError(null);
        if (gender) b.radioJens1.setChecked(true);
    }
}
