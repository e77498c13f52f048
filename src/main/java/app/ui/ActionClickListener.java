package app.ui;

import android.view.View;

import app.keyboard.ViewUtilsKt;
import app.socket.SocketClient;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;

/**
 * Action 0 only reads userMobile. Action 1 passes false to setViewState for the clicked view. Any other
 * value sends isExistDoingItem with userMobile and 3.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String code = MainBaseActivity.userMobile;
                return;
            }
            case 1: {
                int flag = MembersActive.DEFAULT_FLAG;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ViewUtilsKt.fadeView(view, false);
                return;
            }
            default: {
                int flag = OperatorMenu.defaultIndex;
                SocketClient.socket.emit("isExistDoingItem", MainBaseActivity.userMobile, 3);
                return;
            }
        }
    }

    public ActionClickListener(int action) {
        this.action = action;
    }
}
