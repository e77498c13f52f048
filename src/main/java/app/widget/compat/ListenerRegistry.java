package app.widget.compat;

import app.widget.compat.o_2;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    /**
     * The copy-on-write list lets listeners be iterated while others are added or removed, without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<o_2> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry() {
        // Allocated but not stored.
        new HashMap<>();
    }
}
