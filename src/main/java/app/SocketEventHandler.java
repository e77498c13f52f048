/*
 * Listens for one socket reply, reads its first argument into a FontUtils object, and hands it to
 * UiDispatcher through Reply.post with the target and 8.
 */
package app;

import app.socket.FontUtils;
import app.socket.Reply;
import app.ui.dispatch.UiDispatcher;

import io.socket.emitter.Emitter;

// WorshipZarfiyatSetter's reply "onGetWorshipTiming" (code 10): {window, namazRooz, namazAyat, quran} minutes.
public final class SocketEventHandler implements Emitter.Listener {
    public final Object target;
    public final int code;

    public SocketEventHandler(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void call(Object... args) {
        Reply.post(new UiDispatcher(target, 8, Reply.read(args[0], FontUtils.class)));
    }
}
