/*
 * Lets an admin pick how many free parts of each worship type to publish. onCreate emits
 * getPartsForPublish, and the reply replaces publishes, clears partsMap and installs a fresh
 * PartAdapter. Each row keeps a count that + and - change, once per tap or repeatedly while held
 * through the shared Timer. PartAdapter.show writes every new count back into publishes and
 * partsMap and redraws the row and the total. A successful onPublishRequest reply closes the
 * screen.
 */
package com.tornevo.somos.activity.c_admins.c4_worships;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TouchPressedListener;
import app.listeners.WorshipFastHoldListener;
import app.listeners.WorshipPartClickListener;
import app.listeners.WorshipPartResetClickListener;
import app.listeners.WorshipSlowHoldListener;
import app.socket.SocketClient;
import app.ui.LongClickHandler;
import app.ui.listeners.ActionClickListener;
import app.ui.toast.AppToast;

import com.google.gson.reflect.TypeToken;
import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityC4WorshipPublisherBinding;
import databinding.SampleC4PublishPartBinding;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Publishes parts of one worship ("worshipCode" extra) to the operators. Each row is one worship
 * type; + and - (held down: repeated) pick how many of its free parts go out. A long press on
 * btnPublish sends "publishRequest" (LongClickHandler 2).
 */
public final class WorshipPublisher extends MainBaseActivity {
    public ActivityC4WorshipPublisherBinding binding;
    public long worshipCode;
    public ArrayList<PublishData> publishes = new ArrayList<>();
    /** Worship type (as text) to the parts picked for publishing. */
    public HashMap<String, ArrayList<PartData>> partsMap = new HashMap<>();
    /**
     * Daemon Timer shared by every row's hold listeners. Being a daemon, it does not keep the
     * process alive, and onDestroy cancels it.
     */
    public final Timer timer = new Timer(true);

    /** One worship type of the worship, with its free parts; selectedPart of them are picked. */
    public static final class PublishData {
        public int type;
        public String title;
        public ArrayList<PartData> parts = new ArrayList<>();
        /**
         * Starts at the value in the reply, then PartAdapter.show keeps it equal to the row's
         * count and sums it over all types.
         */
        public int selectedPart;
    }

    /** One part an operator can take: its number and size (days, prayers or juz). */
    public static final class PartData {
        public int number;
        public int amount;
    }

    public static final class PartAdapter extends RecyclerView.Adapter<PartAdapter.PartViewHolder> {
        public final WorshipPublisher publisher;

        public PartAdapter(WorshipPublisher publisher) {
            this.publisher = publisher;
        }

        public static final class PartViewHolder extends RecyclerView.ViewHolder {
            public final SampleC4PublishPartBinding bi;

            public PartViewHolder(SampleC4PublishPartBinding bi) {
                super(bi.root);
                this.bi = bi;
            }
        }

        /**
         * The count is capped at the number of free parts of that type. With 3 parts it goes 0, 1,
         * 2, 3 and stays at 3 while + is held.
         */
        public static void incrementPart(int part, PartViewHolder holder, PartAdapter owner, WorshipPublisher publisher, IntRef numberOfPart) {
            if (numberOfPart.element < publisher.publishes.get(part).parts.size()) {
                numberOfPart.element++;
                owner.show(part, holder, numberOfPart);
            }
        }

        public static void decrementPart(int part, PartViewHolder holder, PartAdapter owner, WorshipPublisher publisher, IntRef numberOfPart) {
            if (numberOfPart.element > 0) {
                numberOfPart.element--;
                owner.show(part, holder, numberOfPart);
            }
        }

        /** Stores the row's count (in publishes and partsMap) and shows it with the total. */
        void show(int part, PartViewHolder holder, IntRef numberOfPart) {
            PublishData data = publisher.publishes.get(part);
            data.selectedPart = numberOfPart.element;
            String key = String.valueOf(data.type);
            // A zero count removes the key instead of storing an empty list, so partsMap holds
            // only types that publish something.
            if (data.selectedPart == 0) {
                publisher.partsMap.remove(key);
            } else {
                // Copies the first selectedPart parts into a list of its own. For example, a count
                // of 2 over parts numbered 5, 6, 7 stores the parts numbered 5 and 6.
                publisher.partsMap.put(key, new ArrayList<>(data.parts.subList(0, data.selectedPart)));
            }
            holder.bi.txCount.setText(data.selectedPart + " از " + data.parts.size());
            // The sum runs over all types, not just this row. Counts of 2 and 3 show 5.
            int total = 0;
            for (PublishData d : publisher.publishes) {
                total += d.selectedPart;
            }
            publisher.binding.txTotal.setText("تعداد قسمت های انتشار: " + total);
        }

