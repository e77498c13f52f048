/*
 * Socket.IO listener that passes the reply's first argument to Reply.result for its target screen,
 * with true.
 */
package listeners;

import android.app.Activity;

import app.socket.Reply;

import io.socket.emitter.Emitter;

// WorshipZarfiyatSetter's reply "onEditWorshipTiming" (code 8): true / false; saved closes the screen.
public final class SocketResponseHandler implements Emitter.Listener {
    public final int code;
    public final Object target;

    public SocketResponseHandler(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void call(Object... args) {
        // target must be an Activity, or this cast throws ClassCastException.
        Reply.result((Activity) target, args[0], true);
    }
}
