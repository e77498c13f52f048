package app.ui;

import android.view.View;

import app.keyboard.ViewUtilsKt;
import app.socket.SocketClient;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.a_main.MainBaseActivity;

/**
 * Action 0 does nothing. Action 1 passes false to setViewState for the clicked view. Any other
 * value sends isExistDoingItem with userMobile and 3.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                return;
            }
            case 1: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ViewUtilsKt.fadeView(view, false);
                return;
            }
            default: {
                SocketClient.socket.emit("isExistDoingItem", MainBaseActivity.userMobile, 3);
                return;
            }
        }
    }

    public ActionClickListener(int action) {
        this.action = action;
    }
}
