package app.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.compat.DispatchTask;
import app.socket.AmvatAssignItem;
import app.socket.ObjectList;
import app.socket.Reply;
import app.socket.SocketClient;
import app.ui.dispatch.UiDispatcher;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.b_signup.WaitingActivity;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoingSubItems;
import com.tornevo.somos.activity.f_mali.f5_payed_to_sandogh.PayedSandogh;

import io.socket.emitter.Emitter;

import pages.PublishedWorshipAdapter;

public final class ValueHolder implements Emitter.Listener {
    public final Object value;
    public final int code;

    /**
     * The int names the screen's event (see call).
     */
    public ValueHolder(int code, Object value) {
        this.value = value;
        this.code = code;
    }

    @Override
    public void call(Object... args) {
        switch (code) {
            case 1: { // WaitingActivity "onGetInfoAdminA": the first admin's mobile, for the call and SMS buttons
                WaitingActivity screen = (WaitingActivity) value;
                Reply.post(() -> screen.messengerId = String.valueOf(args[0]));
                return;
            }
            case 6: // PayImporter "onDeletePayItems"
                Reply.post(new DispatchTask(args, 4, value));
                return;
            case 7: // WorshipDoingSubItems "onAddToValue3": a part went on, the parts are asked again
                SocketClient.socket.emit("getSubItem", ((WorshipDoingSubItems) value).worshipCode);
                return;
            case 9: // PayAcceptor "onAcceptPay"
                Reply.post(new UiDispatcher(args, 6, value));
                return;
            case 17: { // PayedSandogh "onGetInfoMoneyGeted": a page of fund payments
                PayedSandogh screen = (PayedSandogh) value;
                Reply.rows(screen.items, screen.adapter, args[0], AmvatAssignItem.class, false);
                return;
            }
            default: { // 10..13 PublishedWorshipFragmentOne..Four "onGetPublishedWorship1..4": the page's free parts
                PublishedWorshipAdapter adapter = (PublishedWorshipAdapter) ((Fragment) value).getView().<RecyclerView>findViewById(R.id.recyclerView).getAdapter();
                Reply.rows(adapter.items, adapter, args[0], ObjectList.Entry.class, true);
            }
        }
    }
}
