/*
 * Lists pending settlement requests with their amount, payee and bank details, one card per
 * request. onCreate checks the layout, builds the binding and emits "getPaysMontazer"; setupViews
 * registers "onGetPaysMontazer" for the list and "onSetPayInfoSuccess". The adapter owns its own
 * items list and binds each entry's fields into a card. It hands the holder to the listeners on
 * the card and account fields and the entry itself to the set-pay-info button. initViews only sets
 * the recycler view's layout manager.
 */
package com.tornevo.somos.activity.f_mali.f3_pay_montazer;

import actions.ScreenReplyListener;

import app.keyboard.ViewUtilsKt;
import app.socket.AddValueListener;
import app.socket.ItemList;
import app.socket.SocketClient;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickRouter;
import app.ui.listeners.ViewClickDispatcher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityF3PaysMontazerBinding;
import databinding.SampleC5PaysManagerItemMontazerBinding;

import app.view.ViewInflater;

import java.util.ArrayList;

public final class PaysMontazer extends MainBaseActivity {
    public ActivityF3PaysMontazerBinding binding;

    /**
     * The single adapter instance, created with the activity.
     */
    public final MontazerAdapter adapter = new MontazerAdapter();

    public final class MontazerAdapter extends RecyclerView.Adapter {
        /**
         * Unlike the paid-payments screen, this adapter keeps its entries in its own list, read on
         * each bind and count call.
         */
        public ArrayList<ItemList.ItemEntry> items = new ArrayList<>();

        public final class MontazerViewHolder extends RecyclerView.ViewHolder {
            /**
             * All eight views are TextViews, including the set-pay-info button, so one field
             * declaration covers them.
             */
            public final TextView titleText, requestDateText, amountText, beneficiaryText, cartText, accountText, shabaText, setPayInfoButton;

