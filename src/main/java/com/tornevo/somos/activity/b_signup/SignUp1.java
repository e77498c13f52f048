package com.tornevo.somos.activity.b_signup;

import app.ui.listeners.ViewClickDispatcher;

import android.os.Bundle;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityBSignUp1Binding;

/**
 * First sign-up step: the mobile number. The button (ViewClickDispatcher 0) checks it, opens SignUp2 and asks
 * the server for the activation code.
 */
public final class SignUp1 extends MainBaseActivity {
    public ActivityBSignUp1Binding bi;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bi = ActivityBSignUp1Binding.bind(getLayoutInflater().inflate(R.layout.activity_b_sign_up1, null, false));
        setupLayout(bi.root, false);
    }

    @Override public final void setupViews() {
    }

    @Override public final void initViews() {
        bi.btnNext.setOnClickListener(new ViewClickDispatcher(0, this));
    }
}
