package events;

import app.runner.ActionRunnable;
import app.socket.Reply;
import app.socket.ValueList;

import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;

import io.socket.emitter.Emitter;

// WorshipDoing's reply "onGetItemsDoing" (code 11): a page of worships being done, the count of all, the offset.
public final class EventHandler implements Emitter.Listener {
    public final int code;
    public final Object target;

    public EventHandler(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void call(Object... args) {
        items((WorshipDoing) target, args[0], Integer.parseInt(String.valueOf(args[1])), "0".equals(String.valueOf(args[2])));
    }

    /** All the rows at once (mode 2). */
    public static void items(WorshipDoing screen, Object json) {
        items(screen, json, -1, true);
    }

    /** Adds a page of rows (in place of the old ones when first) and the count of all, then ActionRunnable 11 redraws. */
    static void items(WorshipDoing screen, Object json, int total, boolean first) {
        ValueList rows = Reply.read(json, ValueList.class);
        Reply.post(() -> {
            if (first) screen.items.clear();
            screen.items.addAll(rows);
            screen.totalCount = total < 0 ? screen.items.size() : total;
            screen.hasMorePages = screen.items.size() < screen.totalCount;
        });
        Reply.post(new ActionRunnable(screen, 11, rows));
    }
}
