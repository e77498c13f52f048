package com.tornevo.somos.activity.c_admins.c2_member;

import app.socket.SocketClient;

import android.os.Bundle;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import databinding.ActivityC2AmalkardReportBinding;

/**
 * Performance report of one member (extras userFullName, userMobile; opened from the MembersActive row menu
 * "report2"): emits getAmalkardReport(userMobile); the reply fills the units done per worship kind and the
 * member's finished and running worships.
 */
public final class AmalkardReport extends MainBaseActivity {
    public ActivityC2AmalkardReportBinding binding;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityC2AmalkardReportBinding.bind(getLayoutInflater().inflate(R.layout.activity_c2_amalkard_report, null, false));
        setupLayout(binding.root, false);
        SocketClient.socket.emit("getAmalkardReport", getIntent().getStringExtra("userMobile"));
    }

    @Override public final void setupViews() {
        // args[0]: {namazYom, namazAyat, roozeh, quran, finished, doing} (numbers)
        socketEvents.add("onGetAmalkardReport");
        SocketClient.socket.on("onGetAmalkardReport", args -> MainBaseActivity.mainHandler.post(() -> {
            try {
                JSONObject report = new JSONObject(String.valueOf(args[0]));
                binding.txNamazYom.setText(report.getString("namazYom"));
                binding.txNamazAyat.setText(report.getString("namazAyat"));
                binding.txRoozeh.setText(report.getString("roozeh"));
                binding.txQuran.setText(report.getString("quran"));
                binding.txFinished.setText(report.getString("finished"));
                binding.txDoing.setText(report.getString("doing"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Override public final void initViews() {
        binding.txTitle.setText("گزارش عملکرد " + getIntent().getStringExtra("userFullName"));
    }
}
