/*
 * An activity screen where the user enters a card number and an IBAN (the "shaba" field) and
 * submits them. onCreate inflates the view binding, and the other overrides use it. setupViews
 * registers a socket callback for account creation. onReady ties keyboard resizing to both input
 * fields. initViews formats the inputs, wires the submit button, and watches the IBAN text: it
 * reads the bank code from its digits, shows a bank label, and keeps the parsed account number in
 * a field.
 */
package com.tornevo.somos.x_delete;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityC2AccountEditorBinding;
import app.ui.CallbackHolder;
import app.ui.listeners.ClickRouter;
import app.socket.SocketClient;
import app.ui.toast.AppToast;
import app.keyboard.AppUtilsKt;
import app.keyboard.ViewUtilsKt;

import java.util.regex.Pattern;

public final class SignUp3Delete extends MainBaseActivity {
    /**
     * Assigned in onCreate; getBinding returns null until then.
     */
    public ActivityC2AccountEditorBinding binding;
    /**
     * Holds the number parsed from the IBAN digits after the sixth. It is reset to 0 when the bank
     * code does not match.
     */
    public long accountNumber;


    public final ActivityC2AccountEditorBinding getBinding() {
        return binding;
    }

    @Override
    public final void onBackRequested() {
        // When consumeBackPress returns true the activity finishes and the process exits, so the
        // toast runs only when it returns false.
        if (consumeBackPress()) {
            finish();
            System.exit(0);
        }
        Toast.makeText(this,
                "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u0648 \u0645\u0631\u062a\u0628\u0647 \u0644\u0645\u0633 \u0646\u0645\u0627\u0626\u06cc\u062f",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityC2AccountEditorBinding.inflate(getLayoutInflater());
        setupLayout(getBinding().root, false);
        // STATE_HIDDEN keeps the keyboard closed when the screen opens, and ADJUST_RESIZE shrinks
        // the window when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public final void setupViews() {
        // The event name goes into socketEvents and is also registered on the shared socket, so
        // both calls must use the same string.
        socketEvents.add("onCreateAccount");
        SocketClient.socket.on("onCreateAccount", new CallbackHolder(25, this));
    }

    @Override
    public final void onReady() {
        // Both fields use the same content view and bank panel, so focusing either one resizes the
        // same area.
        ViewUtilsKt.setupKeyboardAdjust(
                getBinding().edtCart,
                this,
                getBinding().contentView,
                getBinding().panBankProp
        );

        ViewUtilsKt.setupKeyboardAdjust(
                getBinding().edtShaba,
                this,
                getBinding().contentView,
                getBinding().panBankProp
        );
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initViews() {
        AppUtilsKt.setStatusBarColor(
                getWindow(),
                AppUtilsKt.darkenColor(ViewUtilsKt.getToolbarColor(getBinding().toolbar))
        );

        // Group sizes 2 + 3 + 19 give 24 characters for the IBAN, and the card field's 4 × 4 gives
        // 16.
        ViewUtilsKt.applyPatternInput(
                getBinding().edtShaba,
                "  ",
                2, 3, 19
        );

        ViewUtilsKt.applyPatternInput(
                getBinding().edtCart,
                " - ",
                4, 4, 4, 4
        );

        // getEditText can return null when no EditText is attached, hence the check before
        // requesting focus.
        if (getBinding().inputLayout.getEditText() != null) {
            getBinding().inputLayout.getEditText().requestFocus();
        }


        getBinding().btnSubmit.setOnClickListener(new ClickRouter(19, this));

        getBinding().edtShaba.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = getBinding().edtShaba.getText().toString();
                Pattern pattern = Pattern.compile("[^0-9]");
                String cleaned;
                // Strips every non-digit, so spaces, separators and the country letters drop out.
                // For example, "IR12 0170 0000 0012 3456 7890 01" becomes
                // "120170000000123456789001".
                cleaned = pattern.matcher(input).replaceAll("");
                String cleanedIban = cleaned;
                // With fewer than 5 digits the bank code is still incomplete, so only the label is
                // cleared. accountNumber keeps its previous value.
                if (cleanedIban.length() >= 5) {
                    // Digits 3 to 5 of the IBAN hold the bank code; 017 is Bank Melli
                    boolean isMally = cleanedIban.length() >= 5 &&
                            cleanedIban.substring(2, 5).equals("017");
                    if (isMally) {
                        String text = "\u0628\u0627\u0646\u06a9 \u0645\u0644\u06cc";
                        getBinding().txtBankInfo.setText(text + " ");
                        // Needs more than 6 digits so the tail is not empty. In the example above,
                        // the tail "000000123456789001" has 18 digits, fits in a long, and parses
                        // to 123456789001.
                        if (s != null && cleanedIban.length() > 6) {
                            String ban = cleanedIban.substring(6, cleanedIban.length());
                            accountNumber = Long.parseLong(ban);

                            // Leading zeros are dropped by parsing, and an all-zero tail leaves
                            // only the bank label shown.
                            if (accountNumber > 0) {
                                // Appends to the label just set above, so repeated edits replace
                                // the text rather than stacking it.
                                String msg = getBinding().txtBankInfo.getText()
                                        + " \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628: "
                                        + accountNumber;
                                getBinding().txtBankInfo.setText(msg);
                            }
                        }


                    } else {
                        // Another bank's code: the earlier bank label and account number go.
                        getBinding().txtBankInfo.setText("");
                        accountNumber = 0;
                        getBinding().edtShaba.setError("\u0641\u0642\u0637 \u0634\u0628\u0627\u06cc \u0645\u0644\u06cc \u0642\u0627\u0628\u0644 \u0642\u0628\u0648\u0644 \u0627\u0633\u062a");
                    }


                } else {
                    getBinding().txtBankInfo.setText("");
                }
            }
        });
    }
}
