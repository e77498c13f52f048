/*
 * Socket event listener shared by several screens. The code fixed at construction picks how the
 * reply arguments are handled, and value holds the screen or fragment that receives the result.
 * Most cases pass work to Reply.post, wrapped in a DispatchTask, UiDispatcher or ActionRunnable
 * that carries its own sub-code. Others fill a screen's list and adapter through Reply.rows, or
 * show a result through Reply.result.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.layout.compat.DispatchTask;
import app.runner.ActionRunnable;
import app.signup.SignUpResult;
import app.signup.bank.Mediator;
import app.socket.Reply;
import app.socket.RequestPayItem;
import app.socket.SocketClient;
import app.ui.dispatch.UiDispatcher;

import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoingSubItems;
import com.tornevo.somos.activity.f_mali.f4_payed_for_member.PayedMembers;

import io.socket.emitter.Emitter;

public final class CallbackHolder implements Emitter.Listener {
    public final Object value;
    public final int code;

    /**
     * The int names the screen's event (see call).
     */
    public CallbackHolder(int code, Object value) {
        this.value = value;
        this.code = code;
    }

    @Override
    public void call(Object... args) {
        switch (code) {
            case 0: // CheckVersionFragment "onCheckVersion": true when this version must be updated
                // Boolean.parseBoolean gives false for any text other than "true" in any case,
                // including "null", so only a true first argument posts anything.
                if (Boolean.parseBoolean(String.valueOf(args[0]))) Reply.post(new DispatchTask(null, 1, value));
                return;
            case 3: // SignUp3 "onCreateAccount"
                // args[0] is parsed into a SignUpResult before posting, so the task receives an
                // object rather than raw text.
                Reply.post(new DispatchTask(Reply.read(args[0], SignUpResult.class), 2, value));
                return;
            case 4: // AccountEditor "onGetAccountInfoForEdit"
                Reply.post(new UiDispatcher(value, 1, Reply.read(args[0], Mediator.class)));
                return;
            case 5: // PayAcceptor "onNotAcceptPay"
                Reply.post(new UiDispatcher(args, 6, value));
                return;
            case 12: { // WorshipDoingSubItems "onWorshipCancelFromSideAdmin": the result, then the parts again
                WorshipDoingSubItems screen = (WorshipDoingSubItems) value;
                Reply.result(screen, args[0], false);
                // The emit happens right after Reply.result returns, without waiting for anything
                // posted.
                SocketClient.socket.emit("getSubItem", screen.worshipCode);
                return;
            }
            case 21: // PaysInfoImporter "onSetPayInfo"
                Reply.post(new ActionRunnable(args, 16, value));
                return;
            case 22: { // PayedMembers "onGetPayedItems": a page of settlements
                PayedMembers screen = (PayedMembers) value;
                Reply.rows(screen.items, screen.adapter, args[0], RequestPayItem.class, false);
                return;
            }
            case 24: // SandoghSetter "onGetSandoghInfo" (ActionRunnable's last case)
                // Unlike the other ActionRunnable case, the screen comes first and the reply value
                // last.
                Reply.post(new ActionRunnable(value, 18, args[0]));
                return;
            case 25: // SignUp3Delete "onCreateAccount"
                Reply.result((Activity) value, args[0], true);
                return;
            // Every code not listed here reaches this branch, not only 15 to 18, so value must
            // then be a Fragment. requireActivity is called inside the posted task, so it is
            // evaluated when the task runs, not when the event arrives.
            default: // 15..18 PublishedWorshipFragmentOne..Four "onSelectedItemSuccess1..4"
                Reply.post(() -> new ActionRunnable(args, 13, ((Fragment) value).requireActivity()).run());
        }
    }
}
