/*
 * Shows a form for editing one account, identified by the "mobile" intent extra. onCreate inflates
 * the binding, stores the mobile and emits a socket request for that account's data. setupViews
 * registers a handler for the account-info reply and one for the edit result. initViews sets the
 * texts, the status bar colour and input patterns, focuses the first field and wires the apply
 * button.
 */
package com.tornevo.somos.activity.c_admins.c2_member;

import actions.ScreenReplyListener;

import app.socket.SocketClient;

import app.ui.CallbackHolder;

import app.ui.listeners.ClickDispatcher;

import app.keyboard.AppUtilsKt;
import app.keyboard.ViewUtilsKt;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

import databinding.ActivityC2AccountEditorBinding;

public final class AccountEditor extends com.tornevo.somos.activity.a_main.MainBaseActivity {

    public ActivityC2AccountEditorBinding binding;
    /**
     * Never null: onCreate replaces a missing extra with "" before storing it here.
     */
    public String mobile = "";

    public final ActivityC2AccountEditorBinding getBinding() {
        ActivityC2AccountEditorBinding accountEditorBinding = this.binding;
        if (accountEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return accountEditorBinding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityC2AccountEditorBinding.inflate(getLayoutInflater());
        ConstraintLayout constraintLayout = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.root");
        setupLayout(constraintLayout, true);
        
        String mobileExtra = getIntent().getStringExtra("mobile");
        // getStringExtra returns null when the extra is absent; falling back to "" means the emit
        // below sends an empty string instead of null.
        if (mobileExtra == null) mobileExtra = "";
        this.mobile = mobileExtra;
        
        // The request is sent from onCreate; its reply is handled only by the
        // onGetAccountInfoForEdit handler that setupViews registers.
        SocketClient.socket.emit("getAccountInfoForEdit", mobileExtra);
    }

    @Override
    public final void setupViews() {
        // Each event name is added to socketEvents before its handler is registered under the
        // same name.
        socketEvents.add("onGetAccountInfoForEdit");
        // CallbackHolder with 4 handles the account data.
        SocketClient.socket.on("onGetAccountInfoForEdit", new CallbackHolder(4, this));
        
        socketEvents.add("onEditAccount1");
        // ScreenReplyListener with 1 handles the reply to an edit.
        SocketClient.socket.on("onEditAccount1", new ScreenReplyListener(this, 1));
    }

    @Override
    public final void initViews() {
        getBinding().txTitle.setText("ویرایش اطلاعات کاربری");
        getBinding().btnApply.setText("اعمال تغییرات");
        
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "bi.toolbar");
        // The status bar gets a darker shade of whatever colour the toolbar has, so it follows any
        // change to the toolbar colour.
        AppUtilsKt.setStatusBarColor(window, AppUtilsKt.darkenColor(ViewUtilsKt.getToolbarColor(toolbar)));
        
        TextInputEditText edtShaba = getBinding().edtShaba;
        Intrinsics.checkNotNullExpressionValue(edtShaba, "bi.edtShaba");
        // Each field passes its own separator string and its own list of ints to the same helper;
        // the card field uses four equal ints.
        ViewUtilsKt.applyPatternInput(edtShaba, "  ", 2, 3, 19);
        
        TextInputEditText edtCart = getBinding().edtCart;
        Intrinsics.checkNotNullExpressionValue(edtCart, "bi.edtCart");
        ViewUtilsKt.applyPatternInput(edtCart, " - ", 4, 4, 4, 4);
        
        View firstEditText = getBinding().firstInputLayout.getEditText();
        // TextInputLayout.getEditText can return null, so focus is requested only when the layout
        // actually holds an edit text.
        if (firstEditText != null) firstEditText.requestFocus();
        
        // ClickDispatcher receives this activity and 1.
        getBinding().btnApply.setOnClickListener(new ClickDispatcher(1, this));
    }
}
