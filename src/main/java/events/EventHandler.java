package events;

import app.runner.ActionRunnable;
import app.socket.Reply;
import app.socket.ValueList;

import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;

import io.socket.emitter.Emitter;

// WorshipDoing's reply "onGetItemsDoing" (code 11): a page of worships being done.
public final class EventHandler implements Emitter.Listener {
    public final int code;
    public final Object target;

    public EventHandler(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void call(Object... args) {
        items((WorshipDoing) target, args[0]);
    }

    /** Adds the rows to the screen's list, then ActionRunnable 11 redraws it. */
    public static void items(WorshipDoing screen, Object json) {
        ValueList rows = Reply.read(json, ValueList.class);
        Reply.post(() -> screen.items.addAll(rows));
        Reply.post(new ActionRunnable(screen, 11, rows));
    }
}
