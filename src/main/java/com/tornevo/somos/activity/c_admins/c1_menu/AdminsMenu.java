/*
 * Builds the admin main screen. onCreate inflates the layout, looks up each required view by id
 * and wraps them in an ActivityC1AdminsBinding, which getBinding then hands out. initViews hides
 * the members button, report panel and payments button based on permission checks, builds a
 * settings popup menu whose items also depend on permissions, and gives each button a click
 * listener; several buttons share a listener class and are told apart only by an int. setupViews
 * registers a socket handler for report data and triggers a first report refresh. Back either
 * shows a toast or drops the socket handlers and ends the process, depending on consumeBackPress.
 */
package com.tornevo.somos.activity.c_admins.c1_menu;

import access.AdminPermissions;

import app.socket.AddValueListener;
import app.socket.SocketClient;
import shared.TextFormats;

import app.ui.listeners.ActionClickListener;

import io.socket.client.Socket;
import api.ApiClientTask;

import app.ui.dispatch.SettingsOrAmvatClickListener;
import app.ui.dispatch.WorshipListClickListener;
import app.ui.dispatch.MembersOrFinanceClickListener;
import app.ui.dispatch.ReportRefreshClickListener;

import app.widget.compat.MenuActionHandler;

import task.TaskRunner;

import app.ui.toast.AppToast;

import app.ui.widget.MenuView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;

