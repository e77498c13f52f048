/*
 * Shows one account's earned items and totals, both fetched over the shared socket. onCreate reads
 * the intent extras, binds the layout and sends two requests: one for the items and one for the
 * totals. The reply listeners added in setupViews parse each reply on the socket thread and apply
 * it on the UI thread. Received item rows are appended to the items list that the adapter draws.
 * The totals reply sets the allowed flag, which decides whether the request button sends a
 * settlement request or hands the tap to ClickDispatcher 12.
 */
package com.tornevo.somos.activity.f_mali.f2_hoghogh;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ViewUtilsKt;
import app.layout.compat.DispatchTask;
import app.runner.ActionRunnable;
import app.signup.bank.Mediator;
import app.socket.SocketClient;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ViewClickDispatcher;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityF2HoghoghBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Earnings of one account (extras "mode" HoghooghMi/HoghooghUser, "mobile", "accountType",
 * "userFullName"): totals (ActionRunnable 14), the earned items, and in HoghooghMi mode a
 * settlement request (result: DispatchTask default).
 */
public final class Hoghoogh extends MainBaseActivity {
    public ActivityF2HoghoghBinding binding;
    /** Account type and mobile of the account shown; every request carries them. */
    public String accountType, mobile, userMobile;
    /**
     * loading is true from the items request until its reply has been added. requestSent is true
     * when the totals report montazer above zero. allowed is false until the totals arrive, so a
     * request tap made earlier goes to the not-allowed handler.
     */
    public boolean loading, requestSent, allowed;
    /**
     * Display strings, one per row. Replies only append to this list, so each further items reply
     * adds rows below the earlier ones.
     */
    public final ArrayList<String> items = new ArrayList<>();

    /**
     * Draws every string as a plain TextView row with a single view type, so no layout resource is
     * needed for rows.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // These padding values are pixels, not dp, so rows look tighter on dense screens.
            row.setPadding(16, 12, 16, 12);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        accountType = intent.getStringExtra("accountType");
        // Both fields take the same extra, and both are null when the extra is missing. Every
        // request in this screen sends mobile.
        mobile = userMobile = intent.getStringExtra("mobile");
        binding = ActivityF2HoghoghBinding.bind(getLayoutInflater().inflate(R.layout.activity_f2_hoghogh, null, false));
        setupLayout(binding.root, true);
        loading = true;
        // Both replies are handled only by the listeners that setupViews registers.
        SocketClient.socket.emit("getItemsHoghoogh", accountType, mobile, 0, 15);
        SocketClient.socket.emit("getInfoHoghoogh", accountType, mobile);
    }

    @Override
    public void setupViews() {
        socketEvents.add("onGetItemsHoghoogh");
        SocketClient.socket.on("onGetItemsHoghoogh", args -> {
            // The reply is expected to be a JSON array of objects. Missing keys give an empty
            // title or date and an amount of 0, because optString and optLong return those
            // defaults.
            JSONArray rows = (JSONArray) args[0];
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                list.add(row.optString("title") + "\n" + ViewUtilsKt.formatLongWithSeparators(row.optLong("amount"))
                        + " تومان    " + row.optString("date"));
            }
            // The list is changed only on the UI thread, so the adapter never sees it change while
            // it binds rows.
            runOnUiThread(() -> {
                items.addAll(list);
                loading = false;
                adapter.notifyDataSetChanged();
            });
        });
        socketEvents.add("onGetInfoHoghoogh");
        SocketClient.socket.on("onGetInfoHoghoogh", args -> {
            // Gson maps the totals onto Mediator, whose montazer and allowed fields drive the two
            // flags below.
            Mediator totals = SocketClient.gson.fromJson(args[0].toString(), Mediator.class);
            runOnUiThread(() -> {
                requestSent = totals.montazer > 0;
                allowed = totals.allowed;
                // ActionRunnable code 14 receives the whole totals object to display.
                new ActionRunnable(this, 14, totals).run();
            });
        });
        socketEvents.add("onSendRequestTasviyeh");
        // DispatchTask receives the raw reply text and code 6.
        SocketClient.socket.on("onSendRequestTasviyeh", args -> runOnUiThread(new DispatchTask(args[0].toString(), 6, this)));
    }

    @Override
    public void initViews() {
        String fullName = getIntent().getStringExtra("userFullName");
        if (fullName != null) {
            // A fixed word is put before the name. Without the extra, the layout's own title
            // stays.
            binding.txTitle.setText("حقوق " + fullName);
        }
        binding.recyclerHoghoogh.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerHoghoogh.setAdapter(adapter);
        binding.btnReportPayedForMi.setOnClickListener(new ViewClickDispatcher(9, this));
        // Calling equals on the literal gives false for a missing mode extra, so the button is
        // then not visible.
        ViewUtilsKt.setVisibleOrInvisible(binding.btnRequest, "HoghooghMi".equals(getIntent().getStringExtra("mode")));
        ClickDispatcher notAllowed = new ClickDispatcher(12, this);
        binding.btnRequest.setOnClickListener(v -> {
            // A tap sends only the mobile. Any other outcome is left to the ClickDispatcher 12
            // handler.
            if (allowed) {
                SocketClient.socket.emit("sendRequestTasviyeh", mobile);
            } else {
                notAllowed.onClick(v);
            }
        });
    }
}
