package app.socket;

import java.util.ArrayList;

// Published parts of one worship type ("onGetPublishedWorship1..4"): the worship, its deceased, the part and its size.
public final class ObjectList extends ArrayList<ObjectList.Entry> {
    public static final class Entry {
        public long code;
        public String fullName;
        public int jens, worshipType, number, amount;
    }
}
