package app.socket;

import org.json.JSONArray;
import org.json.JSONException;

// A share row of "onGetMoneyPath": [mablagh, title, state, name].
public final class PayOnvanItem {
    public final long mablagh;
    public final String title, state, name;

    public PayOnvanItem(JSONArray row) throws JSONException {
        mablagh = row.getLong(0);
        title = row.getString(1);
        state = row.getString(2);
        name = row.getString(3);
    }
}
