package app.socket;

import java.util.ArrayList;

// The settlement requests waiting for payment ("onGetPaysMontazer").
public final class ItemList extends ArrayList<ItemList.ItemEntry> {
    public static final class ItemEntry {
        public long tasviyehCode, mablagh;
        public String requestDate, name, cart, hesab, shaba;
    }
}