            public MontazerViewHolder(SampleC5PaysManagerItemMontazerBinding itemBinding) {
                super(itemBinding.root);
                TextView textView = itemBinding.title;
                titleText = textView;
                textView = itemBinding.requestDate;
                requestDateText = textView;
                textView = itemBinding.amount;
                amountText = textView;
                textView = itemBinding.beName;
                beneficiaryText = textView;
                textView = itemBinding.cart;
                cartText = textView;
                textView = itemBinding.account;
                accountText = textView;
                textView = itemBinding.shaba;
                shabaText = textView;
                textView = itemBinding.setPayInfoButton;
                setPayInfoButton = textView;
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so the RecyclerView attaches the inflated card itself.
            View itemView = ViewInflater.inflate(parent, "parent", R.layout.sample_c5_pays_manager_item_montazer, parent,
                    false);
            // id tracks the current lookup so a failure names the missing view.
            int id = R.id.btnSetPayInfo;
            TextView btnSetPayInfo = (TextView) ViewBindings.findChildViewById(itemView, R.id.btnSetPayInfo);
            if (btnSetPayInfo != null) {
                id = R.id.textView40;
                // textView40, textView42 and textView45 are only checked for presence and are not
                // passed to the binding.
                if ((TextView) ViewBindings.findChildViewById(itemView, R.id.textView40) != null) {
                    id = R.id.textView42;
                    if ((TextView) ViewBindings.findChildViewById(itemView, R.id.textView42) != null) {
                        id = R.id.textView45;
                        if ((TextView) ViewBindings.findChildViewById(itemView, R.id.textView45) != null) {
                            id = R.id.txBeName;
                            TextView txBeName = (TextView) ViewBindings.findChildViewById(itemView, R.id.txBeName);
                            if (txBeName != null) {
                                id = R.id.txCart;
                                TextView txCart = (TextView) ViewBindings.findChildViewById(itemView, R.id.txCart);
                                if (txCart != null) {
                                    id = R.id.txHesab;
                                    TextView txHesab = (TextView) ViewBindings.findChildViewById(itemView, R.id.txHesab);
                                    if (txHesab != null) {
                                        id = R.id.txMablagh;
                                        TextView txMablagh = (TextView) ViewBindings.findChildViewById(itemView,
                                                R.id.txMablagh);
                                        if (txMablagh != null) {
                                            id = R.id.txRequestDate;
                                            TextView txRequestDate = (TextView) ViewBindings.findChildViewById(itemView,
                                                    R.id.txRequestDate);
                                            if (txRequestDate != null) {
                                                id = R.id.txShaba;
                                                TextView txShaba = (TextView) ViewBindings.findChildViewById(itemView,
                                                        R.id.txShaba);
                                                if (txShaba != null) {
                                                    id = R.id.txTitleA;
                                                    TextView txTitleA = (TextView) ViewBindings.findChildViewById(itemView,
                                                            R.id.txTitleA);
                                                    if (txTitleA != null) {
                                                        // Argument order is button, payee, card, account,
                                                        // amount, request date, shaba and title, matching
                                                        // the holder's reads by name.
                                                        SampleC5PaysManagerItemMontazerBinding itemBinding = new SampleC5PaysManagerItemMontazerBinding(
                                                                (ConstraintLayout) itemView, btnSetPayInfo, txBeName,
                                                                txCart, txHesab, txMablagh, txRequestDate, txShaba,
                                                                txTitleA);
                                                        return new MontazerAdapter.MontazerViewHolder(itemBinding);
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
            // Runs only when one lookup returned null; id is that view's ID.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final MontazerViewHolder holder = (MontazerViewHolder) viewHolder;
            // position is below items.size() because getItemCount returns that size.
            final ItemList.ItemEntry entry = items.get(position);

            // set data to views
            holder.titleText.setText("درخواست تسویه شماره " + entry.tasviyehCode);
            holder.requestDateText.setText(entry.requestDate);
            // The amount is formatted with thousand separators and then passed through
            // setColoredText, as is the payee line below.
            ViewUtilsKt.setColoredText(holder.amountText, "مبلغ:%/  " + ViewUtilsKt.formatLongWithSeparators(entry.mablagh) + "%  تومان/");
            ViewUtilsKt.setColoredText(holder.beneficiaryText, "در وجه:%/  " + entry.name + "%/");
            holder.cartText.setText(entry.cart);
            holder.accountText.setText(entry.hesab);
            // The shaba value is shown after an "IR " prefix.
            holder.shabaText.setText("IR " + entry.shaba);

            // click listeners
            holder.shabaText.setOnClickListener(new ActionClickListener(7, holder));
            holder.accountText.setOnClickListener(new ClickRouter(15, holder));
            holder.cartText.setOnClickListener(new ClickDispatcher(14, holder));

            // The button's listener captures this entry at bind time, so it gets this row's
            // settlement data.
            holder.setPayInfoButton.setOnClickListener(new ViewClickDispatcher(10, entry));
        }

        @Override
        public final int getItemCount() {
            // An empty items list gives zero cards.
            return items.size();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The base activity's onCreate runs before the layout is inflated.
        super.onCreate(savedInstanceState);

        //inflate layout
        View view = getLayoutInflater().inflate(R.layout.activity_f3_pays_montazer, null, false);
        // id follows each lookup so the exception names the missing view.
        int id = R.id.recyclerMontazer;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerMontazer);
        if (recyclerView != null) {
            id = R.id.textView57;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView57);
            if (textView != null) {
                // binding is assigned inside the expression and its root is read back from it, so
                // the field is set before setupLayout runs.
                ConstraintLayout root = (binding = new ActivityF3PaysMontazerBinding((ConstraintLayout) view, recyclerView,
                        textView, 1)).getRoot();
                setupLayout(root, true);

                //Montazer Manager send getMontazer request one time
                // The request is sent with no arguments. The list arrives on "onGetPaysMontazer",
                // registered in setupViews.
                SocketClient.socket.emit("getPaysMontazer");
                return;
            }
        }
        // Reached only when one of the two lookups failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        //set layoutManager
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final void setupViews() {
        // Event names go into socketEvents next to each socket.on call; keep the two in step.
        socketEvents.add("onGetPaysMontazer");
        // The list reply goes to a ScreenReplyListener holding this activity.
        SocketClient.socket.on("onGetPaysMontazer", new ScreenReplyListener(this, 13));

        socketEvents.add("onSetPayInfoSuccess");
        // This AddValueListener is built without a reference to the activity, unlike the other
        // listeners on these screens.
        SocketClient.socket.on("onSetPayInfoSuccess", new AddValueListener(1));
    }
}
