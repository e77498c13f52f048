/*
 * Shows the money path for one code taken from the launching intent, as two lists: payment records
 * and member shares. onCreate checks that the layout has every view it needs, builds the binding,
 * and emits "getMoneyPath" on the shared socket. The "onGetMoneyPath" handler registered in
 * setupViews runs on the UI thread. It appends parsed rows to payItems and memberItems, notifies
 * both adapters and writes two formatted totals. The two inner adapters read those lists straight
 * from the enclosing activity, so the lists are the shared state and must change only on the UI
 * thread, followed by a notify.
 */
package com.tornevo.somos.activity.f_mali.f5_payed_to_sandogh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.SampleF5PayItemsMemberBinding;
import databinding.ActivityF5RadyabPoolBinding;
import databinding.SampleF5PayItemsBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.socket.PayOnvanItem;
import app.socket.PayRecordItem;
import app.socket.SocketClient;

public final class RadyabPool extends MainBaseActivity {
    /**
     * Assigned only at the end of onCreate's lookup chain, once every required view is found;
     * initViews and the reply handler dereference it without a null check.
     */
    public ActivityF5RadyabPoolBinding binding;
    /**
     * Backs PayItemAdapter and the total shown in txResult1; rows are only ever appended, never
     * removed.
     */
    public ArrayList<PayRecordItem> payItems = new ArrayList<>();
    /**
     * Backs MemberAdapter; filled from the third element of each reply.
     */
    public ArrayList<PayOnvanItem> memberItems = new ArrayList<>();
    /**
     * Both adapters are created once with the activity and read the lists through RadyabPool.this,
     * so notifying these same instances is enough to refresh the screen.
     */
    public final PayItemAdapter payAdapter = new PayItemAdapter();
    public final MemberAdapter memberAdapter = new MemberAdapter();