        @Override
        public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PartViewHolder(SampleC4PublishPartBinding.bind(publisher.getLayoutInflater()
                    .inflate(R.layout.sample_c4_publish_part, parent, false)));
        }

        @Override
        public void onBindViewHolder(PartViewHolder holder, int position) {
            // Each bind makes a fresh count seeded from selectedPart. A recycled holder therefore
            // shows its new position's stored value, not the old row's count.
            IntRef numberOfPart = new IntRef();
            numberOfPart.element = publisher.publishes.get(position).selectedPart;
            // One flag per bind is shared by the touch and hold listeners of both buttons, which
            // is how a repeating task learns that the finger has lifted.
            BooleanRef isPressed = new BooleanRef();
            holder.bi.txTitle.setText(publisher.publishes.get(position).title);
            show(position, holder, numberOfPart);
            holder.bi.btnPlus.setOnClickListener(new WorshipPartClickListener(position, holder, this, publisher, numberOfPart));
            holder.bi.btnMinus.setOnClickListener(new WorshipPartResetClickListener(position, holder, this, publisher, numberOfPart));
            holder.bi.btnPlus.setOnLongClickListener(new WorshipFastHoldListener(position, holder, this, publisher, publisher.timer, isPressed, numberOfPart));
            holder.bi.btnMinus.setOnLongClickListener(new WorshipSlowHoldListener(position, holder, this, publisher, publisher.timer, isPressed, numberOfPart));
            holder.bi.btnPlus.setOnTouchListener(new TouchPressedListener(isPressed));
            holder.bi.btnMinus.setOnTouchListener(new TouchPressedListener(isPressed));
        }

        @Override
        public int getItemCount() {
            return publisher.publishes.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing. The same value is sent with getPartsForPublish
        // and shown in txInfo.
        worshipCode = getIntent().getLongExtra("worshipCode", 0L);
        binding = ActivityC4WorshipPublisherBinding.bind(getLayoutInflater().inflate(R.layout.activity_c4_worship_publisher, null, false));
        setupLayout(binding.root, true);
        SocketClient.socket.emit("getPartsForPublish", worshipCode);
    }

    @Override
    public void setupViews() {
        socketEvents.add("onGetPartsForPublish");
        // Clearing partsMap drops picks that referred to the previous list before the new adapter
        // rebinds every row.
        SocketClient.socket.on("onGetPartsForPublish", args -> runOnUiThread(() -> {
            publishes = SocketClient.gson.fromJson(args[0].toString(), new TypeToken<ArrayList<PublishData>>() {}.getType());
            partsMap.clear();
            binding.recyclerParts.setAdapter(new PartAdapter(this));
        }));
        // Not "onSuccessPublish1": that one belongs to WorshipRequested, and leaving would off it.
        socketEvents.add("onPublishRequest");
        SocketClient.socket.on("onPublishRequest", args -> runOnUiThread(() -> {
            if (Boolean.parseBoolean(args[0].toString())) {
                AppToast.showSuccess(this, "انتشار با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                AppToast.showError(this, "ناموفق. بعدا تلاش نمائید", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void initViews() {
        binding.txInfo.setText("کد عبادت: " + worshipCode);
        binding.recyclerParts.setLayoutManager(new LinearLayoutManager(this));
        binding.btnPublish.setOnClickListener(new ActionClickListener(4, this));
        binding.btnPublish.setOnLongClickListener(new LongClickHandler(2, this));
    }

    @Override
    public void onDestroy() {
        // Discards any hold task still scheduled, so none touches the views once the screen is
        // gone.
        timer.cancel();
        super.onDestroy();
    }
}
