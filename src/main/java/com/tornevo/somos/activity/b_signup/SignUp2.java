package com.tornevo.somos.activity.b_signup;

import app.socket.SocketClient;
import app.ui.listeners.ActivationCountdownTimer;
import app.ui.listeners.ClickRouter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityBSignUp2Binding;

/**
 * Second sign-up step: the activation code, within a 120 s countdown (ActivationCountdownTimer). The button
 * (ClickRouter 0) checks the code and emits CheckExistAccount; its reply opens the login of an existing account
 * or SignUp3 for a new one.
 */
public final class SignUp2 extends MainBaseActivity {
    public ActivityBSignUp2Binding binding;
    public final ActivityBSignUp2Binding getBinding() { return binding; }

    public CountDownTimer timer;
    public final CountDownTimer getTimer() { return timer; }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBSignUp2Binding.bind(getLayoutInflater().inflate(R.layout.activity_b_sign_up2, null, false));
        setupLayout(binding.root, false);
        timer = new ActivationCountdownTimer(this).start();
    }

    @Override public final void setupViews() {
        // args[0]: true when an account with this mobile exists.
        socketEvents.add("onCheckExistAccount");
        SocketClient.socket.on("onCheckExistAccount", args -> MainBaseActivity.mainHandler.post(() -> {
            Intent intent = Boolean.parseBoolean(String.valueOf(args[0]))
                    ? new Intent(this, MainActivity.class) : new Intent(this, SignUp3.class).putExtra("Mode", 1);
            startActivity(intent);
            finish();
        }));
    }

    @Override public final void initViews() {
        binding.btnVerify.setOnClickListener(new ClickRouter(0, this));
    }

    /** Back returns to SignUp1 to correct the number. */
    @Override public final void onBackRequested() {
        startActivity(new Intent(this, SignUp1.class));
        finish();
    }

    @Override public final void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
