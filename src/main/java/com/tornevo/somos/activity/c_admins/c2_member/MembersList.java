/*
 * Shared flow of the admin member lists. Each subclass passes a request event, its reply event and
 * the array type to parse. onCreate emits the request through load, and the reply listener from
 * setupViews posts the payload to the main thread, where show rebuilds items and the rows
 * together.
 */
package com.tornevo.somos.activity.c_admins.c2_member;

import app.socket.SocketClient;

import android.os.Bundle;
import android.view.View;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import databinding.ActivityC2MembersListBinding;
import databinding.SampleC2ItemMembersBinding;

/**
 * Base of the member lists MembersWaiting and MembersDisable: emits `request`, and the reply `reply` (args[0]: a
 * JSON array of members) fills `items` and one row per member.
 */
public abstract class MembersList<T> extends MainBaseActivity {
    public ActivityC2MembersListBinding binding;
    public final ArrayList<T> items = new ArrayList<>();
    private final String request, reply;
    private final Class<T[]> type;

    /**
     * Only subclass constructors call this. The type is an array class so that Gson can parse the
     * whole JSON array in one call.
     */
    MembersList(String request, String reply, Class<T[]> type) {
        this.request = request;
        this.reply = reply;
        this.type = type;
    }

    /** Fills a row (its tag is the member's mobile) and sets its listeners. */
    abstract void bindRow(SampleC2ItemMembersBinding row, T item);

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityC2MembersListBinding.bind(getLayoutInflater().inflate(R.layout.activity_c2_members_list, null, false));
        setupLayout(binding.root, false);
        load();
    }

    public final void load() {
        SocketClient.socket.emit(request);
    }

    @Override public void setupViews() {
        socketEvents.add(reply);
        SocketClient.socket.on(reply, args -> MainBaseActivity.mainHandler.post(() -> show(String.valueOf(args[0]))));
    }

    void show(String json) {
        // Clearing items and the row container first means a repeated reply, for example after
        // load, replaces the list instead of appending duplicates.
        items.clear();
        items.addAll(Arrays.asList(SocketClient.gson.fromJson(json, type)));
        binding.listRows.removeAllViews();
        for (T item : items) {
            SampleC2ItemMembersBinding row = SampleC2ItemMembersBinding.bind(
                    getLayoutInflater().inflate(R.layout.sample_c2_item_members, binding.listRows, false));
            bindRow(row, item);
            binding.listRows.addView(row.root);
        }
        // An empty array shows txNotFound. Otherwise it is set to GONE, so it takes no space.
        binding.txNotFound.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
