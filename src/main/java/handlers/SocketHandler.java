package handlers;

import app.socket.AmvatItem;
import app.socket.Reply;
import app.ui.dispatch.UiDispatcher;

import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;

import io.socket.emitter.Emitter;

// Replies of the deceased screens: 6 AddAmvatActivity "onEditAmvat1", 7 AmvatActivity "onGetAmvatData".
public final class SocketHandler implements Emitter.Listener {
    public final int code;
    public final Object target;

    public SocketHandler(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void call(Object... args) {
        if (code == 6) {
            Reply.post(new UiDispatcher(args, 4, target));
            return;
        }
        // a page of deceased, then how many there are in all
        AmvatActivity screen = (AmvatActivity) target;
        Reply.rows(screen.items, screen.getAdapter(), args[0], AmvatItem.class, false);
        Reply.post(() -> screen.totalCount = Integer.parseInt(String.valueOf(args[1])));
    }
}
