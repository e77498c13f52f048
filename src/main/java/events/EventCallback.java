package events;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.runner.ActionRunnable;
import app.socket.AccountItem;
import app.socket.Reply;
import app.ui.dispatch.UiDispatcher;

import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;

import io.socket.emitter.Emitter;

import java.util.ArrayList;

// MembersActive's replies; the code names the event (see the cases).
public final class EventCallback implements Emitter.Listener {
    public final Object target;
    public final int code;

    public EventCallback(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void call(Object... args) {
        MembersActive screen = (MembersActive) target;
        switch (code) {
            case 0: { // "onGetMembersList": a page of members; an empty page ends the paging
                ArrayList<AccountItem> rows = Reply.list(args[0], AccountItem.class);
                Reply.post(() -> {
                    screen.isLoading = false;
                    screen.canLoadMore = !rows.isEmpty();
                    screen.members.addAll(rows);
                    screen.adapter.notifyDataSetChanged();
                });
                return;
            }
            case 1: { // "onInsertUserToUserList": a member accepted, shown first
                AccountItem item = Reply.read(args[0], AccountItem.class);
                Reply.post(() -> {
                    screen.members.add(0, item);
                    screen.adapter.notifyDataSetChanged();
                });
                Reply.post(new UiDispatcher(screen, 2, item));
                return;
            }
            case 2: // "onAllWorshipCancelFromSideAdmin"
                Reply.result(screen, args[0], false);
                return;
            case 3: { // "onChangeAccountType": the member with its new type; its row is redrawn
                AccountItem item = Reply.read(args[0], AccountItem.class);
                Reply.post(() -> {
                    int i = indexOf(screen.members, item.mobile);
                    if (i < 0) return;
                    screen.members.set(i, item);
                    RecyclerView.ViewHolder row = screen.getBinding().recyclerView.findViewHolderForAdapterPosition(i);
                    new UiDispatcher(screen, 3, row).run();
                });
                return;
            }
            case 4: // "onEditAccount2": the list is asked again
                Reply.post(screen::onConnect);
                return;
            case 5: // "onDisableActiveState": the mobile of the member no longer active
                Reply.post(() -> {
                    int i = indexOf(screen.members, String.valueOf(args[0]));
                    if (i < 0) return;
                    screen.members.remove(i);
                    screen.adapter.notifyDataSetChanged(); // the rows below are bound again with their new positions
                });
                return;
            case 6: // "onGetInfoSignupRequest": how many sign-ups wait for an admin
                Reply.post(() -> {
                    String count = String.valueOf(args[0]);
                    screen.getBinding().imgNotify.setText(count);
                    screen.getBinding().imgNotify.setVisibility("0".equals(count) ? View.GONE : View.VISIBLE);
                });
                return;
            case 7: // "onUserInfo"
                Reply.post(new ActionRunnable(screen, 6, Reply.read(args[0], AccountItem.class)));
                return;
            default: // 8 "onSendRequestTasviyehFromAdmin"
                Reply.post(new ActionRunnable(args, 5, screen));
        }
    }

    private static int indexOf(ArrayList<AccountItem> members, String mobile) {
        for (int i = 0; i < members.size(); i++) if (mobile.equals(members.get(i).mobile)) return i;
        return -1;
    }
}
