package com.tornevo.somos.activity.c_admins.c2_member;

import app.socket.AccountItem;

import android.content.Intent;

import databinding.SampleC2ItemMembersBinding;

/**
 * Accounts waiting for approval (opened by MembersActive's btnNewSignup). A row opens AccountTypeChanger, where
 * the admin gives the account its type; the list is asked again on return.
 */
public final class MembersWaiting extends MembersList<AccountItem> {
    public MembersWaiting() {
        super("getMembersWaiting", "onGetMembersWaiting", AccountItem[].class);
    }

    @Override public final void initViews() {
        binding.txTitle.setText("درخواست های عضویت");
    }

    @Override final void bindRow(SampleC2ItemMembersBinding row, AccountItem item) {
        String fullName = item.firstName + " " + item.lastName;
        row.textViewFullName.setText(fullName);
        row.textViewAccountType.setText(item.mobile);
        row.root.setOnClickListener(v -> startActivity(new Intent(this, AccountTypeChanger.class)
                .putExtra("userFullName", fullName).putExtra("userMobile", item.mobile)
                .putExtra("userAccountType", item.accountType)));
    }

    @Override protected final void onRestart() {
        super.onRestart();
        load();
    }
}
