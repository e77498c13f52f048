/*
 * Lets a user with a saved mobile enter a four-digit PIN and sends it as a login; the server's
 * reply decides between an error and the account's home screen. The handlers for the login and
 * password-reset replies are added when the view is created and removed when it is destroyed. Both
 * handlers post their work to the main thread. A successful login stores the credentials in
 * SocketClient.login, so a reconnect logs in again.
 */
package com.tornevo.somos.activity.a_main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.b_signup.WaitingActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;

import app.runner.ActionRunnable;
import app.runner.ViewFinder;
import app.socket.SocketClient;
import app.ui.LongClickHandler;
import app.ui.toast.AppToast;

import databinding.FrAMainScreenBinding;

import access.AdminPermissions;

import org.json.JSONObject;

/**
 * The PIN screen of a saved mobile: login opens the account's home; a long press on the hint asks
 * for the password again (rePassword).
 */
public final class MainScreenFragment extends Fragment {
    public FrAMainScreenBinding bi;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bi = FrAMainScreenBinding.bind(inflater.inflate(R.layout.fr_a_main_screen, container, false));
        return bi.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        bi.txMobile.setText(MainBaseActivity.userMobile);
        bi.btnLogin.setOnClickListener(v -> login());
        bi.txRePassword.setOnLongClickListener(new LongClickHandler(0, this));
        // onDestroyView removes this handler, so a recreated view does not end up with a second
        // one.
        SocketClient.socket.on("onLogin", args -> MainBaseActivity.mainHandler.post(() -> onLogin(args)));
        // rePassword's reply: true when the PIN went to the account's phone.
        SocketClient.socket.on("onRePassword", args -> MainBaseActivity.mainHandler.post(() -> {
            // A reply that arrives after the fragment has left its activity is dropped, because
            // requireContext would throw.
            if (!isAdded()) return;
            if (Boolean.parseBoolean(String.valueOf(args[0]))) AppToast.showSuccess(requireContext(), "رمز عبور به شماره شما پیامک شد", 1).show();
            else AppToast.showError(requireContext(), "ناموفق. بعدا تلاش نمائید", 0).show();
        }));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SocketClient.socket.off("onLogin");
        SocketClient.socket.off("onRePassword");
    }

    public final void login() {
        String pin = bi.edtPin.getText().toString();
        // Only the length is checked here; a four-character PIN is sent exactly as typed.
        if (pin.length() != 4) {
            bi.edtPin.setError("رمز عبور باید یک عدد 4 رقمی باشد");
            return;
        }
        // The answer comes back as "onLogin" and is handled by onLogin(Object[]).
        SocketClient.socket.emit("login", MainBaseActivity.userMobile, pin);
    }

    /** Reply: [status, account]. "Success" opens the account's home; any status but a wrong PIN means no access. */
    public final void onLogin(Object[] args) {
        // The reply can arrive after the view is gone; without this check requireActivity would
        // throw.
        if (!isAdded()) {
            return;
        }
        MainActivity activity = (MainActivity) requireActivity();
        String status = args[0].toString();
        // A wrong PIN clears the field and keeps the user on this screen to try again.
        if (status.equals("WrongPassword")) {
            bi.edtPin.setText("");
            bi.edtPin.setError("رمز عبور اشتباه است");
            return;
        }
        if (!status.equals("Success")) {
            new ActionRunnable(new ViewFinder(), 2, activity).run();
            return;
        }
        // This is a direct cast, so a successful reply must carry the account as a JSON object.
        JSONObject account = (JSONObject) args[1];
        AdminPermissions.setAccount(account);
        // These are stored only after success, so the connect handler in SocketClient resends them
        // on reconnect and sends nothing before this point.
        SocketClient.login = new Object[]{MainBaseActivity.userMobile, bi.edtPin.getText().toString()};
        MainBaseActivity.userFullName = account.optString("firstName") + " " + account.optString("lastName");
        // For example, "Operator" opens OperatorMenu, "WaitingType" opens WaitingActivity, and any
        // other type, such as "AdminA", opens AdminsMenu.
        String type = account.optString("accountType");
        Class<?> home = type.equals("Operator") ? OperatorMenu.class
                : type.equals("WaitingType") ? WaitingActivity.class : AdminsMenu.class;
        activity.startActivity(new Intent(activity, home));
        // Finishing MainActivity keeps Back from returning to the launcher and this PIN screen.
        activity.finish();
    }
}
