package app.socket;

import com.tornevo.somos.R;

/** Attribute sets of the app's own views. */
public final class AttrIds {
    public static final int[] SEARCH_VIEW_MI = R.styleable.SearchViewMi;
    public static final int[] PROGRESS_CONNECTION = R.styleable.ProgressConnection;

    // Also the admin home's report ("onGetDataForReport"): members and operators (all, online), deceased persons,
    // settlements waiting for payment, and the fund's money (toman).
    public int admins, adminsOnline, operators, operatorsOnline, amvat, pays;
    public long sandogh;
    // Also the four shares of a worship's fee ("onGetInfoPercent", UiDispatcher 11) as fractions (0.25).
    public float one, two, three, four;
}
