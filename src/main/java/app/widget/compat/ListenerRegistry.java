/*
 * Holds MenuProvider objects in a copy-on-write list, whose iterators see a fixed snapshot even
 * while providers are added or removed.
 */
package app.widget.compat;

import androidx.core.view.MenuProvider;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public final CopyOnWriteArrayList<MenuProvider> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry() {
        // Allocated but not stored.
        new HashMap<>();
    }
}
