package com.tornevo.somos.activity.f_mali.f9_sandogh_setter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.runner.ViewFinder;

import actions.AccountEditorAction;

import app.keyboard.ViewUtilsKt;
import app.socket.SocketClient;
import app.ui.CallbackHolder;
import app.ui.listeners.ClickDispatcher;

import binding.SandoghSetterBinding;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

/**
 * Screen for entering a name, a sheba number and a card number. OK is enabled only while all three
 * inputs pass their checks.
 */
@SuppressLint("SetTextI18n")
public final class SandoghSetter extends MainBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public SandoghSetterBinding bi;
    public final SandoghSetterBinding getBinding() { return bi; }

    /**
     * Per-field validity flags. Each text watcher updates one of them, then calls refreshOkButton.
     */
    public boolean nameValid = false;
    public boolean shabaValid = false;
    public boolean cartValid = false;

    /**
     * Set from the sheba digits after position 6. Leading zeros are lost, so "000123" parses to
     * 123.
     */
    public long accountNumber = 0L;
    public String shabaText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_f9_sandogh_setter, null, false);
        int id = R.id.btn_Ok;
        // Each lookup first stores its ID in id. If any view is null, the exception after the
        // chain names the first one missing.
        TextView btnOk = (TextView) ViewFinder.findChildViewById(view, R.id.btn_Ok);
        if (btnOk != null) {
            id = R.id.edtCart;
            TextInputEditText edtCart = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.edtCart);
            if (edtCart != null) {
                id = R.id.edtNameSandogh;
                TextInputEditText edtNameSandogh = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.edtNameSandogh);
                if (edtNameSandogh != null) {
                    id = R.id.edtShaba;
                    TextInputEditText edtShaba = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.edtShaba);
                    if (edtShaba != null) {
                        id = R.id.t1;
                        // These views are only checked for presence. They are not kept in the
                        // binding.
                        if ((TextInputLayout) ViewFinder.findChildViewById(view, R.id.t1) != null) {
                            id = R.id.t2;
                            if ((TextInputLayout) ViewFinder.findChildViewById(view, R.id.t2) != null) {
                                id = R.id.t4;
                                if ((TextInputLayout) ViewFinder.findChildViewById(view, R.id.t4) != null) {
                                    id = R.id.textView31;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.textView31) != null) {
                                        id = R.id.textViewTitle;
                                        if ((TextView) ViewFinder.findChildViewById(view, R.id.textViewTitle) != null) {
                                            id = R.id.toolbar;
                                            if ((Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                                                id = R.id.txBankName1;
                                                TextView txBankName1 = (TextView) ViewFinder.findChildViewById(view, R.id.txBankName1);
                                                if (txBankName1 != null) {
                                                    id = R.id.txBankName2;
                                                    TextView txBankName2 = (TextView) ViewFinder.findChildViewById(view, R.id.txBankName2);
                                                    if (txBankName2 != null) {
                                                        id = R.id.txInfo;
                                                        if ((TextView) ViewFinder.findChildViewById(view, R.id.txInfo) != null) {
                                                            bi = new SandoghSetterBinding((ConstraintLayout) view, btnOk,
                                                                    edtCart, edtNameSandogh, edtShaba, txBankName1,
                                                                    txBankName2);
                                                            setupLayout(bi.getRoot(), true);
                                                            // The reply comes back under "onGetSandoghInfo",
                                                            // which setupViews registers.
                                                            SocketClient.socket.emit("getSandoghInfo");
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Each event name is added to pendingTokens next to its register call. Keep the two paired
        // when adding events.
        pendingTokens.add("onGetSandoghInfo");
        SocketClient.socket.on("onGetSandoghInfo", new CallbackHolder(24, this));

        pendingTokens.add("onSetResult");
        SocketClient.socket.on("onSetResult", new AccountEditorAction(this, 16));
    }

    @Override
    public final void onReady() {
        adjustBottomViews(bi.txBankName2, bi.btnOk);
    }

    @Override
    public final void initViews() {
        bi.edtNameSandogh.requestFocus();

        // The groups 2+3+19 give 24 digits, which matches the length shabaValid requires.
        ViewUtilsKt.applyPatternInput(bi.edtShaba, " ", 2, 3, 19);
        // Four groups of 4 give 16 digits, which matches the length cartValid requires.
        ViewUtilsKt.applyPatternInput(bi.edtCart, "-", 4, 4, 4, 4);

        bi.btnOk.setOnClickListener(new ClickDispatcher(16, this));

        bi.edtNameSandogh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable se) {
                // The name counts as valid once the trimmed name has at least 5 characters.
                nameValid = StringsKt.trim(String.valueOf(bi.edtNameSandogh.getText())).toString().length() >= 5;
                refreshOkButton(SandoghSetter.this);
            }
        });

        bi.edtShaba.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable se) {
                shabaText = ViewUtilsKt.getDigitsFromText(bi.edtShaba);
                // Reset on every edit, so a field that was valid becomes invalid again as soon as
                // its text changes.
                shabaValid = false;
                // The bank label too is cleared, and shown again only for a matching sheba.
                bi.txBankName1.setText("");

                if (shabaText.length() >= 5) {

                    // Digits at indexes 2 to 4 must be "017". Five digits are the minimum needed
                    // to read them.
                    boolean isBank = shabaText.length() >= 5 && shabaText.substring(2, 5).equals("017");
                    if (isBank) {
                        bi.txBankName1.setText("بانک ملی ");
                        // Requiring more than 6 digits keeps substring(6) non-empty, so parseLong
                        // never gets "". A full 24-digit value leaves 18 digits, which fits in a
                        // long.
                        if (se != null && shabaText.length() > 6) {
                            accountNumber = Long.parseLong(shabaText.substring(6, shabaText.length()));
                            if (accountNumber > 0)
                                bi.txBankName1.setText(bi.txBankName1.getText() + " به شماره حساب: " + accountNumber);
                        }
                        shabaValid = (shabaText.length() == 24);
                    } else
                        ViewUtilsKt.showFontError(bi.edtShaba, "فقط شبای ملی قابل قبول است");
                } else {
                    bi.txBankName1.setText("");
                }
                refreshOkButton(SandoghSetter.this);
            }
        });

        bi.edtCart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable k) {
                String code = String.valueOf(bi.edtCart.getText());
                String text = ViewUtilsKt.getDigitsFromText(bi.edtCart);
                cartValid = false;
                // Six digits are needed before the prefix check can run. Shorter input hides the
                // bank label and shows no error.
                if (text.length() >= 6) {

                    boolean isBank = text.length() >= 6 && text.substring(0, 6).equals("603799");
                    if (isBank) {
                        ViewUtilsKt.setVisibleOrInvisible(bi.txBankName2, true);
                        // For a valid card, the first six digits must be "603799" and the total
                        // must be exactly 16 digits.
                        cartValid = (text.length() == 16);
                    } else {
                        ViewUtilsKt.setVisibleOrInvisible(bi.txBankName2, false);
                        ViewUtilsKt.showFontError(bi.edtCart, "شماره کارت بانک ملی وارد فرمائید");
                    }

                } else {
                    ViewUtilsKt.setVisibleOrInvisible(bi.txBankName2, false);
                }
                refreshOkButton(SandoghSetter.this);

            }
        });

    }

    /**
     * Static so that each anonymous watcher can call it with the outer instance.
     */
    public static void refreshOkButton(SandoghSetter setter) {
        boolean enableOk = setter.nameValid && setter.shabaValid && setter.cartValid;
        setter.bi.btnOk.setEnabled(enableOk);
    }
}
