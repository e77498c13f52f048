/*
 * Edits four percentage shares on four SeekBars. onCreate requests the saved shares. The reply is
 * parsed into AttrIds and passed to UiDispatcher 11 to set the bars, after the third share is kept
 * as a whole percent. Every bar change calls updateLabels, which copies the four progress values
 * into fields and shows each value and their sum. A plain tap on save only shows a hint, and
 * saving needs a long press. The save reply closes the screen on success.
 */
package com.tornevo.somos.activity.f_mali.f8_percent_setter;

import android.os.Bundle;
import android.widget.SeekBar;

import app.socket.AttrIds;
import app.socket.SocketClient;
import app.ui.LongClickHandler;
import app.ui.dispatch.UiDispatcher;
import app.ui.toast.AppToast;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityF8PercentSetterBinding;

/**
 * How a worship's fee is split four ways, in percent. Loaded values arrive as UiDispatcher 11; a
 * long press on btnSave sends "editInfoPercent" (LongClickHandler, kind 3).
 */
public final class PercentSetter extends MainBaseActivity {
    public ActivityF8PercentSetterBinding binding;
    /**
     * These are kept current by updateLabels, so they always match the bars after any change.
     */
    public int percentOne, percentTwo, percentThree, percentFour;
    /** The loaded third share, which UiDispatcher 11 puts on seekThird. */
    public int percent;

    public ActivityF8PercentSetterBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityF8PercentSetterBinding.bind(getLayoutInflater().inflate(R.layout.activity_f8_percent_setter, null, false));
        setupLayout(binding.root, true);
        SocketClient.socket.emit("getInfoPercent");
    }

    @Override
    public void setupViews() {
        // Shares come as fractions (0.25), as editInfoPercent sends them; UiDispatcher 11 sets the bars.
        socketEvents.add("onGetInfoPercent");
        SocketClient.socket.on("onGetInfoPercent", args -> {
            AttrIds payload = SocketClient.gson.fromJson(args[0].toString(), AttrIds.class);
            runOnUiThread(() -> {
                // The share arrives as a fraction, so 0.25 becomes Math.round(25.0) = 25. This
                // value must be set before UiDispatcher 11 runs, since that dispatcher reads it.
                percent = Math.round(payload.three * 100);
                new UiDispatcher(this, 11, payload).run();
            });
        });
        socketEvents.add("onEditInfoPercent");
        SocketClient.socket.on("onEditInfoPercent", args -> runOnUiThread(() -> {
            // parseBoolean is true only for the text "true", ignoring case. Any other reply shows
            // the error toast and keeps the screen open.
            if (Boolean.parseBoolean(args[0].toString())) {
                AppToast.showSuccess(this, "موفق", 0).show();
                finish();
            } else {
                AppToast.showError(this, "ناموفق. بعدا تلاش نمائید", 0).show();
            }
        }));
    }

    @Override
    public void initViews() {
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // One listener serves all four bars and ignores fromUser, so bar changes made from
                // code also refresh the labels.
                updateLabels();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.seekFirst.setOnSeekBarChangeListener(listener);
        binding.seekSecond.setOnSeekBarChangeListener(listener);
        binding.seekThird.setOnSeekBarChangeListener(listener);
        binding.seekFourth.setOnSeekBarChangeListener(listener);
        // A short tap only shows a hint. The long-press handler below does the saving.
        binding.btnSave.setOnClickListener(v -> AppToast.showInfo(this, "جهت ذخیره، لمس کنید و نگه دارید", 0).show());
        binding.btnSave.setOnLongClickListener(new LongClickHandler(3, this));
        // Fills the labels from the bars' starting progress before the saved shares arrive.
        updateLabels();
    }

    /** Reads the four bars into percentOne..percentFour and shows them with their sum. */
    public void updateLabels() {
        percentOne = binding.seekFirst.getProgress();
        percentTwo = binding.seekSecond.getProgress();
        percentThree = binding.seekThird.getProgress();
        percentFour = binding.seekFourth.getProgress();
        binding.txFirst.setText(percentOne + " %");
        binding.txSecond.setText(percentTwo + " %");
        binding.txThird.setText(percentThree + " %");
        binding.txFourth.setText(percentFour + " %");
        // The sum is only shown and is not limited: 40 + 30 + 20 + 10 shows 100, but 50 + 50 + 50
        // + 0 shows 150.
        binding.txSum.setText("جمع: " + (percentOne + percentTwo + percentThree + percentFour) + " %");
    }
}
