/*
 * Covers what an admin reaches from the members list: sign-up requests and the type changer,
 * disabled members, actions hidden by missing permissions, and the account editor. The server
 * holds only the base accounts, among them one waiting sign-up and one disabled member. Screens
 * opened by a click are brought up with next, from the intent the previous screen started.
 */
package com.tornevo.somos.members;

import static com.tornevo.somos.members.MembersListTest.name;
import static com.tornevo.somos.ServerStandIn.toast;
import static com.tornevo.somos.ServerStandIn.waitFor;
import static com.tornevo.somos.members.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c2_member.AccountEditor;
import com.tornevo.somos.activity.c_admins.c2_member.AccountTypeChanger;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.c_admins.c2_member.MembersDisable;
import com.tornevo.somos.activity.c_admins.c2_member.MembersWaiting;

import io.socket.client.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A6 disabled members, A7 sign-up requests, A8 the account type changer, A9 the account editor. */
@RunWith(RobolectricTestRunner.class)
public class MemberTypeTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(state("", ""));
    }

    @Test
    public void signUpRequestGetsItsTypeAndJoinsTheList() throws Exception {
        MembersActive list = openList();
        // The badge counts the one waiting sign-up, Hamid Jafari.
        assertEquals("1", list.getBinding().imgNotify.getText().toString());
        Socket hamid = other("09140000001");
        List<String> commands = new ArrayList<>();
        // Hamid's socket records the commands pushed to it, so the test can check that
        // changeAccountType reaches him.
        hamid.on("onClientCommand", args -> commands.add(String.valueOf(args[0])));
        list.getBinding().btnNewSignup.performClick();
        MembersWaiting waiting = next(list, MembersWaiting.class);
        waitFor(() -> waiting.items.size() == 1);
        View row = waiting.binding.listRows.getChildAt(0);
        assertEquals("Hamid Jafari", text(row, R.id.textView_fullName));
        row.performClick();
        AccountTypeChanger changer = next(waiting, AccountTypeChanger.class);
        assertEquals("Hamid Jafari", changer.binding().textViewTitle.getText().toString());
        // The first-admin type cannot be chosen here, but the second-admin type can.
        assertFalse(changer.binding().radioAdminA.isEnabled());
        assertTrue(changer.binding().radioAdminB.isEnabled());
        // Accepting with no type checked only shows a toast.
        changer.binding().btnAccept.performClick();
        assertEquals("نوع عضویت را انتخاب نمائید", toast());
        changer.binding().radioOperator.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();   // the list binds its rows at its next layout
        // Operator lists one permission row and second admin lists eleven, counted after the
        // looper idles.
        assertEquals(1, changer.binding().recyclerViewPermissions.getChildCount());
        changer.binding().radioAdminB.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, changer.binding().recyclerViewPermissions.getChildCount());
        changer.binding().btnAccept.performClick();
        // With a type checked, accept closes the changer. The list then shows Hamid first with the
        // second-admin label and hides the badge, since no sign-up is left.
        assertTrue(changer.isFinishing());
        waitFor(() -> name(list, 0).equals("Hamid Jafari") && commands.contains("changeAccountType"));
        assertEquals("مدیر دوم", text(MembersListTest.row(list, 0), R.id.textViewAccountType));
        assertEquals(View.GONE, list.getBinding().imgNotify.getVisibility());
        hamid.close();
    }

    @Test
    public void disabledMemberIsEnabledByALongPress() throws Exception {
        MembersActive list = openList();
        int before = list.members.size();
        list.getBinding().btnDisableMembers.performClick();
        MembersDisable disabled = next(list, MembersDisable.class);
        waitFor(() -> disabled.active);
        View row = disabled.binding.listRows.getChildAt(0);
        assertEquals("Kaveh Moradi", text(row, R.id.textView_fullName));
        // A plain tap only shows a hint; enabling takes a long press.
        row.performClick();
        assertEquals("برای فعال کردن، لمس کرده و نگه دارید", toast());
        row.performLongClick();
        // The disabled list empties and shows its not-found view, and the members list, still open
        // behind it, grows by one.
        waitFor(() -> disabled.items.isEmpty() && toast().equals("عضو فعال شد"));
        assertEquals(View.VISIBLE, disabled.binding.txNotFound.getVisibility());
        waitFor(() -> list.members.size() == before + 1);
    }

    @Test
    public void withoutPermissionsTheActionsAreHidden() throws Exception {
        // Logs in as a second-level admin with permissions 16 and 21 only; login sets the app's
        // user and AdminPermissions from these arguments.
        login("09120000002", "Omid Nouri", "AdminB", "[16,21]");
        MembersActive list = start(MembersActive.class, null);
        waitFor(() -> !list.canLoadMore);
        list.getBinding().btnDisableMembers.performClick();
        // The disabled-members button is refused with a toast.
        assertEquals("دسترسی به این قسمت فقط در اختیار مدیر اول است", toast());
        MembersListTest.row(list, 2).performClick();
        // findViewWithTag returning null shows that each of the five actions is missing from row
        // 2's menu.
        for (String tag : new String[]{"changeAccountType", "editAccount", "cancelWorships", "tasviyeh", "report1"}) {
            assertNull(tag, list.menu.getBinding().recyclerViewMenuItem.findViewWithTag(tag));
        }
    }

    @Test
    public void accountEditorLoadsChecksAndSaves() throws Exception {
        login();
        AccountEditor editor = edit();
        assertEquals("Rahimi", field(editor, R.id.t4).getText().toString());
        assertTrue(editor.getBinding().rb1.isChecked() && editor.getBinding().rb3.isChecked());
        // Non-digits are stripped so that any separators the field adds do not count.
        assertEquals("6037991234567890", editor.getBinding().edtCart.getText().toString().replaceAll("\\D", ""));
        // Each row is a password, a card number and the expected toast. The third row pairs a
        // valid password with a bad card, so the password is checked first.
        String[][] bad = {{"", "1", "رمز عبور الزامیست"}, {"12", "1", "رمز عبور باید یک عدد 4 رقمی باشد"},
                {"4321", "1234", "شماره کارت بانکی صحیح نیست"}};
        for (String[] form : bad) {
            field(editor, R.id.t2).setText(form[0]);
            editor.getBinding().edtCart.setText(form[1]);
            editor.getBinding().btnApply.performClick();
            assertEquals(form[2], toast());
        }
        // With a full card accepted, the check moves on to shaba, which fails on 12; the loaded
        // shaba text is kept so it can be restored.
        editor.getBinding().edtCart.setText("6037991234567891");
        String shaba = editor.getBinding().edtShaba.getText().toString();
        editor.getBinding().edtShaba.setText("12");
        editor.getBinding().btnApply.performClick();
        assertEquals("شماره شبا صحیح نیست", toast());
        editor.getBinding().edtShaba.setText(shaba);
        field(editor, R.id.t4).setText("Rahimi-Nejad");
        editor.getBinding().btnApply.performClick();
        waitFor(() -> toast().equals("موفق") && editor.isFinishing());
        // A fresh editor reloads the account: the new last name and 4321, the password left by the
        // last bad row, were both saved.
        AccountEditor again = edit();
        assertEquals("Rahimi-Nejad", field(again, R.id.t4).getText().toString());
        assertEquals("4321", field(again, R.id.t2).getText().toString());
    }

    static AccountEditor edit() throws Exception {
        AccountEditor editor = start(AccountEditor.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountEditor.class).putExtra("mobile", OPERATOR));
        // Loading is done once the first-name field shows Ali.
        waitFor(() -> field(editor, R.id.t3).getText().toString().equals("Ali"));
        return editor;
    }

    static EditText field(AccountEditor editor, int id) {
        // These ids are TextInputLayouts, and their EditText holds the text.
        return editor.<com.google.android.material.textfield.TextInputLayout>findViewById(id).getEditText();
    }
}
