package app.ui;

import io.socket.emitter.Emitter;

public final class CallbackHolder implements Emitter.Listener {
    public final Object value;

    /**
     * The int argument is ignored; only value is kept.
     */
    public CallbackHolder(int i, Object value) {
        this.value = value;
    }
}