    /**
     * Inflates with no root, then looks views up one by one in a fixed order; id always holds the
     * id of the last lookup, which is what the error path reports. The constraint layouts and
     * textView61 to textView77 are only checked for presence; just the two RecyclerViews and two
     * result TextViews go into the binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_f5_radyab_pool, null, false);
        // Bind the layout's views; the first missing one aborts with its resource name
        int id = R.id.constraintLayout12;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.constraintLayout9;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.recyclerPayedMembers;
                RecyclerView recyclerPayedMembers = ViewBindings.findChildViewById(view, id);
                if (recyclerPayedMembers != null) {
                    id = R.id.recyclerPayedSandogh;
                    RecyclerView recyclerPayedSandogh = ViewBindings.findChildViewById(view, id);
                    if (recyclerPayedSandogh != null) {
                        id = R.id.textView61;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.textView68;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.textView69;
                                if (ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.textView70;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.textView71;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.textView72;
                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.textView73;
                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.textView74;
                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.textView75;
                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R.id.textView76;
                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.textView77;
                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.txResult1;
                                                                    TextView txResult1 = ViewBindings.findChildViewById(view, id);
                                                                    if (txResult1 != null) {
                                                                        id = R.id.txResult2;
                                                                        TextView txResult2 = ViewBindings.findChildViewById(view, id);
                                                                        if (txResult2 != null) {
                                                                            // The cast requires the layout's root element to be
                                                                            // a ConstraintLayout; any other root type fails here
                                                                            // with a ClassCastException.
                                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                                            binding = new ActivityF5RadyabPoolBinding(layout,
                                                                                    recyclerPayedMembers, recyclerPayedSandogh,
                                                                                    txResult1, txResult2);
                                                                            // The bound root and true are handed to the base
                                                                            // class's setupLayout before the request below is
                                                                            // sent.
                                                                            this.setupLayout(layout, true);

                                                                            Intent intent = getIntent();
                                                                            // An intent without the extra yields 0, and the
                                                                            // request is still emitted with that value.
                                                                            long worshipCode = intent.getLongExtra("worshipCode", 0);
                                                                            // The reply arrives later and asynchronously as
                                                                            // "onGetMoneyPath", handled in setupViews; nothing
                                                                            // here waits for it.
                                                                            SocketClient.socket.emit("getMoneyPath", worshipCode);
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
        // Reached only when one lookup returned null; id still names that view, so the message
        // points at the first missing one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both lists use a vertical LinearLayoutManager and get the field adapters, the same instances
     * the reply handler later notifies.
     */
    @Override
    public final void initViews() {
        binding.recyclerPayedSandogh.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPayedMembers.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerPayedSandogh.setAdapter(payAdapter);
        binding.recyclerPayedMembers.setAdapter(memberAdapter);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void setupViews() {

        // The event name is recorded in socketEvents before its listener is added.
        socketEvents.add("onGetMoneyPath");
        // Socket callbacks are not delivered on the main thread; posting the whole body through
        // runOnUiThread keeps list changes, notifies and setText calls on the thread RecyclerView
        // and views require.
        SocketClient.socket.on("onGetMoneyPath", args -> runOnUiThread(() -> {
            int i = 0;
            long memberedPayment = 0;
            // Each argument is handled on its own, and memberedPayment is overwritten each time,
            // so with several arguments txResult2 ends up showing the last one's value.
            for (int arrLength = args.length; i < arrLength; ++i) {
                Object it = args[i];
                try {
                    // Expected reply shape: index 0 is an object holding "payeCode", index 1 an
                    // array of payment rows, index 2 an array of member rows, each row itself a
                    // JSONArray. An argument that is not a JSONArray throws ClassCastException,
                    // which the JSONException catch does not handle.
                    JSONArray reply = (JSONArray) it;
                    JSONObject paymentObject = reply.getJSONObject(0);
                    JSONArray payRows = reply.getJSONArray(1);
                    JSONArray memberRows = reply.getJSONArray(2);
                    // The lists are not cleared first, so each reply's rows are added after
                    // whatever earlier replies left.
                    for (int j = 0; j < payRows.length(); j++) {
                        PayRecordItem payRecordItem = new PayRecordItem(payRows.getJSONArray(j));
                        payItems.add(payRecordItem);
                    }
                    for (int j = 0; j < memberRows.length(); j++) {
                        PayOnvanItem payOnvanItem = new PayOnvanItem(memberRows.getJSONArray(j));
                        memberItems.add(payOnvanItem);
                    }
                    // Read after both row loops, so a missing "payeCode" throws only once rows are
                    // already in the lists; those rows are then held without a notify until a
                    // later reply notifies.
                    memberedPayment = paymentObject.getLong("payeCode");
                    payAdapter.notifyDataSetChanged();
                    memberAdapter.notifyDataSetChanged();
                    //Set texts===============================
                    binding.txResult2.setText(String.format("%,d", memberedPayment));

                    // Summed over the whole payItems list, earlier replies included, using
                    // getPayMablagh; two rows of 1000 and 2500 give 3500, shown as "3,500".
                    long totalImamPayed = 0L;
                    for (int ii = 0; ii < payItems.size(); ii++)
                        totalImamPayed += payItems.get(ii).getPayMablagh();
                    binding.txResult1.setText(String.format("%,d", totalImamPayed));

                } catch (JSONException e) {
                    // A parse failure skips the rest of this argument only; the loop goes on to
                    // the next one, and the texts keep their previous values.
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Adapter over memberItems. Each row shows a formatted amount, a title and a state, with "-"
     * when the state is empty.
     */
    public final class MemberAdapter extends Adapter<ViewHolder> {
        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for correct layout params but not attached, since
            // RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_f5_pay_items_member, parent, false);
            // divider6 to divider8 are only checked for presence; divider9 and the four TextViews
            // are passed into the binding.
            int id = R.id.divider6;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.divider7;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.divider8;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.divider9;
                        View divider9 = ViewBindings.findChildViewById(view, id);
                        if (divider9 != null) {
                            id = R.id.txMablaghF5;
                            TextView txMablaghF5 = ViewBindings.findChildViewById(view, id);
                            if (txMablaghF5 != null) {
                                id = R.id.txNameF5;
                                TextView txNameF5 = ViewBindings.findChildViewById(view, id);
                                if (txNameF5 != null) {
                                    id = R.id.txOnvanF5;
                                    TextView txOnvanF5 = ViewBindings.findChildViewById(view, id);
                                    if (txOnvanF5 != null) {
                                        id = R.id.txStateF5;
                                        TextView txStateF5 = ViewBindings.findChildViewById(view, id);
                                        if (txStateF5 != null) {
                                            SampleF5PayItemsMemberBinding bi = new SampleF5PayItemsMemberBinding((ConstraintLayout) view,
                                                    divider9, txMablaghF5, txNameF5, txOnvanF5, txStateF5);
                                            return new MemberHolder(bi);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // id still holds the failed lookup, so the message names the first view missing from
            // the row layout.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {
            // The cast holds because this adapter's onCreateViewHolder only ever returns a
            // MemberHolder.
            MemberHolder memberHolder = (MemberHolder) holder;
            PayOnvanItem memberItem = RadyabPool.this.memberItems.get(position);
            long mablagh = memberItem.mablagh;
            memberHolder.amount.setText(String.format("%,d", mablagh));
            memberHolder.title.setText(memberItem.title);
            // Reset to the dash on every bind because holders are recycled; without it a recycled
            // row would keep the previous item's state text.
            memberHolder.state.setText("-");
            // the share's state, when it has one, replaces the dash
            if (!memberItem.state.isEmpty()) memberHolder.state.setText(memberItem.state);
        }

        @Override
        public final int getItemCount() {
            return RadyabPool.this.memberItems.size();
        }

        /**
         * Holds the amount, title and state views. txNameF5 is in the binding but not kept here,
         * so no name is set on member rows.
         */
        public final class MemberHolder extends ViewHolder {
            public final TextView amount;
            public final TextView title;
            public final TextView state;

            public MemberHolder(SampleF5PayItemsMemberBinding itemBinding) {
                super(itemBinding.rootView);
                TextView amount = itemBinding.txMablaghF5;
                this.amount = amount;
                TextView title = itemBinding.txOnvanF5;
                this.title = title;
                TextView state = (TextView) itemBinding.txStateF5;
                this.state = state;
            }


        }
    }

    /**
     * Adapter over payItems. Each row shows a grouped amount, date, time, raw pay code and
     * inserter.
     */
    public final class PayItemAdapter extends Adapter<ViewHolder> {
        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_f5_pay_items, parent, false);
            // divider10, divider11 and divider14 are only checked for presence; divider12,
            // divider15 and five TextViews go into the binding.
            int id = R.id.divider10;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.divider11;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.divider12;
                    View divider12 = ViewBindings.findChildViewById(view, id);
                    if (divider12 != null) {
                        id = R.id.divider14;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.divider15;
                            View divider15 = ViewBindings.findChildViewById(view, id);
                            if (divider15 != null) {
                                id = R.id.txDateF5;
                                TextView txDateF5 = ViewBindings.findChildViewById(view, id);
                                if (txDateF5 != null) {
                                    id = R.id.txInserterF5;
                                    TextView txInserterF5 = ViewBindings.findChildViewById(view, id);
                                    if (txInserterF5 != null) {
                                        id = R.id.txMablaghF5;
                                        TextView txMablaghF5 = ViewBindings.findChildViewById(view, id);
                                        if (txMablaghF5 != null) {
                                            id = R.id.txPayCodeF5;
                                            TextView txPayCodeF5 = ViewBindings.findChildViewById(view, id);
                                            if (txPayCodeF5 != null) {
                                                id = R.id.txTimeF5;
                                                TextView txTimeF5 = ViewBindings.findChildViewById(view, id);
                                                if (txTimeF5 != null) {
                                                    SampleF5PayItemsBinding bi = new SampleF5PayItemsBinding(
                                                            (ConstraintLayout) view, divider12, divider15, txDateF5,
                                                            txInserterF5, txMablaghF5, txPayCodeF5, txTimeF5);
                                                    return new PayItemHolder(bi);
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
            // id still holds the failed lookup, so the message names the first view missing from
            // the row layout.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {
            // The cast holds because this adapter's onCreateViewHolder only ever returns a
            // PayItemHolder.
            PayItemHolder payHolder = (PayItemHolder) holder;
            PayRecordItem payItem = RadyabPool.this.payItems.get(position);
            // Uses the mablagh field directly, while the activity's total uses getPayMablagh on
            // the same items.
            long mablagh = payItem.mablagh;
            payHolder.amount.setText(String.format("%,d", mablagh));
            payHolder.date.setText(payItem.date);
            payHolder.time.setText(payItem.time);

            long payCode = payItem.payCode;
            // Printed with String.valueOf, so unlike the amount it has no grouping separators:
            // 1234567 stays "1234567".
            payHolder.payCode.setText(String.valueOf(payCode));

            payHolder.inserter.setText(payItem.inserter);
        }

        @Override
        public final int getItemCount() {
            return RadyabPool.this.payItems.size();
        }

        /**
         * Caches the five row TextViews from the binding so each bind sets text without looking
         * views up again.
         */
        public final class PayItemHolder extends ViewHolder {
            public final TextView amount;
            public final TextView date;
            public final TextView time;
            public final TextView payCode;
            public final TextView inserter;

            public PayItemHolder(SampleF5PayItemsBinding itemBinding) {
                super(itemBinding.rootView);
                TextView amount = itemBinding.txMablaghF5;
                this.amount = amount;
                TextView date = itemBinding.txDateF5;
                this.date = date;
                TextView time = itemBinding.txTimeF5;
                this.time = time;
                TextView payCode = itemBinding.txPayCodeF5;
                this.payCode = payCode;
                TextView inserter = itemBinding.txInserterF5;
                this.inserter = inserter;

            }
        }
    }

}
