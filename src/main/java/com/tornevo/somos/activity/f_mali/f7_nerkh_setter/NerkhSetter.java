/*
 * Loads four worship rates from the socket into four number fields and can send edited rates back.
 * onCreate requests the current rates, and the onGetInfoNerkh reply fills the fields on the UI
 * thread. In Mode 2 the fields are disabled and OK is hidden, so the screen only displays. The
 * edit reply goes to ActionRunnable 17.
 */
package com.tornevo.somos.activity.f_mali.f7_nerkh_setter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.keyboard.ViewUtilsKt;
import app.runner.ActionRunnable;
import app.socket.SocketClient;
import app.ui.listeners.ViewClickDispatcher;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityF7NerkhSetterBinding;

import org.json.JSONObject;

/**
 * The rate of each worship type in toman; with extra "Mode" 2 (the menus' rate table) only shown. Otherwise OK
 * checks the four fields (ViewClickDispatcher 11), which then calls save() through androidx.activity.ReenableOrRefreshStep case 20;
 * the result is ActionRunnable 17.
 */
public final class NerkhSetter extends MainBaseActivity {
    public ActivityF7NerkhSetterBinding binding;

    public ActivityF7NerkhSetterBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityF7NerkhSetterBinding.bind(getLayoutInflater().inflate(R.layout.activity_f7_nerkh_setter, null, false));
        setupLayout(binding.root, true);
        SocketClient.socket.emit("getInfoNerkh");
    }

    @Override
    public void setupViews() {
        socketEvents.add("onGetInfoNerkh");
        SocketClient.socket.on("onGetInfoNerkh", args -> {
            JSONObject rates = (JSONObject) args[0];
            runOnUiThread(() -> {
                // optString returns an empty string for a missing key, so that field is blanked
                // rather than left unchanged.
                binding.edtNamazRooz.setText(rates.optString("namazRooz"));
                binding.edtNamazAyat.setText(rates.optString("namazAyat"));
                binding.edtRoozeh.setText(rates.optString("roozeh"));
                binding.edtQuran.setText(rates.optString("quran"));
            });
        });
        socketEvents.add("onEditInfoNerkh");
        SocketClient.socket.on("onEditInfoNerkh", args -> runOnUiThread(new ActionRunnable(args, 17, this)));
    }

    @Override
    public void initViews() {
        binding.btnOk.setOnClickListener(new ViewClickDispatcher(11, this));
        // A missing Mode extra reads as 1, so editing is on by default.
        if (getIntent().getIntExtra("Mode", 1) == 2) {
            for (EditText edit : new EditText[]{binding.edtNamazRooz, binding.edtNamazAyat, binding.edtRoozeh, binding.edtQuran}) {
                edit.setEnabled(false);
            }
            binding.btnOk.setVisibility(View.GONE);
        }
    }

    /** Sends the four rates (toman). */
    public void save() {
        // The arguments follow the field order used when loading: namazRooz, namazAyat, roozeh,
        // quran.
        SocketClient.socket.emit("editInfoNerkh", rate(binding.edtNamazRooz), rate(binding.edtNamazAyat),
                rate(binding.edtRoozeh), rate(binding.edtQuran));
    }

    /**
     * Parses a field's digits into a long. An empty digit string gives 0 instead of making
     * parseLong throw. A digit string larger than Long.MAX_VALUE still makes parseLong throw
     * NumberFormatException.
     */
    private static long rate(EditText edit) {
        String digits = ViewUtilsKt.getDigitsFromText(edit);
        return digits.isEmpty() ? 0L : Long.parseLong(digits);
    }
}
