/*
 * Shows a form to add or edit one amvat record: full name, father name, gender, address and a
 * relatives' mobile number. onCreate inflates the layout and builds the binding by looking up each
 * required child view, throwing if any lookup fails. After that, every access goes through
 * getBinding. onReady reads the "tag" intent extra. When it equals "Edit", onReady copies the
 * record's values from the intent into the fields and onto the widgets. initViews wires the save
 * button and text watchers that clear field errors once the input passes a length check.
 * setupViews registers handlers for the add and edit socket replies.
 */
package com.tornevo.somos.activity.c_admins.c3_amvat;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.socket.SocketClient;
import databinding.ActivityC3AddAmvatBinding;
import handlers.SocketCallback;
import handlers.SocketHandler;
import app.keyboard.ViewUtilsKt;
import app.ui.listeners.ClickRouter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.regex.Pattern;

public final class AddAmvatActivity extends MainBaseActivity {
    /**
     * Stays empty in add mode and holds the "address" extra in edit mode.
     */
    public String address = "";
    public ActivityC3AddAmvatBinding binding;
    public String code = "";
    /**
     * In edit mode, 1 checks radioJens1 and any other value checks radioJens2. The default of 1
     * matches the fallback used for a missing "jens" extra.
     */
    public int gender = 1;
    public String relationsMobile = "";
    /**
     * Is "Edit" or "Add" in practice. Only an exact "Edit" changes behaviour here, so any other
     * value, such as "edit", is handled as add.
     */
    public String tag = "Add";
    public String fullName = "";
    public String fatherName = "";

