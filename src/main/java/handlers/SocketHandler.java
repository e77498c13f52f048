package handlers;

import app.socket.AmvatItem;
import app.socket.Reply;
import app.ui.dispatch.UiDispatcher;

import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;

import io.socket.emitter.Emitter;

import java.util.ArrayList;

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
        // a page of deceased, then how many there are in all; a page asked for twice is added once
        AmvatActivity screen = (AmvatActivity) target;
        ArrayList<AmvatItem> rows = Reply.list(args[0], AmvatItem.class);
        Reply.post(() -> {
            screen.totalCount = Integer.parseInt(String.valueOf(args[1]));
            int before = screen.items.size();
            for (AmvatItem row : rows) {
                if (screen.items.stream().noneMatch(item -> item.code == row.code)) screen.items.add(row);
            }
            screen.getAdapter().notifyDataSetChanged();
            // the list's next layout binds the rows with canLoadMore false: they set how far ahead the next page is
            // asked for; a page that brought nothing new asks for no more
            boolean more = screen.items.size() > before;
            Reply.post(() -> screen.canLoadMore = more);
        });
    }
}
