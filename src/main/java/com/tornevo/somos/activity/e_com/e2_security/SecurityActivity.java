/*
 * Screen with one switch for biometric login. Its starting state comes from the enableBiometric
 * preference, false when unset. BiometricSwitchListener uses this activity's biometricManager and
 * alertView, so initViews builds both before attaching it.
 */
package com.tornevo.somos.activity.e_com.e2_security;

import app.signup.bank.BiometricSwitchListener;
import app.ui.widget.AlertView;

import android.os.Bundle;

import androidx.biometric.BiometricManager;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityE2SecurityBinding;

/**
 * Biometric login on or off (pref enableBiometric), from AdminsMenu's settings menu "Security". The switch's
 * BiometricSwitchListener asks biometricManager and, without enrolled biometrics, shows alertView.
 */
public final class SecurityActivity extends MainBaseActivity {
    public ActivityE2SecurityBinding binding;
    public BiometricManager biometricManager;
    public AlertView alertView;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityE2SecurityBinding.bind(getLayoutInflater().inflate(R.layout.activity_e2_security, null, false));
        setupLayout(binding.root, false);
    }

    @Override public final void setupViews() {
    }

    @Override public final void initViews() {
        biometricManager = BiometricManager.from(this);
        AlertView.AlertBuilder alertBuilder = new AlertView.AlertBuilder(binding.root, this);
        alertBuilder.setTitle("بیومتریک");
        // The alert is sized to 90 percent of the width, and its only button, "متوجه شدم", has an
        // empty action.
        alertBuilder.setWidthPercent(90);
        alertBuilder.setNegativeButton("متوجه شدم", tags -> { });
        alertView = alertBuilder.build();
        // The switch is checked before the listener is attached, so restoring the stored state
        // does not fire BiometricSwitchListener or its biometric check.
        binding.switchBiometric.setChecked(MainBaseActivity.preferDb.getBoolean("enableBiometric", false));
        binding.switchBiometric.setOnCheckedChangeListener(new BiometricSwitchListener(2, this));
    }
}
