/*
 * Sends the report request for the logged-in mobile on each click; the reply is handled by a
 * listener registered elsewhere.
 */
package app.ui.dispatch;

import android.view.View;

import com.tornevo.somos.activity.a_main.MainBaseActivity;

import app.socket.SocketClient;

/** AdminsMenu's refresh button: asks for the report again ("onGetDataForReport" answers). */
public final class ReportRefreshClickListener implements View.OnClickListener {

    public final int code;

    public ReportRefreshClickListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Nothing here waits for the reply, so repeated clicks send repeated requests.
        SocketClient.socket.emit("getDataForReport", MainBaseActivity.userMobile);
    }
}
