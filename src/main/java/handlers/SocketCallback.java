/*
 * Socket.IO listener whose code picks the runnable posted through Reply.post, handing it the
 * reply's arguments and the target screen.
 */
package handlers;

import app.runner.ActionRunnable;
import app.socket.Reply;
import app.ui.dispatch.UiDispatcher;

import io.socket.emitter.Emitter;

// Replies of the deceased screens: 3 AddAmvatActivity "onAddAmvat1", 4 AmvatActivity "onDeleteAmvat".
public final class SocketCallback implements Emitter.Listener {
    public final int code;
    public final Object target;

    public SocketCallback(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void call(Object... args) {
        // Only code 3 goes to UiDispatcher 4; every other code, not just 4, goes to ActionRunnable
        // 7.
        Reply.post(code == 3 ? new UiDispatcher(args, 4, target) : new ActionRunnable(args, 7, target));
    }
}
