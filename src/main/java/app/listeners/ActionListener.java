/*
 * Routes the choices of a member's popup menu and the pull-to-refresh gesture to the screens and
 * socket requests that serve them. onSelect reads the member row named by the first tag. It then
 * starts an activity, dials or texts the member's number, emits a socket request, or fills one of
 * the activity's alert dialogs and fades its dark layer in. onRefresh asks the server again for
 * the WorshipDoing list. Both methods cast the stored activity to the screen they serve, so each
 * instance must be built with an activity of that type.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.keyboard.ViewUtilsKt;
import app.socket.AccountItem;
import app.socket.SocketClient;
import app.ui.widget.AlertView;
import app.ui.widget.MenuView;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.tornevo.somos.activity.c_admins.c2_member.AccountTypeChanger;
import com.tornevo.somos.activity.c_admins.c2_member.AmalkardReport;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;

import java.util.ArrayList;
import java.util.Objects;

import io.socket.client.Socket;

public final class ActionListener implements MenuView.ItemSelectListener, MenuView.MenuMarker, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Host screen; onSelect needs it to be a MembersActive and onRefresh a WorshipDoing, otherwise
     * the cast throws ClassCastException.
     */
    public final MainBaseActivity activity;

    public ActionListener(MainBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The first tag must be the member's list position as a decimal string, e.g. "3" selects
     * members.get(3); a non-numeric tag throws NumberFormatException and an out-of-range one
     * IndexOutOfBoundsException.
     */
    @Override
    public void onSelect(String tagText, ArrayList tags) {
        MembersActive membersActive = (MembersActive) activity;
        int position = Integer.parseInt((String) tags.get(0));
        ArrayList<AccountItem> members = membersActive.members;
        // Fails fast with NullPointerException when the row exists but holds null, before any
        // field is read.
        Objects.requireNonNull(members.get(position));
        // the selected member's details
        String firstName = members.get(position).firstName;
        String lastName = members.get(position).lastName;
        String mobile = members.get(position).mobile;
        String accountType = members.get(position).accountType;
        AlertView alert;
        Intent intent;
        switch (tagText) {
            case "changeAccountType":
                intent = new Intent(membersActive, AccountTypeChanger.class);
                // The full name joins first and last name with one space; the same form goes to
                // every screen and dialog message below.
                intent.putExtra("userFullName", firstName + ' ' + lastName);
                intent.putExtra("userMobile", mobile);
                intent.putExtra("userAccountType", accountType);
                membersActive.startActivity(intent);
                return;
            case "cancelWorships":
                // The message is rebuilt on each selection so the shared dialog names the member
                // chosen this time.
                membersActive.cancelWorshipsDialog.setMessage(
                        membersActive.getString(R.string.c2_st_message_cancelWorships, firstName + ' ' + lastName));
                alert = membersActive.cancelWorshipsDialog;
                break;
            case "tasviyeh":
                // tasviyehDialog is shown with the message it already holds; only its stored tags
                // change.
                alert = membersActive.tasviyehDialog;
                break;
            case "showInfo":
                // No screen is opened here; the request carries only the mobile number.
                SocketClient.socket.emit("getUserInfo", new Object[]{mobile});
                return;
            case "sms":
                // A null mobile stops here with a NullPointerException naming "mobile" instead of
                // building an "smsto:null" URI.
                Objects.requireNonNull(mobile, "mobile");
                membersActive.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile)));
                return;
            case "call":
                Objects.requireNonNull(mobile, "mobile");
                membersActive.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                return;
            case "editAccount":
                intent = new Intent(membersActive, SignUp3.class);
                intent.putExtra("Mode", 2);
                intent.putExtra("userMobile", mobile);
                membersActive.startActivity(intent);
                return;
            case "report1":
                intent = new Intent(membersActive, Hoghoogh.class);
                intent.putExtra("mode", "HoghooghUser");
                intent.putExtra("mobile", mobile);
                intent.putExtra("accountType", accountType);
                intent.putExtra("userFullName", firstName + ' ' + lastName);
                membersActive.startActivity(intent);
                return;
            case "report2":
                intent = new Intent(membersActive, AmalkardReport.class);
                intent.putExtra("userFullName", firstName + ' ' + lastName);
                intent.putExtra("userMobile", mobile);
                // userJens is always sent as 0 from this menu.
                intent.putExtra("userJens", 0);
                membersActive.startActivity(intent);
                return;
            case "disable":
                membersActive.disableDialog.setMessage(
                        membersActive.getString(R.string.textDisableAccount, firstName + ' ' + lastName));
                alert = membersActive.disableDialog;
                break;
            // Unknown tags do nothing, so only the three alert cases fall through to the code
            // below.
            default:
                return;
        }
        // the alert keeps the tags of the item it was opened for
        alert.items = tags;
        // Every non-alert case has already returned, so this fade-in over 250 ms runs only for an
        // alert.
        ConstraintLayout darkLayout = (ConstraintLayout) alert.getBinding().darkLayout;
        ViewUtilsKt.fadeViewWithDuration(darkLayout, true, 250L);
    }

    /**
     * With mode 1 the list is emptied and requested again from offset 0, so the refresh starts
     * over at the first page of pageSize items. That request is filtered by the show-finished
     * switch and the current query. Any other mode asks for the items of doing.amvatCode in one
     * request.
     */
    @Override
    public void onRefresh() {
        WorshipDoing doing = (WorshipDoing) activity;
        if (doing.mode == 1) {
            doing.items.clear();
            Socket socket = SocketClient.socket;
            // The four arguments are positional: switch state, query, offset, page size.
            Object[] args = new Object[4];
            args[0] = doing.bi.switchShowFinished.isChecked();
            args[1] = doing.query;
            args[2] = 0;
            args[3] = doing.pageSize;
            socket.emit("getItemsDoing", args);
        } else {
            SocketClient.socket.emit("getItemsDoingForAmvatCode", doing.amvatCode);
        }
    }
}
