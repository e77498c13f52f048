package app.listeners;

import android.view.View;

import app.socket.SocketClient;

import com.tornevo.somos.activity.a_main.MainBaseActivity;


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
		// Only kind 1 sends anything. Kinds 0 and 2, and any other value, return without effect.
		switch (kind) {
			case 0:
				return;
			case 1:
				// Sends the user code together with the fixed value 4.
				SocketClient.socket.emit("isExistDoingItem", MainBaseActivity.userMobile, 4);
				return;
			case 2:
				return;
			default:
				return;
		}
	}
}
