package com.tornevo.somos.activity.a_main;

import android.view.View;

import app.ui.widget.CircularProgressView;

/** Follows the connection state on the current screen: overlay, gauge and the "no internet" snackbar unless connected. */
public final class StatusListener implements CircularProgressView.ProgressListener {
    @Override
    public void onProgressChanged(int mode) {
        boolean connected = mode == 2;
        if (MainBaseActivity.overlay != null) MainBaseActivity.overlay.setVisibility(connected ? View.INVISIBLE : View.VISIBLE);
        if (!connected && MainBaseActivity.statusView != null) {
            MainBaseActivity.statusView.setAlpha(1f);
            MainBaseActivity.statusView.setVisibility(View.VISIBLE);
        }
        if (MainBaseActivity.snackbar == null) return;
        if (connected) MainBaseActivity.snackbar.dismiss(); else MainBaseActivity.snackbar.show();
    }
}
