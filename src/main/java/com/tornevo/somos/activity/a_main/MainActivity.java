package com.tornevo.somos.activity.a_main;

import android.content.Intent;
import android.os.Bundle;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.b_signup.SignUp1;

import app.socket.SocketClient;
import app.ui.CheckVersionFragment;
import app.ui.PermissionChecker;
import app.ui.widget.AlertView;

import databinding.ActivityAMainBinding;

/**
 * The launcher. It checks the version and the permissions, then opens sign-up when no mobile is
 * saved, otherwise the PIN screen (MainScreenFragment).
 */
public final class MainActivity extends MainBaseActivity {
    public ActivityAMainBinding binding;
    public final ActivityAMainBinding getBinding() { return binding; }

    public PermissionChecker permissionChecker;
    public boolean versionChecked;
    public boolean permitted;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferDb = getSharedPreferences("somos", MODE_PRIVATE);
        binding = ActivityAMainBinding.bind(getLayoutInflater().inflate(R.layout.activity_a_main, null, false));
        setupLayout(binding.root, false);
    }

    @Override public final void setupViews() {
        getSupportFragmentManager().beginTransaction().replace(R.id.frMain, new CheckVersionFragment()).commit();
        // Any reply to checkVersion lets the start go on, after the fragment's own listener has
        // warned about an old version.
        socketEvents.add("onCheckVersion");
        SocketClient.socket.on("onCheckVersion", args -> mainHandler.post(() -> {
            versionChecked = true;
            next();
        }));
    }

    @Override public final void initViews() {
        permissionChecker = new PermissionChecker(this);
        // isPermissionMissing() is true while a permission is missing.
        if (permissionChecker.isPermissionMissing()) {
            AlertView.show(permissionChecker.permissionDialog);
        } else {
            permitted = true;
        }
    }

    @Override public final void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
        if (code != 1) {
            return;
        }
        if (permissionChecker.isPermissionMissing()) {
            AlertView.show(permissionChecker.deniedDialog);
            return;
        }
        permitted = true;
        next();
    }

    /** Once the version is checked and the permissions granted: sign-up without a saved mobile, else the PIN. */
    public final void next() {
        if (!versionChecked || !permitted || isFinishing()) {
            return;
        }
        String mobile = preferDb.getString("mobile", "");
        if (mobile.isEmpty()) {
            startActivity(new Intent(this, SignUp1.class));
            finish();
            return;
        }
        userMobile = mobile;
        getSupportFragmentManager().beginTransaction().replace(R.id.frMain, new MainScreenFragment()).commit();
    }
}
