package com.tornevo.somos.activity.e_com.e3_senior_setting;

import app.socket.SocketClient;
import app.ui.LongClickHandler;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickRouter;
import app.ui.toast.AppToast;

import android.os.Bundle;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityE3SeniorSettingBinding;

/**
 * System admin settings, from AdminsMenu's settings menu "seniorSetting": the two chat ids (ClickDispatcher 11:
 * saveAdminAChatId, ClickRouter 12: saveSeniorChatId) and deleting all members on the third long press of
 * deleteAll (LongClickHandler 4, which counts the presses in count).
 */
public final class SeniorSetting extends MainBaseActivity {
    public ActivityE3SeniorSettingBinding bi;
    public int count = 1;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bi = ActivityE3SeniorSettingBinding.bind(getLayoutInflater().inflate(R.layout.activity_e3_senior_setting, null, false));
        setupLayout(bi.root, false);
    }

    @Override public final void setupViews() {
        // args[0] of each reply: true on success.
        for (String event : new String[]{"onSaveAdminAChatId", "onSaveSeniorChatId", "onDeleteAllMembers"}) {
            socketEvents.add(event);
            SocketClient.socket.on(event, args -> MainBaseActivity.mainHandler.post(() -> {
                if (Boolean.parseBoolean(String.valueOf(args[0]))) AppToast.showSuccess(this, "موفق", 0).show();
                else AppToast.showError(this, "ناموفق. بعدا تلاش نمائید", 0).show();
            }));
        }
    }

    @Override public final void initViews() {
        bi.btnSaveAdminAChatId.setOnClickListener(new ClickDispatcher(11, this));
        bi.btnSaveSeniorChatId.setOnClickListener(new ClickRouter(12, this));
        bi.deleteAll.setOnLongClickListener(new LongClickHandler(4, this));
    }
}
