package app.ui;

import o4.a_2;

public final class ValueHolder implements a_2.a_3 {
    public final Object value;

    /**
     * The int argument is ignored; only value is kept.
     */
    public ValueHolder(int i, Object value) {
        this.value = value;
    }
}
