/*
 * Defers a piece of UI or queue work as a Runnable whose behaviour is picked by an integer kind,
 * with the two captured objects cast to types that depend on that kind. Kind 0 drives a serial
 * executor. Kinds 1 to 5 update screens for version checks, sign-up results, payment lists and
 * operator work status, and any other kind handles a settlement request result. Callers must pair
 * each kind with objects of the matching types, since every branch casts without checking and a
 * mismatch throws ClassCastException when the task runs, not when it is built.
 */
package app.layout.compat;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import io.socket.client.Socket;
import app.signup.SignUpResult;
import app.keyboard.ViewUtilsKt;
import app.socket.AttrIds;
import app.socket.DoingStatus;
import app.socket.FontUtils;
import app.socket.PaymentRecord;
import app.socket.SocketClient;
import androidx.appcompat.app.AppLocalesStorageHelper;
import app.ui.CheckVersionFragment;
import app.ui.toast.AppToast;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.tornevo.somos.activity.b_signup.WaitingActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.PayAcceptor;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.d_operators.d2_worship_do.WorshipDo;
import com.tornevo.somos.activity.e_com.e1_worship_channel.WorshipChannel;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;

import shared.TextFormats;

import java.util.ArrayList;
import java.util.Iterator;

// Runs one of several callbacks, chosen by kind, on the two captured objects.
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run; values 0 to 5 have their own case and every other value takes the
     * default one.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first, kind, second, which differs from the order of the
     * fields.
     */
    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // run the task, then let the queue move on to the next one
                AppLocalesStorageHelper.SerialExecutor guard = (AppLocalesStorageHelper.SerialExecutor) first;
                Runnable loop = (Runnable) second;
                try {
                    loop.run();
                } finally {
                    // This sits in finally so the next queued task is scheduled even when this one
                    // throws; otherwise one failure would stall every later task, and the
                    // exception still propagates afterwards.
                    guard.scheduleNext();
                }
                return;
            }
            case 1: {
                AttrIds response = (AttrIds) first;
                CheckVersionFragment frag = (CheckVersionFragment) second;

                // requireContext throws IllegalStateException if the fragment is detached by the
                // time this runs, so the fragment must still be attached.
                AppToast.showInfo(frag.requireContext(), "بروزرسانی کنید", 0).show();
                return;
            }
            case 2: {
                SignUpResult listener = (SignUpResult) first;
                SignUp3 fragResult = (SignUp3) second;
                // Success: the first account (an admin) logs in with its PIN, a later one waits for an admin.
                if (!"Success".equals(listener.result)) {
                    AppToast.showError(fragResult, "ناموفق. بعدا تلاش نمائید", 0).show();
                    return;
                }
                // Only an account type of exactly "WaitingType" goes to the waiting screen; any
                // other type, null included, opens the main screen, and finish then closes this
                // one.
                fragResult.startActivity(new Intent(fragResult, "WaitingType".equals(listener.accountType) ? WaitingActivity.class : MainActivity.class));
                fragResult.finish();
                return;
            }
            case 3: {
                PayAcceptor acceptor = (PayAcceptor) first;
                FontUtils result = (FontUtils) second;
                // the worship, its invoice and payments, and the payments' rows
                acceptor.getBinding().txProp1.setText("عبادت " + result.code + "  /   " + TextFormats.deceasedLabel(result.jens) + result.fullName);
                acceptor.getBinding().txProp2.setText("مبلغ صورتحساب: " + ViewUtilsKt.formatLongWithSeparators(result.amount)
                        + " تومان   /   جمع پرداخت ها: " + ViewUtilsKt.formatLongWithSeparators(result.payed) + " تومان");
                // The same list object is cleared and refilled instead of being reassigned, then
                // notifyDataSetChanged redraws every row, since any of them may have changed.
                acceptor.pays.clear();
                acceptor.pays.addAll(result.pays);
                acceptor.adapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                // PayImporter -> remove payment row + notify adapter
                Object[] payload = (Object[]) first;
                PayImporter importer = (PayImporter) second;

                // payload[0] counts as success only when its text is "true", ignoring case;
                // anything else leaves the list untouched.
                boolean success = Boolean.parseBoolean(payload[0].toString());
                if (!success) {
                    return;
                }

                ArrayList<PaymentRecord> data = importer.paysItems;
                PaymentRecord match = null;

                Iterator<PaymentRecord> it = data.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    PaymentRecord item = it.next();
                    long itemIdx = item.id;
                    // The target id is parsed on each pass, so a non-numeric payload[1] throws
                    // NumberFormatException, but only when the list has at least one row; an empty
                    // list never reaches this.
                    long targetIdx = Long.parseLong(payload[1].toString());

                    if (targetIdx == itemIdx) {
                        match = item;
                        break;
                    }
                }

                // With no matching id, match stays null and indexOf returns -1 unless the list
                // holds a null entry, so nothing changes. For ids [4, 7, 9] and payload[1] "7",
                // pos is 1.
                int pos = data.indexOf(match);
                if (pos == -1) {
                    return;
                }

                // Continuing the example, row 1 is removed, then notifyItemRemoved(1) and
                // notifyItemRangeChanged(1, 2) follow, the count being the list size after
                // removal.
                data.remove(pos);
                RecyclerView.Adapter<?> rv = importer.adapter;
                rv.notifyItemRemoved(pos);
                rv.notifyItemRangeChanged(pos, data.size());
                return;
            }
            case 5: {
                Object[] payload = (Object[]) first;
                OperatorMenu menu = (OperatorMenu) second;

                String jsonArg = payload[0].toString();
                // payload[0] is read as JSON text and mapped to DoingStatus with the shared Gson
                // instance.
                DoingStatus status = (DoingStatus)
                        SocketClient.gson.fromJson(jsonArg, DoingStatus.class);
                // An unfinished part of this kind opens it; with none, the channel to take one.
                if (status.exist) {
                    // The worship code and type travel as extras to the opened screen.
                    menu.startActivity(new Intent(menu, WorshipDo.class).putExtra("worshipCode", status.worshipCode).putExtra("worshipType", status.worshipType));
                    return;
                }

                // Both the warning toast and the channel screen appear, and the toast text begins
                // with the type's label.
                AppToast.showWarning(menu, TextFormats.worshipTypeLabel(status.worshipType) + " در دست انجام ندارید. از کانال عبادات انتخاب نمائید", 0).show();
                menu.startActivity(new Intent(menu, WorshipChannel.class));
                return;
            }
            default: {
                // Hoghoogh: result of a request
                String res = (String) first;
                Hoghoogh hoghoogh = (Hoghoogh) second;

                switch (res) {
                    case "Success":
                        // loading is set and the old items cleared before the two emits, so no
                        // earlier rows remain while the new requests are pending.
                        hoghoogh.loading = true;
                        hoghoogh.items.clear();

                        Socket api = SocketClient.socket;
                        Object state = hoghoogh.accountType;
                        Object name = hoghoogh.mobile;
                        // Both emits send the same account type and mobile, and only this first
                        // one adds the literal arguments 0 and 15.
                        api.emit("getItemsHoghoogh", state, name, 0, 15);
                        api.emit("getInfoHoghoogh", hoghoogh.accountType, hoghoogh.mobile);

                        AppToast.showSuccess(hoghoogh, "درخواست شما با موفقیت ارسال گردید", 0).show();
                        return;

                    case "NotSuccess1":
                        AppToast.showError(hoghoogh, "ناموفق. مجددا تلاش نمائید", 0).show();
                        return;

                    case "NotSuccess2":
                        AppToast.showError(hoghoogh, "ناموفق. به مدیر ارشد گزارش دهید", 0).show();
                        return;

                    case "noTalab":
                        AppToast.showError(hoghoogh, "مبلغ قابل تسویه ای وجود ندارد", 0).show();
                        return;

                    // Any other result string is ignored without a toast; a null first would throw
                    // NullPointerException at the switch.
                    default:
                        return;
                }
            }
        }
    }
}
