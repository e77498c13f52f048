package com.tornevo.somos.activity.d_operators.d2_worship_do;

import android.os.Bundle;

import app.socket.SocketClient;
import app.ui.dispatch.UiDispatcher;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickRouter;
import app.ui.widget.AlertView;

import databinding.ActivityD2WorshipDoingBinding;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import items.ItemHolder;

/**
 * The operator's work on one taken worship (extras "worshipCode" long, "worshipType" int 1..4):
 * shows its progress (UiDispatcher 9) and adds one done unit per tap on btnAdd ("addToValue").
 */
public final class WorshipDo extends MainBaseActivity implements SocketClient.Listener {
    public ActivityD2WorshipDoingBinding bi;
    public long worshipCode;
    public int worshipType;
    public AlertView helpAlert;

    /** Minutes as "HH:MM". */
    public static String formatRemainingTime(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        worshipCode = getIntent().getLongExtra("worshipCode", 0L);
        worshipType = getIntent().getIntExtra("worshipType", 1);
        bi = ActivityD2WorshipDoingBinding.bind(getLayoutInflater().inflate(R.layout.activity_d2_worship_doing, null, false));
        setupLayout(bi.root, true);
        requestItem();
        SocketClient.listeners.add(this);
    }

    @Override
    public void onDestroy() {
        SocketClient.listeners.remove(this);
        super.onDestroy();
    }

    /** After a reconnect the item is asked for again, which also tells the server which part the taps add to. */
    @Override
    public void onConnect() {
        requestItem();
    }

    @Override
    public void onDisconnect() {
    }

    public void requestItem() {
        SocketClient.socket.emit("getDoingItem", worshipCode, worshipType, MainBaseActivity.userMobile);
    }

    @Override
    public void setupViews() {
        socketEvents.add("onGetDoingItem");
        SocketClient.socket.on("onGetDoingItem", args -> runOnUiThread(new UiDispatcher(this, 9,
                SocketClient.gson.fromJson(args[0].toString(), ItemHolder.class))));
        // Not "onAddToValue2"/"onAddToValue3": those belong to the admin report screens.
        socketEvents.add("onAddToValue1");
        SocketClient.socket.on("onAddToValue1", args -> requestItem());
    }

    @Override
    public void initViews() {
        AlertView.AlertBuilder builder = new AlertView.AlertBuilder(bi.root, this);
        builder.setTitle("راهنما");
        builder.message = "پس از انجام هر مورد از عبادت، دکمه +#ثبت یک مورد#+ را لمس کنید.";
        builder.setNegativeButton("فهمیدم", items -> { });
        helpAlert = builder.build();
        findViewById(R.id.btnAdd).setOnClickListener(new ClickDispatcher(10, this));
        findViewById(R.id.btnHelp).setOnClickListener(new ClickRouter(11, this));
    }
}
