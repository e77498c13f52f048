/*
 * Holds the admin dashboard's views. The class has no bind or inflate, so whoever builds it must
 * pass all 23 views to the constructor. Seven more fields are aliases that the constructor points
 * at count views, so each alias and its source name the same view.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityC1AdminsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnAmvat;
    public final TextView btnChannel;
    public final TextView btnMembers;
    public final TextView btnMenu;
    public final TextView btnPaysManager;
    public final TextView btnRefresh;
    public final TextView btnWorshipDoingReport;
    public final TextView btnWorshipRequested;
    public final ConstraintLayout panReport;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView toolbar;
    public final TextView txAdminCount;
    public final TextView txAdminOnline;
    public final TextView txAmvatCount;
    public final TextView txE1;
    public final TextView txE2;
    public final TextView txE3;
    public final TextView txE4;
    public final TextView txOperatorCount;
    public final TextView txOperatorOnline;
    public final TextView txPaysCount;
    public final TextView txSandogh;
    /**
     * txMembers through txAmount are not separate views. For example, setting text on txMembers
     * changes txAdminCount, and txAmount is txSandogh.
     */
    public final TextView txMembers;
    public final TextView txMembersOnline;
    public final TextView txOperators;
    public final TextView txOperatorsOnline;
    public final TextView txPeople;
    public final TextView txItems;
    public final TextView txAmount;

    /**
     * Parameter order matters: 19 of the 22 child views are TextViews, so passing two of them in
     * swapped positions would compile and mislabel the dashboard.
     */
    public ActivityC1AdminsBinding(ConstraintLayout rootView, TextView btnAmvat, TextView btnChannel, TextView btnMembers,
            TextView btnMenu, TextView btnPaysManager, TextView btnRefresh, TextView btnWorshipDoingReport,
            TextView btnWorshipRequested, ConstraintLayout panReport, SwipeRefreshLayout swipeRefresh,
            TextView toolbar, TextView txAdminCount, TextView txAdminOnline, TextView txAmvatCount, TextView txE1,
            TextView txE2, TextView txE3, TextView txE4, TextView txOperatorCount, TextView txOperatorOnline,
            TextView txPaysCount, TextView txSandogh) {
        this.rootView = rootView;
        this.btnAmvat = btnAmvat;
        this.btnChannel = btnChannel;
        this.btnMembers = btnMembers;
        this.btnMenu = btnMenu;
        this.btnPaysManager = btnPaysManager;
        this.btnRefresh = btnRefresh;
        this.btnWorshipDoingReport = btnWorshipDoingReport;
        this.btnWorshipRequested = btnWorshipRequested;
        this.panReport = panReport;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.txAdminCount = txAdminCount;
        this.txAdminOnline = txAdminOnline;
        this.txAmvatCount = txAmvatCount;
        this.txE1 = txE1;
        this.txE2 = txE2;
        this.txE3 = txE3;
        this.txE4 = txE4;
        this.txOperatorCount = txOperatorCount;
        this.txOperatorOnline = txOperatorOnline;
        this.txPaysCount = txPaysCount;
        this.txSandogh = txSandogh;
        // Each alias takes its source parameter, so a later change to a source field (impossible
        // here, since all are final) is not needed to keep the pair in step.
        this.txMembers = txAdminCount;
        this.txMembersOnline = txAdminOnline;
        this.txOperators = txOperatorCount;
        this.txOperatorsOnline = txOperatorOnline;
        this.txPeople = txAmvatCount;
        this.txItems = txPaysCount;
        this.txAmount = txSandogh;
    }

    @Override
    public ConstraintLayout getRoot() {
        // rootView is the only root, and no alias field exists for it.
        return rootView;
    }
}
