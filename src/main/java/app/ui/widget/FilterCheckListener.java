/*
 * Reacts to a menu item's switch on the WorshipRequested activity: the item root's tag picks which
 * of three filter flags takes the new checked value. The flag is saved to preferences, and the
 * list is emptied and requested again from offset 0 over the socket with every current filter.
 */
package app.ui.widget;

import app.socket.SocketClient;

import android.widget.CompoundButton;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.WorshipRequested;

import app.listeners.ActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {

    public FilterCheckListener(MenuView.MenuBuilder builder, MenuView.MenuBuilder.MenuAdapter.MenuViewHolder holder) {
        this.builder = builder;
        this.holder = holder;
    }

    public final MenuView.MenuBuilder builder;
    public final MenuView.MenuBuilder.MenuAdapter.MenuViewHolder holder;

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean itemChecked) {

        final MenuView.MenuBuilder menuBuilder = this.builder;
        Intrinsics.checkNotNullParameter(menuBuilder, "this$0");

        final MenuView.MenuBuilder.MenuAdapter.MenuViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");

        final MenuView.MenuMarker listener = menuBuilder.listener;
        // Without a menu listener nothing is saved or reloaded.
        if (listener == null) return;

        final String tagItemMenu = viewHolder.itemRoot.getTag().toString();
        // The listener must be an ActionListener whose activity is a WorshipRequested, and any
        // other pairing throws ClassCastException; a null tag on the item root throws at toString
        // above.
        final WorshipRequested self = (WorshipRequested) ((ActionListener) listener).activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(tagItemMenu, "tagItemMenu");

        switch (tagItemMenu) {
            case "filter1":
                self.showFinished = itemChecked;
                MainBaseActivity.preferDb.edit().putBoolean("isShowFinishedWorships", self.showFinished).apply();
                break;
            case "filter2":
                self.showOtherDefined = itemChecked;
                MainBaseActivity.preferDb.edit().putBoolean("isShowOtherDefined", self.showOtherDefined).apply();
                break;
            case "filter3":
                self.showPayNotInserted = itemChecked;
                MainBaseActivity.preferDb.edit().putBoolean("isShowPayNotInserted", self.showPayNotInserted).apply();
                break;
            // An unrecognized tag changes no flag, yet the list is still cleared and requested
            // again below.
            default:
                break;
        }

        // Clearing and notifying before the emit empties the list on screen until new rows arrive.
        // The emitted arguments are start 0, pageLimit, search text, user mobile and the three
        // flags, in that order.
        self.worships.clear();
        self.getWorshipAdapter().notifyDataSetChanged();
        SocketClient.socket.emit(
            "getWorshipRequested",
            new Object[]{
                0,
                self.pageLimit,
                self.searchText,
                MainBaseActivity.userMobile,
                self.showFinished,
                self.showOtherDefined,
                self.showPayNotInserted
            }
        );
    }
}
