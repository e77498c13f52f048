package app.listeners;

import android.view.View;

import app.socket.SocketClient;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;

import fragments.ItemFragment;

/**
 * Click listeners for the list fragment, the menu and the importer screen.
 * {@link #kind} selects the branch:
 *   0 -> no action.
 *   1 -> asks the server whether the operator has an item in progress.
 *   2 -> no action.
 */
public final class MenuActionClickListener implements View.OnClickListener {

	public final int kind;

	public MenuActionClickListener(int kind) {
		this.kind = kind;
	}

	@Override
	public void onClick(View it) {
		int $abackground;
		// Only kind 1 sends anything. Kinds 0 and 2, and any other value, return without effect.
		switch (kind) {
			case 0:
				$abackground = PayImporter.DEFAULT_VALUE;
				return;
			case 1:
				$abackground = OperatorMenu.defaultIndex;
				// Sends the user code together with the fixed value 4.
				SocketClient.socket.emit("isExistDoingItem", MainBaseActivity.codeD, 4);
				return;
			case 2:
				$abackground = ItemFragment.ITEM_INDEX;
				return;
			default:
				return;
		}
	}
}
