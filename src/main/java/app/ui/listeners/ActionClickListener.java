/*
 * One click listener runs one of several tasks, chosen by an integer action code fixed at
 * construction. On click it casts the stored target to the type that code expects, then dials a
 * number, opens a screen, fades out a panel, steps a seek bar, copies digits, closes an alert or
 * refreshes. Any code without its own case, such as 2, falls to the refresh branch. A target of
 * the wrong type throws ClassCastException only when the view is clicked.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.WaitingActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c4_worships.PayAcceptor;
import com.tornevo.somos.activity.c_admins.c4_worships.WorshipPublisher;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;
import com.tornevo.somos.activity.c_admins.c6_worship_zarfiyat_setter.WorshipZarfiyatSetter;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysMontazer;

import app.keyboard.AppUtilsKt;
import app.keyboard.ViewUtilsKt;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import socket.Refreshable;
import app.ui.toast.AppToast;
import app.ui.widget.AlertView;
import app.ui.widget.ChatSelectorView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; unmatched values reach the default branch.
     */
    public final int action;
    /**
     * Must be an instance of the type the chosen branch casts to.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:
                WaitingActivity waitingActivity = (WaitingActivity) target;
                String phoneNumber = waitingActivity.messengerId;
                // The DIAL action opens the dialer with the number filled in but does not place
                // the call; here the number is the activity's messengerId.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:".concat(phoneNumber)));
                waitingActivity.startActivity(intent);
                return;

            case 1:
                AdminsMenu adminsMenu = (AdminsMenu) target;
                adminsMenu.startActivity(new Intent(adminsMenu, WorshipDoing.class));
                return;

            case 3:
                //PayAcceptor.java
                PayAcceptor payAcceptor = (PayAcceptor) target;
                BlurView blurView = payAcceptor.getBinding().blurView;
                // The blur overlay and the rejection panel get the same fade call with the same 50
                // ms duration, so they disappear together.
                ViewUtilsKt.fadeViewWithDuration(blurView, false, 50L);
                ConstraintLayout panNotAccept = payAcceptor.getBinding().panNotAccept;
                ViewUtilsKt.fadeViewWithDuration(panNotAccept, false, 50L);
                return;

            case 4:
                WorshipPublisher publisher = (WorshipPublisher) target;
                String msg = "جهت انتشار، لمس کنید و نگه دارید";
                AppToast.showInfo(publisher, msg, 0).show();
                return;

            case 5:
                WorshipZarfiyatSetter setter = (WorshipZarfiyatSetter) target;
                int progress = setter.getBinding().seekBar.getProgress();
                // Move up to the next multiple of 5
                setter.getBinding().seekBar.setProgress((((int) (progress / 5.0F)) + 1) * 5);
                return;

            case 6:
                OperatorMenu operatorMenu = (OperatorMenu) target;
                Intent hoghooghIntent = new Intent(operatorMenu, Hoghoogh.class);
                hoghooghIntent.putExtra("mode", "HoghooghMi");
                // Reads the static userMobile field, so that value must already be set before this
                // click.
                hoghooghIntent.putExtra("mobile", MainBaseActivity.userMobile);
                hoghooghIntent.putExtra("accountType", "Adm");
                operatorMenu.startActivity(hoghooghIntent);
                return;

            case 7:
                PaysMontazer.MontazerAdapter.MontazerViewHolder holder = (PaysMontazer.MontazerAdapter.MontazerViewHolder) target;
                // Keep only the digits of the shown number
                Pattern pattern = Pattern.compile("[^0-9]");
                // Every non-digit is removed, so text such as "IR12 34-56" is copied as "123456".
                String digits = pattern.matcher(holder.shabaText.getText().toString()).replaceAll("");
                AppUtilsKt.copyToClipboard(view.getContext(), digits);
                msg = "کپی شد";
                AppToast.showInfo(view.getContext(), msg, 0).show();
                return;

            case 8:
                AlertView.AlertBuilder builder = (AlertView.AlertBuilder) target;
                // The negative listener is optional; when present it receives the alert's items
                // list before the alert is hidden, and the alert is hidden either way.
                if (builder.negativeListener != null) {
                    AlertView.ResultListener resultListener = builder.negativeListener;
                    ArrayList<String> arrayList = builder.alertView.items;
                    resultListener.onResult(arrayList);
                }
                builder.alertView.hide();
                return;

            case 9:
                ChatSelectorView.ChatSelectorConfig config = (ChatSelectorView.ChatSelectorConfig) target;
                Intent callIntent = new Intent("android.intent.action.DIAL");
                callIntent.setData(Uri.parse("tel:".concat(config.phoneNumber)));
                config.activity.startActivity(callIntent);
                // The dark layer is hidden after the dialer is started.
                config.chatSelectorView.hideDarkLayer();
                return;

            default:
                // Codes with no case of their own, including 2, need a target that implements
                // Refreshable.
                Refreshable refreshable = (Refreshable) target;
                refreshable.refresh();
                return;
        }
    }
}
