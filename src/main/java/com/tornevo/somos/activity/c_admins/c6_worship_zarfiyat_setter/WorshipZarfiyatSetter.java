/*
 * Lets the user set a maximum time window and three per-item durations with seek bars, and shows
 * how many of each item fit in that window. onCreate builds the view binding by hand, passes its
 * root to setupLayout and asks the server for the current timing over the shared socket.
 * setupViews registers the reply and edit event handlers, and initViews wires the seek bars and
 * the two click targets. Each seek bar holds an offset from a fixed minimum, so every shown value
 * is progress plus one of the constant fields. Each change rewrites that bar's own label and then
 * the summary text through updateWorshipTimeText.
 */
package com.tornevo.somos.activity.c_admins.c6_worship_zarfiyat_setter;

import app.socket.SocketClient;
import app.SocketEventHandler;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickRouter;
import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import databinding.ActivityC6WorshipZarfiyatSetterBinding;
import listeners.SocketResponseHandler;
import io.socket.client.Socket;
import kotlin.text.Regex;
import app.keyboard.ViewUtilsKt;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class WorshipZarfiyatSetter extends MainBaseActivity {
    /**
     * Built in onCreate; every view access in this class goes through it via getBinding.
     */
    public ActivityC6WorshipZarfiyatSetterBinding binding;

    /**
     * Minutes added to seekBarMaxTime progress, so progress 0 means a 240-minute window.
     */
    public final int baseMinutes;

    /**
     * Minutes added to seekBarW1 progress; also the divisor offset for the first count in
     * updateWorshipTimeText.
     */
    public final int minutesStep1;

    /**
     * Minutes added to seekBarW2 progress and used as the second divisor offset.
     */
    public final int minutesStep2;

    /**
     * Minutes added to seekBarW4 progress (not a third-numbered bar) and used as the last divisor
     * offset.
     */
    public final int minutesStep3;

    public WorshipZarfiyatSetter() {
        super();
        this.baseMinutes = 240;
        this.minutesStep1 = 15;
        this.minutesStep2 = 5;
        this.minutesStep3 = 25;
    }

    @Override
    public final void initViews() {
        AppCompatSeekBar bar = this.getBinding().seekBarMaxTime;
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is written before the summary is rebuilt, because
                // updateWorshipTimeText reads the hours and minutes back from this text; progress
                // 30 gives 270 minutes and the label "04:30".
                WorshipZarfiyatSetter.this.getBinding().txTimeMax.setText(WorshipZarfiyatSetter.formatTime(progress + WorshipZarfiyatSetter.this.baseMinutes));
                WorshipZarfiyatSetter.this.updateWorshipTimeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bar = this.getBinding().seekBarW1;
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Java evaluates left to right, so the two ints are summed before the suffix is
                // appended: progress 10 shows "25" plus the fixed suffix, not "1015".
                WorshipZarfiyatSetter.this.getBinding().txTimeW1.setText(progress + WorshipZarfiyatSetter.this.minutesStep1 + " دقیقه");
                WorshipZarfiyatSetter.this.updateWorshipTimeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bar = this.getBinding().seekBarW2;
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same pattern with a 5-minute offset: progress 0 shows 5.
                WorshipZarfiyatSetter.this.getBinding().txTimeW2.setText(progress + WorshipZarfiyatSetter.this.minutesStep2 + " دقیقه");
                WorshipZarfiyatSetter.this.updateWorshipTimeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bar = this.getBinding().seekBarW4;
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The W4 bar uses minutesStep3, so progress 0 shows 25.
                WorshipZarfiyatSetter.this.getBinding().txTimeW4.setText(progress + WorshipZarfiyatSetter.this.minutesStep3 + " دقیقه");
                WorshipZarfiyatSetter.this.updateWorshipTimeText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.getBinding().txTimeMax.setOnClickListener(new ActionClickListener(5, this));
        this.getBinding().btnSave.setOnClickListener(new ClickRouter(10, this));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void setupViews() {
        // Each event name is recorded in socketEvents alongside its socket handler registration.
        ArrayList<String> events = this.socketEvents;
        events.add("onGetWorshipTiming");
        Socket socket = SocketClient.socket;
        // Replies to the getWorshipTiming request sent at the end of onCreate arrive on this
        // event.
        socket.on("onGetWorshipTiming", new SocketEventHandler(this, 10));
        events.add("onEditWorshipTiming");
        socket.on("onEditWorshipTiming", new SocketResponseHandler(8, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is later cast to ConstraintLayout when the binding is
        // built.
        View view = this.getLayoutInflater().inflate(R.layout.activity_c6_worship_zarfiyat_setter, null, false);
        int id = R.id.btn_save_worship_zarfiyat;
        // Look up every required view; the first missing one aborts with its resource name.
        missingId:
        {
            // Each lookup assigns id first, so when a check fails id still names the view that was
            // not found.
            TextView btnSave = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.cons1;
            ConstraintLayout cons1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cons1 == null) {
                break missingId;
            }
            id = R.id.cons2;
            ConstraintLayout cons2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (cons2 == null) {
                break missingId;
            }
            id = R.id.seekBarMaxTime;
            AppCompatSeekBar seekBarMaxTime = (AppCompatSeekBar) ViewBindings.findChildViewById(view, id);
            if (seekBarMaxTime == null) {
                break missingId;
            }
            id = R.id.seekBarW1;
            AppCompatSeekBar seekBarW1 = (AppCompatSeekBar) ViewBindings.findChildViewById(view, id);
            if (seekBarW1 == null) {
                break missingId;
            }
            id = R.id.seekBarW2;
            AppCompatSeekBar seekBarW2 = (AppCompatSeekBar) ViewBindings.findChildViewById(view, id);
            if (seekBarW2 == null) {
                break missingId;
            }
            id = R.id.seekBarW3;
            // seekBarW3 must exist in the layout but is not kept; only its presence is checked.
            if ((SeekBar) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.seekBarW4;
            AppCompatSeekBar seekBarW4 = (AppCompatSeekBar) ViewBindings.findChildViewById(view, id);
            if (seekBarW4 == null) {
                break missingId;
            }
            id = R.id.textView32;
            TextView textView32 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView32 == null) {
                break missingId;
            }
            id = R.id.txTimeForWorship;
            TextView txTimeForWorship = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTimeForWorship == null) {
                break missingId;
            }
            id = R.id.txTimeMax;
            TextView txTimeMax = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTimeMax == null) {
                break missingId;
            }
            id = R.id.txTimeW1;
            TextView txTimeW1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTimeW1 == null) {
                break missingId;
            }
            id = R.id.txTimeW2;
            TextView txTimeW2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTimeW2 == null) {
                break missingId;
            }
            id = R.id.txTimeW3;
            TextView txTimeW3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTimeW3 == null) {
                break missingId;
            }
            id = R.id.txTimeW4;
            TextView txTimeW4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTimeW4 == null) {
                break missingId;
            }
            id = R.id.txTitle;
            TextView txTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTitle == null) {
                break missingId;
            }
            id = R.id.txTitle1;
            // These title views are likewise only checked for presence and are not passed to the
            // binding.
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txTitle11;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txTitle2;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txTitle3;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.txTitle5;
            TextView txTitle5 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTitle5 == null) {
                break missingId;
            }
            id = R.id.txTitle6;
            TextView txTitle6 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTitle6 == null) {
                break missingId;
            }
            id = R.id.txTitle8;
            TextView txTitle8 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTitle8 == null) {
                break missingId;
            }
            id = R.id.txTitle9;
            TextView txTitle9 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txTitle9 == null) {
                break missingId;
            }
            // The argument order must match the binding's constructor; the inflated root becomes
            // the binding's root.
            this.binding = new ActivityC6WorshipZarfiyatSetterBinding((ConstraintLayout) view, btnSave, cons1, cons2, seekBarMaxTime,
                    seekBarW1, seekBarW2, seekBarW4, textView32, txTimeForWorship, txTimeMax, txTimeW1, txTimeW2,
                    txTimeW3, txTimeW4, txTitle, txTitle5, txTitle6, txTitle8, txTitle9);
            ConstraintLayout root = this.getBinding().root;
            // setupLayout receives the bound root, so the binding must be assigned before this
            // call.
            this.setupLayout(root, true);
            // Sent only after the binding and layout exist.
            SocketClient.socket.emit("getWorshipTiming");
            return;
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static String formatTime(int time) {
        // Integer division gives whole hours: 250 / 60 = 4.
        int hours = time / 60;
        // The quotient is rounded up at 20 places so the repeating fraction lands just above the
        // exact minute. Truncated instead, 250 would give 4.1666…6, and 0.1666…6 × 60 = 9.99…,
        // which intValue turns into 9 rather than 10. Example: 250 → hours = 4, minutes = 10 → "04:10"; 270
        // → "04:30".
        int minutes = (new BigDecimal(String.valueOf((float)time))).divide(BigDecimal.valueOf(60), 20, RoundingMode.CEILING).subtract(BigDecimal.valueOf(hours)).multiply(BigDecimal.valueOf(60)).intValue();
        // Each part is padded to two digits by prefixing the character '0', which string
        // concatenation turns into text: 4 becomes "04". Hours of 100 or more print with three
        // digits, unpadded.
        return (hours < 10 ? '0' + String.valueOf(hours) : String.valueOf(hours)) + ':' + (minutes < 10 ? '0' + String.valueOf(minutes) : String.valueOf(minutes));
    }

    public final void updateWorshipTimeText() {
        CharSequence text = this.getBinding().txTimeMax.getText();
        // Expects the "HH:MM" form that formatTime writes; "04:30" splits into "04" and "30". Text
        // without a colon or with non-digit parts would make the parseInt calls below throw.
        List parts = (new Regex(":")).split(text, 0);
        // Hours are parsed to an int, so "04" prints as 4, while the minutes part is inserted as
        // its original text, e.g. "30". When the minutes parse to 0 the whole minutes clause is
        // left out, so "04:00" gives only the hours.
        String header = "+طبق تنظیمات زمانی فوق، هر یک از عاملین در هر/ " + Integer.parseInt((String)parts.get(0)) + " ساعت " + (Integer.parseInt((String)parts.get(1)) == 0 ? "" : "و " + (String)parts.get(1) + " دقیقه ") + "/و به عبارتی در هر روز؛ مجاز به ثبت:+\n";
        // Each count is integer division of the window by one item duration, both read from the
        // seek bars rather than the labels. With every bar at 0: 240 / 15 = 16 here, 240 / 5 = 48
        // next, and 240 / 25 = 9 last, with the remainder dropped. The divisors stay at least 5 as
        // long as progress is not negative.
        String message = header + (this.getBinding().seekBarMaxTime.getProgress() + this.baseMinutes) / (this.getBinding().seekBarW1.getProgress() + this.minutesStep1) + " نماز یومیه\n";
        message = message + "و یا " + (this.getBinding().seekBarMaxTime.getProgress() + this.baseMinutes) / (this.getBinding().seekBarW2.getProgress() + this.minutesStep2) + " نماز آیات\n";
        message = message + "و یا " + (this.getBinding().seekBarMaxTime.getProgress() + this.baseMinutes) / (this.getBinding().seekBarW4.getProgress() + this.minutesStep3) + " جزء از قرآن کریم می باشد.";
        TextView timeForWorship = this.getBinding().txTimeForWorship;
        // The assembled message, including its '+' and '/' characters, is handed unchanged to
        // setColoredText, which writes it into txTimeForWorship.
        ViewUtilsKt.setColoredText(timeForWorship, message);
    }

    /**
     * Returns null until onCreate has assigned the binding, so initViews and the listeners depend
     * on onCreate running first.
     */
    public final ActivityC6WorshipZarfiyatSetterBinding getBinding() {
        return this.binding;
    }
}