    @Override
    public final void onReady() {
        // A missing extra falls back to "Add", so tag is never null afterwards.
        String tagExtra = getIntent().getStringExtra("tag");
        if (tagExtra == null) tagExtra = "Add";
        tag = tagExtra;

        // In edit mode the form is filled with the values passed in the intent
        if (Intrinsics.areEqual(tagExtra, "Edit")) {
            // In edit mode the save button gets a different label from the one in the layout.
            getBinding().btnSave.setText("\u0627\u0639\u0645\u0627\u0644 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a");
            String codeExtra = getIntent().getStringExtra("code");
            // checkNotNull throws when the extra is absent. Edit mode therefore needs code,
            // fullName, fatherName, address and relationsMobile extras. Only "jens" is optional.
            Intrinsics.checkNotNull(codeExtra);
            code = codeExtra;
            String fullNameExtra = getIntent().getStringExtra("fullName");
            Intrinsics.checkNotNull(fullNameExtra);
            fullName = fullNameExtra;
            String fatherNameExtra = getIntent().getStringExtra("fatherName");
            Intrinsics.checkNotNull(fatherNameExtra);
            fatherName = fatherNameExtra;
            // A missing "jens" extra gives 1, which checks the first radio button below.
            gender = getIntent().getIntExtra("jens", 1);
            String addressExtra = getIntent().getStringExtra("address");
            Intrinsics.checkNotNull(addressExtra);
            address = addressExtra;
            String relationsMobileExtra = getIntent().getStringExtra("relationsMobile");
            Intrinsics.checkNotNull(relationsMobileExtra);
            relationsMobile = relationsMobileExtra;

            // The title is a fixed prefix followed by the record's full name.
            getBinding().textViewTitle.setText("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a   " + fullName);
            TextView fullNameEdit = getBinding().textInputFullName.getEditText();
            // getEditText returns null when the TextInputLayout has no edit text child, so each
            // field is filled only when one exists.
            if (fullNameEdit != null) fullNameEdit.setText(fullName);
            TextView fatherNameEdit = getBinding().textInputFatherName.getEditText();
            if (fatherNameEdit != null) fatherNameEdit.setText(fatherName);
            TextView addressEdit = getBinding().textInputAddress.getEditText();
            if (addressEdit != null) addressEdit.setText(address);
            // The mobile field is a plain EditText in the binding, so it needs no null check. The
            // formatter installed in initViews then acts on this text.
            getBinding().editTextRelativesMobile.setText(relationsMobile);
            (gender == 1 ? getBinding().radioJens1 : getBinding().radioJens2).setChecked(true);
        }

        // Keyboard adjustment is set up for the mobile field together with the panel that contains
        // it.
        EditText editTextRelativesMobile = getBinding().editTextRelativesMobile;
        Intrinsics.checkNotNullExpressionValue(editTextRelativesMobile, "bi.editTextRelativesMobile");
        ConstraintLayout panRelationMobile = getBinding().panRelationMobile;
        Intrinsics.checkNotNullExpressionValue(panRelationMobile, "bi.panRelationMobile");
        ViewUtilsKt.setupKeyboardAdjust(editTextRelativesMobile, this, null, panRelationMobile);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent. Its root becomes the binding root and is handed
        // to setupLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_c3_add_amvat, null, false);
        // id always holds the view being looked up. If a lookup returns null, the exception at the
        // end names that view. For example, if btnSave is found but editTextRelativesMobile is
        // not, id is R.id.editTextRelativesMobile.
        int id = R.id.btnSave;
        TextView btnSave = (TextView) ViewBindings.findChildViewById(view, R.id.btnSave);
        if (btnSave != null) {
            id = R.id.editTextRelativesMobile;
            EditText editTextRelativesMobile = (EditText) ViewBindings.findChildViewById(view, R.id.editTextRelativesMobile);
            if (editTextRelativesMobile != null) {
                id = R.id.panRelationMobile;
                ConstraintLayout panRelationMobile = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.panRelationMobile);
                if (panRelationMobile != null) {
                    id = R.id.radioGroupJens;
                    RadioGroup radioGroupJens = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroupJens);
                    if (radioGroupJens != null) {
                        id = R.id.radioJens1;
                        RadioButton radioJens1 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioJens1);
                        if (radioJens1 != null) {
                            id = R.id.radioJens2;
                            RadioButton radioJens2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioJens2);
                            if (radioJens2 != null) {
                                id = R.id.textInput_Address;
                                TextInputLayout textInputAddress = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        R.id.textInput_Address);
                                if (textInputAddress != null) {
                                    id = R.id.textInput_FatherName;
                                    TextInputLayout textInputFatherName = (TextInputLayout) ViewBindings.findChildViewById(view,
                                            R.id.textInput_FatherName);
                                    if (textInputFatherName != null) {
                                        id = R.id.textInput_FullName;
                                        TextInputLayout textInputFullName = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                R.id.textInput_FullName);
                                        if (textInputFullName != null) {
                                            id = R.id.textView20;
                                            TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.textView20);
                                            if (textView20 != null) {
                                                id = R.id.textView44;
                                                TextView textView44 = (TextView) ViewBindings.findChildViewById(view, R.id.textView44);
                                                if (textView44 != null) {
                                                    id = R.id.textViewTitle;
                                                    TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle);
                                                    if (textViewTitle != null) {
                                                        id = R.id.toolbar;
                                                        // The toolbar is only checked for presence. It is
                                                        // not passed into the binding.
                                                        if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                            // The binding is built only after all thirteen
                                                            // lookups have succeeded, so its fields are never
                                                            // null.
                                                            binding = new ActivityC3AddAmvatBinding((ConstraintLayout) view, btnSave,
                                                                    editTextRelativesMobile, panRelationMobile, radioGroupJens,
                                                                    radioJens1, radioJens2, textInputAddress, textInputFatherName,
                                                                    textInputFullName, textView20, textView44, textViewTitle);
                                                            ConstraintLayout root = getBinding().root;
                                                            Intrinsics.checkNotNullExpressionValue(root, "bi.root");
                                                            setupLayout(root, true);
                                                            // Returning here skips the exception below, which
                                                            // runs only after a failed lookup.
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
        // getResourceName turns the failing id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Each event name goes into socketEvents next to its socket registration. Keep the two in
        // step when adding or removing an event.
        socketEvents.add("onAddAmvat1");
        SocketClient.socket.on("onAddAmvat1", new SocketCallback(3, this));
        socketEvents.add("onEditAmvat1");
        SocketClient.socket.on("onEditAmvat1", new SocketHandler(6, this));
    }

    /**
     * Throws UninitializedPropertyAccessException while binding is still null, for example before
     * onCreate has built it. The following throw null is never reached.
     */
    public final ActivityC3AddAmvatBinding getBinding() {
        ActivityC3AddAmvatBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return current;
    }

    @Override
    public final void initViews() {
        // The full-name field gets focus first.
        View editTextName = getBinding().textInputFullName.getEditText();
        if (editTextName != null) editTextName.requestFocus();

        EditText editTextRelativesMobile = getBinding().editTextRelativesMobile;
        Intrinsics.checkNotNullExpressionValue(editTextRelativesMobile, "bi.editTextRelativesMobile");
        // Mobile number is shown in groups of 4, 3 and 4 digits
        ViewUtilsKt.applyPatternInput(editTextRelativesMobile, " ", 4, 3, 4);
        // The mobile watcher below strips the separators that applyPatternInput inserts.
        getBinding().btnSave.setOnClickListener(new ClickRouter(5, this));
        // This watcher only reads the text. It strips every non-digit and clears the error when
        // eleven digits remain, so the separators do not count. "0912 345 6789" gives
        // "09123456789", which has length 11, and the error is cleared.
        editTextRelativesMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The pattern is compiled again on every text change.
                Pattern nonDigits = Pattern.compile("[^0-9]");
                Intrinsics.checkNotNullExpressionValue(nonDigits, "compile(pattern)");
                String digits = nonDigits.matcher(String.valueOf(s)).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(digits, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                // Only clears an error and never sets one. Any error on this field must come from
                // another place, such as the save button's listener.
                if (StringsKt.trim(digits).toString().length() == 11)
                    getBinding().editTextRelativesMobile.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        TextView fullNameEdit = getBinding().textInputFullName.getEditText();
        // Clears the full-name error once the trimmed text is longer than two characters. For
        // example, "abc" clears it and " ab " does not.
        if (fullNameEdit != null) fullNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (StringsKt.trim(String.valueOf(s)).toString().length() > 2)
                    getBinding().textInputFullName.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        TextView fatherNameEdit = getBinding().textInputFatherName.getEditText();
        // Uses the same rule as the full-name field: more than two characters after trimming
        // clears the father-name error.
        if (fatherNameEdit != null) fatherNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (StringsKt.trim(String.valueOf(s)).toString().length() > 2)
                    getBinding().textInputFatherName.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        TextView addressEdit = getBinding().textInputAddress.getEditText();
        if (addressEdit != null) addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The error is cleared once the trimmed address has the 2 characters that the
                // check asks for, for example "ab".
                if (StringsKt.trim(String.valueOf(s)).toString().length() > 1)
                    getBinding().textInputAddress.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
}
