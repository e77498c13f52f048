/*
 * Counts down two minutes in one-second steps for the activation-code screen and writes the
 * remaining time into that screen's timer text on each tick. When the count ends, it shows zero,
 * cancels the activity's timer and sends the user back to the mobile-number screen. The activity's
 * binding and timer must be ready before the countdown starts.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.tornevo.somos.activity.b_signup.SignUp1;
import com.tornevo.somos.activity.b_signup.SignUp2;

import app.keyboard.AppUtilsKt;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

public final class ActivationCountdownTimer extends CountDownTimer {

    public final SignUp2 activity;

    public ActivationCountdownTimer(SignUp2 activity) {
        // 120000 ms in total with a tick every 1000 ms, so there are about 120 ticks.
        super(120000L, 1000L);
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onFinish() {

        TextView textView = activity.getBinding().tvTimer;
        textView.setText("00 : 00");
        activity.getTimer().cancel();
        activity.startActivity(new Intent(activity, SignUp1.class));
        // finishAffinity closes this activity and the ones below it in the task, so the back
        // button cannot return to code entry.
        activity.finishAffinity();

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {

        TextView textView = activity.getBinding().tvTimer;
        NumberFormat numberFormat = AppUtilsKt.getDecimalFormat();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // For millisUntilFinished = 95000 this prints 1 and 35. Ticks can arrive slightly early,
        // so millisUntilFinished = 94990 prints 1 and 34.
        textView.setText(numberFormat.format(timeUnit.toMinutes(millisUntilFinished)) + ":" + numberFormat.format((millisUntilFinished / 1000) - (timeUnit.toMinutes(millisUntilFinished) * 60)));

    }

}
