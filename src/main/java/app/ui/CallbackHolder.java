package app.ui;

import o4.a_2;

public final class CallbackHolder implements a_2.a_3 {
    public final Object value;

    /**
     * The int argument is ignored; only value is kept.
     */
    public CallbackHolder(int i, Object value) {
        this.value = value;
    }
}
