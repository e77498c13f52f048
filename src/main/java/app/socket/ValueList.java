package app.socket;

import java.util.ArrayList;

// Worships being done ("onGetItemsDoing"): done of total shares, and the shares of each worship type.
public final class ValueList extends ArrayList<ValueList.ValueEntry> {
    public static final class ValueEntry {
        public long code;
        public String fullName;
        public int jens, done, total, namazYom, namazAyat, roozeh, quran;
    }
}
