package app.listeners;

import android.view.View;

import app.ui.widget.MenuView;

import com.tornevo.somos.activity.c_admins.c4_worships.WorshipRequested;

import java.util.ArrayList;

/** Shows the filter menu of [WorshipRequested], or hides it when it is already showing. */
public final class ToggleClickListener implements View.OnClickListener {
    public final WorshipRequested activity;

    public ToggleClickListener(WorshipRequested activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MenuView menu = activity.getFilterMenu();
        if (menu == null) return;
        if (menu.showing) menu.hideMenu();
        else menu.showMenu(new ArrayList<>());
    }
}
