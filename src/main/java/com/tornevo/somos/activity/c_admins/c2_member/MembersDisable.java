package com.tornevo.somos.activity.c_admins.c2_member;

import app.socket.ContactItem;
import app.socket.SocketClient;
import app.ui.LongClickHandler;
import app.ui.listeners.ClickDispatcher;
import app.ui.toast.AppToast;

import android.widget.Toast;

import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.SampleC2ItemMembersBinding;

/**
 * Disabled members (opened by MembersActive's btnDisableMembers). A tap shows a hint (ClickDispatcher 3); a long
 * press enables the member again (LongClickHandler 1: enableActiveState), and the reply reloads the list.
 */
public final class MembersDisable extends MembersList<ContactItem> {
    /** Set once the list has arrived; LongClickHandler ignores presses before. */
    public boolean active;

    public MembersDisable() {
        super("getMembersDisable", "onGetMembersDisable", ContactItem[].class);
    }

    @Override public final void setupViews() {
        super.setupViews();
        // args[0]: true when the member was enabled.
        socketEvents.add("onEnableActiveState");
        SocketClient.socket.on("onEnableActiveState", args -> MainBaseActivity.mainHandler.post(() -> {
            if (Boolean.parseBoolean(String.valueOf(args[0]))) {
                AppToast.showSuccess(this, "عضو فعال شد", Toast.LENGTH_SHORT).show();
                load();
            } else {
                AppToast.showError(this, "ناموفق. بعدا تلاش نمائید", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override public final void initViews() {
        binding.txTitle.setText("اعضای غیر فعال");
    }

    @Override final void show(String json) {
        super.show(json);
        active = true;
    }

    @Override final void bindRow(SampleC2ItemMembersBinding row, ContactItem item) {
        row.textViewFullName.setText(item.firstName + " " + item.lastName);
        row.textViewAccountType.setText(item.mobile);
        row.root.setTag(item.mobile);
        row.root.setOnClickListener(new ClickDispatcher(3, this));
        row.root.setOnLongClickListener(new LongClickHandler(1, this));
    }
}
