/*
 * Shows a waiting screen with a colored message and three buttons, each given a separate click
 * listener class with an int code. onCreate builds the binding by checking that every required
 * view exists, then asks the server for admin info through the "getInfoAdminA" emit. setupViews
 * registers the "onGetInfoAdminA" reply listener and records the event name in the base class's
 * socketEvents list. Back ends the process instead of returning to an earlier screen.
 */
package com.tornevo.somos.activity.b_signup;

import app.binding.WaitingBinding;
import app.keyboard.ViewUtilsKt;
import app.socket.SocketClient;
import app.ui.ValueHolder;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickRouter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

public final class WaitingActivity extends MainBaseActivity {
    public WaitingBinding binding;
    public final WaitingBinding getBinding() { return binding; }

    public String messengerId = "";

    /**
     * finish is followed by System.exit, so the whole process ends rather than only this screen.
     */
    @Override public final void onBackRequested() {
        finish();
        System.exit(0);
    }

    @Override public final void initViews() {
        // The message is taken from a string resource and rendered through the colored-text
        // helper.
        ViewUtilsKt.setColoredText(getBinding().txWaiting,getString(R.string.waitingText1));
        getBinding().btnCallWithAdmin.setOnClickListener(new ActionClickListener(0, this));
        getBinding().btnSmsToAdmin.setOnClickListener(new ClickRouter(1, this));
        getBinding().btnExitt.setOnClickListener(new ClickDispatcher(0, this));
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_b_waiting, null, false);
        // missingId follows the view about to be checked, so the exception names the first absent
        // one.
        int missingId = R.id.btnCallWithAdmin;
        TextView btnCallWithAdmin = (TextView) ViewBindings.findChildViewById(root, R.id.btnCallWithAdmin);
        if (btnCallWithAdmin != null) {
            missingId = R.id.btnExitt;
            TextView btnExitt = (TextView) ViewBindings.findChildViewById(root, R.id.btnExitt);
            if (btnExitt != null) {
                missingId = R.id.btnSmsToAdmin;
                TextView btnSmsToAdmin = (TextView) ViewBindings.findChildViewById(root, R.id.btnSmsToAdmin);
                if (btnSmsToAdmin != null) {
                    missingId = R.id.txWaiting;
                    TextView txWaiting = (TextView) ViewBindings.findChildViewById(root, R.id.txWaiting);
                    if (txWaiting != null) {
                        // The root view is cast to ConstraintLayout and the trailing 0 is passed
                        // to the binding as given.
                        binding = new WaitingBinding((ConstraintLayout) root, btnCallWithAdmin, btnExitt,
                                btnSmsToAdmin, txWaiting, 0);
                        setupLayout(getBinding().root, true);

                        // Sent only after the binding and layout are set up; the reply is handled
                        // by the ValueHolder registered in setupViews.
                        SocketClient.socket.emit("getInfoAdminA");
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public final void setupViews() {
        socketEvents.add("onGetInfoAdminA");
        // ValueHolder receives code 1 and this activity to handle the reply.
        SocketClient.socket.on("onGetInfoAdminA", new ValueHolder(1, this));
    }
}
