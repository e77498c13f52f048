/*
 * Shows a worship's invoice screen. onCreate inflates activity_c4_factor, checks that each
 * required view exists and wraps the found views in an ActivityC4FactorBinding. It then sends
 * getFactor to the server with the worshipCode taken from the launching intent. setupViews
 * registers a ScreenReplyListener, built with this activity, for the onGetFactor reply, and
 * initViews attaches click dispatchers to the two share buttons. initViews reads the public
 * binding field, which only onCreate assigns, so it depends on onCreate having finished its
 * lookups without throwing.
 */
package com.tornevo.somos.activity.c_admins.c4_worships;

import actions.ScreenReplyListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.ActivityC4FactorBinding;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ViewClickDispatcher;

import app.socket.SocketClient;

import androidx.viewbinding.ViewBindings;

public final class Factor extends MainBaseActivity {
    /**
     * Stays null until every lookup in onCreate succeeds; if a view is missing, onCreate throws
     * before this is assigned.
     */
    public ActivityC4FactorBinding binding;
    /**
     * Read from the intent extra of the same name; when the extra is absent it holds -1, and that
     * value is still sent with getFactor.
     */
    public long worshipCode;
    public String text = "";
    public String title = "صورتحساب عبادت";
    private final List<TextView> items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: Android requires the super call, and the base activity's own setup runs
        // before any view work here.
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; the root is handed to setupLayout later
        // instead of to setContentView here.
        View view = getLayoutInflater().inflate(R.layout.activity_c4_factor, null, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id;
        // A null lookup runs break bind, which leaves the labelled block and falls through to the
        // throw after it, with id still holding the id that failed. Reaching the end of the block
        // runs return instead, so the throw is reached only when a view is missing.
        bind:
        {
            id = R.id.btn_shareImage;
            Button btnShareImage = (Button) ViewBindings.findChildViewById(view, id);
            if (btnShareImage == null) break bind;
            id = R.id.btn_shareText;
            Button btnShareText = (Button) ViewBindings.findChildViewById(view, id);
            if (btnShareText == null) break bind;
            id = R.id.constraintLayout3;
            // The ConstraintLayout and the guidelines gl_h1 to gl_h7 and gl_v1 to gl_v5 are only
            // checked for presence; the views found are not kept and never reach the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_h1;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_h2;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_h3;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_h4;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_h5;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_h6;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_h7;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_v1;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_v2;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_v3;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_v4;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.gl_v5;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) break bind;
            // This cast assumes the inflated root is a ConstraintLayout; any other root type fails
            // here with ClassCastException rather than with the missing-view message.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.txDate;
            TextView txDate = (TextView) ViewBindings.findChildViewById(view, id);
            if (txDate == null) break bind;
            id = R.id.txR1C1;
            TextView txR1C1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR1C1 == null) break bind;
            id = R.id.txR1C2;
            TextView txR1C2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR1C2 == null) break bind;
            id = R.id.txR1C3;
            TextView txR1C3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR1C3 == null) break bind;
            id = R.id.txR1C4;
            TextView txR1C4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR1C4 == null) break bind;
            id = R.id.txR2C1;
            TextView txR2C1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR2C1 == null) break bind;
            id = R.id.txR2C2;
            TextView txR2C2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR2C2 == null) break bind;
            id = R.id.txR2C3;
            TextView txR2C3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR2C3 == null) break bind;
            id = R.id.txR2C4;
            TextView txR2C4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR2C4 == null) break bind;
            id = R.id.txR3C1;
            TextView txR3C1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR3C1 == null) break bind;
            id = R.id.txR3C2;
            TextView txR3C2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR3C2 == null) break bind;
            id = R.id.txR3C3;
            TextView txR3C3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR3C3 == null) break bind;
            id = R.id.txR3C4;
            TextView txR3C4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR3C4 == null) break bind;
            id = R.id.txR4C1;
            TextView txR4C1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR4C1 == null) break bind;
            id = R.id.txR4C2;
            TextView txR4C2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR4C2 == null) break bind;
            id = R.id.txR4C3;
            TextView txR4C3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR4C3 == null) break bind;
            id = R.id.txR4C4;
            TextView txR4C4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txR4C4 == null) break bind;
            id = R.id.txSum;
            TextView txSum = (TextView) ViewBindings.findChildViewById(view, id);
            if (txSum == null) break bind;
            id = R.id.tx_Varize;
            TextView txVarize = (TextView) ViewBindings.findChildViewById(view, id);
            if (txVarize == null) break bind;
            id = R.id.txvFullName;
            TextView txvFullName = (TextView) ViewBindings.findChildViewById(view, id);
            if (txvFullName == null) break bind;

            // root fills both the first and the fourth slot, and the 24 arguments must follow the
            // constructor's parameter order. A view added to the layout therefore has to be added
            // both to the lookups above and to this call.
            binding = new ActivityC4FactorBinding(root, btnShareImage, btnShareText, root,
                    txDate, txR1C1, txR1C2, txR1C3, txR1C4,
                    txR2C1, txR2C2, txR2C3, txR2C4, txR3C1,
                    txR3C2, txR3C3, txR3C4, txR4C1, txR4C2,
                    txR4C3, txR4C4, txSum, txVarize, txvFullName);

            // Runs only after binding is assigned and only when every lookup has succeeded.
            setupLayout(root, true);

            // getLongExtra returns the given default, -1, when the intent carries no worshipCode
            // extra.
            worshipCode = getIntent().getLongExtra("worshipCode", -1);
            // Only the code is sent; the answer comes back on the onGetFactor event, which
            // setupViews registers.
            SocketClient.socket.emit("getFactor", worshipCode);
            return;
        }
        // getResourceName turns the failing numeric id into a name such as
        // com.tornevo.somos:id/txSum, which goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // The name in socketEvents must match the one passed to on() on the next line.
        socketEvents.add("onGetFactor");
        // socket.on adds a listener rather than replacing one, so each call of setupViews
        // registers one more ScreenReplyListener for the same event.
        SocketClient.socket.on("onGetFactor", new ScreenReplyListener(this, 6));
    }

    @Override
    public final void initViews() {
        // Dereferences binding, so calling this before onCreate has assigned it throws
        // NullPointerException.
        binding.btnShareImage.setOnClickListener(new ClickDispatcher(6, this));
        binding.btnShareText.setOnClickListener(new ViewClickDispatcher(4, this));
    }
}
