/*
 * Holds one payment row, read by position from a JSON array, with its amount also returned by
 * getPayMablagh.
 */
package app.socket;

import org.json.JSONArray;
import org.json.JSONException;

// A payment row of "onGetMoneyPath": [mablagh, date, time, payCode, inserter].
public final class PayRecordItem {
    public final long mablagh, payCode;
    public final String date, time, inserter;

    /**
     * A row with fewer than five entries, or a non-numeric first or fourth entry, throws
     * JSONException, and no item is built.
     */
    public PayRecordItem(JSONArray row) throws JSONException {
        mablagh = row.getLong(0);
        date = row.getString(1);
        time = row.getString(2);
        payCode = row.getLong(3);
        inserter = row.getString(4);
    }

    public long getPayMablagh() {
        return mablagh;
    }
}
