package app.socket;

import java.util.ArrayList;

// What one settlement paid for ("onGetPropOfTasviyehCode"): one entry per deceased and worship.
public final class AmvatItems extends ArrayList<AmvatItems.Entry> {
    public static final class Entry {
        public long code, mablagh;
        public String fullName;
        public int worshipType, count;
    }
}
