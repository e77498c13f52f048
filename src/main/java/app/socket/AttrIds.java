package app.socket;

import com.tornevo.somos.R;

/** Attribute sets of the app's own views. */
public final class AttrIds {
    public static final int[] SEARCH_VIEW_MI = R.styleable.SearchViewMi;
    public static final int[] PROGRESS_CONNECTION = R.styleable.ProgressConnection;
}