import databinding.ActivityC1AdminsBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AdminsMenu extends com.tornevo.somos.activity.a_main.MainBaseActivity {
    /**
     * Filled by initViews from menuBuilder.build(); it stays null until initViews has run.
     */
    public MenuView settingsMenu;
    /**
     * Assigned once in onCreate, and only after every view lookup has succeeded; read it through
     * getBinding so an early access fails with a clear error.
     */
    public ActivityC1AdminsBinding binding;

    /**
     * Returns the binding, or throws through Intrinsics when it is still null, for example if it
     * is called before onCreate assigns it or after a lookup there threw. The throw null after
     * that call is never reached; it only lets the method end without a return.
     */
    public final ActivityC1AdminsBinding getBinding() {
        ActivityC1AdminsBinding adminsMenuBinding = this.binding;
        if (adminsMenuBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return adminsMenuBinding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and not attached; it reaches the window only
        // later, through setupLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_c1_admins, null, false);
        
        // missingId always holds the id of the view being looked up next. If any lookup returns null,
        // control falls through to the throw below, which names that id. Set missingId before each new
        // lookup so the message stays accurate.
        int missingId = R.id.btn_Amvat;
        TextView btnAmvat = (TextView) ViewBindings.findChildViewById(view, R.id.btn_Amvat);
        if (btnAmvat != null) {
            missingId = R.id.btn_Channel;
            TextView btnChannel = (TextView) ViewBindings.findChildViewById(view, R.id.btn_Channel);
            if (btnChannel != null) {
                missingId = R.id.btn_members;
                TextView btnMembers = (TextView) ViewBindings.findChildViewById(view, R.id.btn_members);
                if (btnMembers != null) {
                    missingId = R.id.btn_Menu;
                    TextView btnMenu = (TextView) ViewBindings.findChildViewById(view, R.id.btn_Menu);
                    if (btnMenu != null) {
                        missingId = R.id.btnPaysManager;
                        TextView btnPaysManager = (TextView) ViewBindings.findChildViewById(view, R.id.btnPaysManager);
                        if (btnPaysManager != null) {
                            missingId = R.id.btnRefresh;
                            TextView btnRefresh = (TextView) ViewBindings.findChildViewById(view, R.id.btnRefresh);
                            if (btnRefresh != null) {
                                missingId = R.id.btn_WorshipDoingReport;
                                TextView btnWorshipDoingReport = (TextView) ViewBindings.findChildViewById(view, R.id.btn_WorshipDoingReport);
                                if (btnWorshipDoingReport != null) {
                                    missingId = R.id.btn_WorshipRequested;
                                    TextView btnWorshipRequested = (TextView) ViewBindings.findChildViewById(view, R.id.btn_WorshipRequested);
                                    if (btnWorshipRequested != null) {
                                        // The inflated root itself is cast here, so the layout's
                                        // top element must be a ConstraintLayout or this line
                                        // throws ClassCastException.
                                        ConstraintLayout layoutRoot = (ConstraintLayout) view;
                                        missingId = R.id.panReport;
                                        ConstraintLayout panReport = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.panReport);
                                        if (panReport != null) {
                                            missingId = R.id.swipeRefresh;
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefresh);
                                            if (swipeRefreshLayout != null) {
                                                missingId = R.id.toolbar;
                                                TextView toolbar = (TextView) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    missingId = R.id.txAdminCount;
                                                    TextView txAdminCount = (TextView) ViewBindings.findChildViewById(view, R.id.txAdminCount);
                                                    if (txAdminCount != null) {
                                                        missingId = R.id.txAdminOnline;
                                                        TextView txAdminOnline = (TextView) ViewBindings.findChildViewById(view, R.id.txAdminOnline);
                                                        if (txAdminOnline != null) {
                                                            missingId = R.id.txAmvatCount;
                                                            TextView txAmvatCount = (TextView) ViewBindings.findChildViewById(view, R.id.txAmvatCount);
                                                            if (txAmvatCount != null) {
                                                                missingId = R.id.txE1;
                                                                TextView txE1 = (TextView) ViewBindings.findChildViewById(view, R.id.txE1);
                                                                if (txE1 != null) {
                                                                    missingId = R.id.txE2;
                                                                    TextView txE2 = (TextView) ViewBindings.findChildViewById(view, R.id.txE2);
                                                                    if (txE2 != null) {
                                                                        missingId = R.id.txE3;
                                                                        TextView txE3 = (TextView) ViewBindings.findChildViewById(view, R.id.txE3);
                                                                        if (txE3 != null) {
                                                                            missingId = R.id.txE4;
                                                                            TextView txE4 = (TextView) ViewBindings.findChildViewById(view, R.id.txE4);
                                                                            if (txE4 != null) {
                                                                                missingId = R.id.txE5;
                                                                                TextView txE5 = (TextView) ViewBindings.findChildViewById(view, R.id.txE5);
                                                                                if (txE5 != null) {
                                                                                    missingId = R.id.txE6;
                                                                                    TextView txE6 = (TextView) ViewBindings.findChildViewById(view, R.id.txE6);
                                                                                    if (txE6 != null) {
                                                                                        missingId = R.id.txOperatorCount;
                                                                                        TextView txOperatorCount = (TextView) ViewBindings.findChildViewById(view, R.id.txOperatorCount);
                                                                                        if (txOperatorCount != null) {
                                                                                            missingId = R.id.txOperatorOnline;
                                                                                            TextView txOperatorOnline = (TextView) ViewBindings.findChildViewById(view, R.id.txOperatorOnline);
                                                                                            if (txOperatorOnline != null) {
                                                                                                missingId = R.id.txPaysCount;
                                                                                                TextView txPaysCount = (TextView) ViewBindings.findChildViewById(view, R.id.txPaysCount);
                                                                                                if (txPaysCount != null) {
                                                                                                    missingId = R.id.txSandogh;
                                                                                                    TextView txSandogh = (TextView) ViewBindings.findChildViewById(view, R.id.txSandogh);
                                                                                                    if (txSandogh != null) {
                                                                                                        // The constructor takes the views in a fixed order,
                                                                                                        // with the root first; keep this order in step with
                                                                                                        // the binding class whenever views are added or
                                                                                                        // removed.
                                                                                                        this.binding = new ActivityC1AdminsBinding(layoutRoot, btnAmvat, btnChannel, btnMembers, btnMenu, btnPaysManager, btnRefresh, btnWorshipDoingReport, btnWorshipRequested, panReport, swipeRefreshLayout, toolbar, txAdminCount, txAdminOnline, txAmvatCount, txE1, txE2, txE3, txE4, txOperatorCount, txOperatorOnline, txPaysCount, txSandogh);
                                                                                                        ConstraintLayout constraintLayout = getBinding().rootView;
                                                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.root");
                                                                                                        // The binding's root, not the raw inflated view, is
                                                                                                        // passed on; both refer to the same
                                                                                                        // ConstraintLayout.
                                                                                                        setupLayout(constraintLayout, true);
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
        // Reached only when one of the lookups above returned null. missingId then names the first missing
        // view.
        String resourceEntryName = view.getResources().getResourceName(missingId);
        // getResourceName returns the full name in the form package:id/entry, so the message names
        // the missing view by its full resource name rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceEntryName));
    }

    @Override
    public final void onBackRequested() {
        // When consumeBackPress returns false, the only effect is a short info toast; the shutdown
        // steps below run only when it returns true.
        if (!consumeBackPress()) {
            AppToast.showInfo(this, "برای خروج، یک بار دیگر لمس نمائید", Toast.LENGTH_SHORT).show();
            return;
        }
        // Drop all socket handlers, queue the client's clear task and end the process
        Socket socket = SocketClient.socket;
        // Socket.off() with no arguments removes every listener on the socket, including those
        // that setupViews and other screens registered.
        socket.off();
        TaskRunner.run(new ApiClientTask(socket));
        finish();
        // finish() is called before System.exit(0); exit then ends the whole process, not just
        // this activity.
        System.exit(0);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initViews() {
        View btnMembers = getBinding().btnMembers;
        Intrinsics.checkNotNullExpressionValue(btnMembers, "bi.btnMembers");
        // Only the setVisibility call below is conditional. When the check passes, the view keeps
        // whatever visibility the layout gave it; this code never sets it back to visible.
        if (!AdminPermissions.MenuOption.check(16))
        // View.GONE, so the hidden buttons and the report panel also take up no layout space.
        btnMembers.setVisibility(View.GONE);

        View panReport = getBinding().panReport;
        Intrinsics.checkNotNullExpressionValue(panReport, "bi.panReport");
        if (!AdminPermissions.MenuOption.check(17))
        panReport.setVisibility(View.GONE);

        View btnPaysManager = getBinding().btnPaysManager;
        Intrinsics.checkNotNullExpressionValue(btnPaysManager, "bi.btnPaysManager");
        if (!AdminPermissions.MenuOption.check(18))
        btnPaysManager.setVisibility(View.GONE);

        
        ConstraintLayout constraintLayout = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.root");
        // The menu is anchored to the binding's root layout. The values set below configure the
        // builder before build() is called.
        MenuView.MenuBuilder menuBuilder = new MenuView.MenuBuilder(constraintLayout);
        menuBuilder.blurMode = 2;
        menuBuilder.blurPercent = 50;
        menuBuilder.setTopMargin(13);
        
        // The 100.0f keeps this division in floating point: 8 / 100.0f gives 0.08, whereas 8 / 100
        // in int arithmetic would give 0.
        menuBuilder.horizontalBias = 8 / 100.0f;
        menuBuilder.verticalBias = 5 / 100.0f;
        menuBuilder.setWidthPercent(60);
        
        // Color.rgb builds an opaque colour, here 0xFFF5F5F5, a very light grey.
        int color = Color.rgb(245, 245, 245);
        menuBuilder.setBorderWidth(7);
        menuBuilder.backgroundColor = color;
        menuBuilder.elevation = 0;
        
        // The boolean argument comes from the permissions. This item and the next one use the
        // negation of hasRole("Senior"), the timing item uses check(22), and the senior item
        // compares accountType directly.
        MenuView.MenuBuilder.addOptionalItem(menuBuilder, !AdminPermissions.MenuOption.hasRole("Senior"), "HoghooghMi", "حقوق من", null, null, 248);
        
        MenuView.MenuBuilder.addOptionalItem(menuBuilder, !AdminPermissions.MenuOption.hasRole("Senior"), "NerkhEdit", "نرخ نامه عبادات", null, null, 248);
        
        MenuView.MenuBuilder.addOptionalItem(menuBuilder, AdminPermissions.MenuOption.check(22), "WorshipTimeSetting", "تنظیمات زمانبندی عبادات", null, null, 248);
        
        // Security goes through addSimpleItem, which takes no condition, unlike the optional items
        // around it.
        MenuView.MenuBuilder.addSimpleItem(menuBuilder, "Security", "رمز عبور/ ورود بیومتریک", null, null, null, 124);
        
        // Shown to the system admin only.
        MenuView.MenuBuilder.addOptionalItem(menuBuilder, Intrinsics.areEqual(AdminPermissions.accountType, "Senior"), "seniorSetting", "تنظیمات مدیر سیستمی", null, null, 248);
        
        // One handler receives clicks for every item in this menu, so it must tell the items apart
        // by the ids passed above, such as "Security" or "seniorSetting".
        menuBuilder.itemListener = new MenuActionHandler(1, this);
        this.settingsMenu = menuBuilder.build();

        // btnMenu and btnAmvat both use SettingsOrAmvatClickListener, with 0 and 1.
        getBinding().btnMenu.setOnClickListener(new SettingsOrAmvatClickListener(this, 0));

        // Example: userFullName "Name" and a value "V" give "Name ( V )". The spaces inside the
        // brackets are part of the literal.
        getBinding().toolbar.setText(com.tornevo.somos.activity.a_main.MainBaseActivity.userFullName + " ( " + TextFormats.accountTypeName(AdminPermissions.accountType) + " )");

        // The listener classes are shared between buttons (the first three each appear twice). Within
        // the same class, only the int argument tells the uses apart.
        getBinding().btnWorshipRequested.setOnClickListener(new WorshipListClickListener(this, 0));

        getBinding().btnWorshipDoingReport.setOnClickListener(new ActionClickListener(1, this));

        // The members button and the payments button further down share
        // MembersOrFinanceClickListener, with 0 here and 1 there.
        getBinding().btnMembers.setOnClickListener(new MembersOrFinanceClickListener(this, 0));

        getBinding().btnAmvat.setOnClickListener(new SettingsOrAmvatClickListener(this, 1));

        // Shares WorshipListClickListener with btnWorshipRequested; 1 here, 0 there.
        getBinding().btnChannel.setOnClickListener(new WorshipListClickListener(this, 1));

        getBinding().btnRefresh.setOnClickListener(new ReportRefreshClickListener(0));

        getBinding().btnPaysManager.setOnClickListener(new MembersOrFinanceClickListener(this, 1));
        // The method reference is bound to the btnRefresh instance read here. Pulling to refresh
        // clicks that button, so the gesture runs the same ReportRefreshClickListener as a tap.
        getBinding().swipeRefresh.setOnRefreshListener(getBinding().btnRefresh::performClick);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void setupViews() {
        // The same event name is recorded in socketEvents and registered on the socket. The two
        // strings must stay identical.
        ArrayList<String> tokens = socketEvents;
        tokens.add("onGetDataForReport");
        // Report data arriving on this event goes to AddValueListener, whose int argument is 2.
        SocketClient.socket.on("onGetDataForReport", new AddValueListener(this, 2));
        // Starts a first refresh straight away by calling the listener with a null view; this
        // works only while ReportRefreshClickListener ignores its View argument.
        new ReportRefreshClickListener(0).onClick(null);
    }
}
