/*
 * Shows the user's past payments in a list and opens a settlement's details in a fragment laid
 * over it. onCreate checks that the layout holds its three required views, builds the binding and
 * emits "getPayedForMi" with the "userMobile" extra. setupViews registers the reply events, and
 * initViews wires the recycler view to the adapter and adds the shared ItemFragment to the frame.
 * The adapter reads the activity's payments list directly, and a row tap and the back action open
 * and close that same fragment.
 */
package com.tornevo.somos.activity.f_mali.f2_hoghogh;

import actions.ScreenReplyListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.socket.AddValueListener;
import app.socket.PaymentItem;
import app.socket.SocketClient;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityF2HoghoghPayedBeforeBinding;
import databinding.SampleF3PayedBeforeBinding;

import fragments.ItemFragment;

import app.view.ViewInflater;

import java.util.ArrayList;

public final class HoghooghPayedBefore extends MainBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityF2HoghoghPayedBeforeBinding binding;
    /**
     * One fragment instance serves the whole screen: initViews adds it to the frame, row taps call
     * open on it and onBackRequested checks isOpen and closes it.
     */
    public final ItemFragment fragment = new ItemFragment();

    /**
     * Backing list for the adapter, which reads this field on every bind and count call, so rows
     * follow whatever list the field holds at that moment.
     */
    public ArrayList<PaymentItem> payments = new ArrayList<>();
    public final PayedBeforeAdapter adapter = new PayedBeforeAdapter();

    /**
     * Adapter over the outer `payments`. Each row shows amount, description, date and tracking code.
     */
    public final class PayedBeforeAdapter extends RecyclerView.Adapter {
        /**
         * Caches the row's text views and container once per holder, so binding a recycled row
         * needs no further view lookups.
         */
        public final class PayedBeforeViewHolder extends RecyclerView.ViewHolder {
            public final TextView amountText, dateText, descriptionText, codeText;
            public final ConstraintLayout container;

            public PayedBeforeViewHolder(SampleF3PayedBeforeBinding itemBinding) {
                super(itemBinding.root);
                TextView textView = itemBinding.amountText;
                this.amountText = textView;
                textView = itemBinding.dateText;
                this.dateText = textView;
                textView = itemBinding.descriptionText;
                this.descriptionText = textView;
                textView = itemBinding.codeText;
                this.codeText = textView;
                container = itemBinding.container;
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The third-to-last argument is the parent but attachToRoot is false, so the row is
            // inflated with the parent's layout params and the RecyclerView attaches it itself.
            View itemView = ViewInflater.inflate(parent, "parent", R.layout.sample_f3_payed_before, parent, false);
            ConstraintLayout root = (ConstraintLayout) itemView;
            // id always holds the view being looked up, so when a lookup fails the exception below
            // names that exact view.
            int id = R.id.txBabatD3_2;
            TextView babatText = (TextView) ViewBindings.findChildViewById(itemView, R.id.txBabatD3_2);
            if (babatText != null) {
                id = R.id.txCodeD3_2;
                TextView codeText = (TextView) ViewBindings.findChildViewById(itemView, R.id.txCodeD3_2);
                if (codeText != null) {
                    id = R.id.txDateD3_2;
                    TextView dateText = (TextView) ViewBindings.findChildViewById(itemView, R.id.txDateD3_2);
                    if (dateText != null) {
                        id = R.id.txInfoD3_2;
                        TextView infoText = (TextView) ViewBindings.findChildViewById(itemView, R.id.txInfoD3_2);
                        if (infoText != null) {
                            id = R.id.txMablaghD3_2;
                            TextView amountText = (TextView) ViewBindings.findChildViewById(itemView,
                                    R.id.txMablaghD3_2);
                            if (amountText != null) {
                                // The row's root layout is passed for both of the first two
                                // arguments, and the five found text views follow in lookup order.
                                SampleF3PayedBeforeBinding itemBinding = new SampleF3PayedBeforeBinding(root, root,
                                        babatText, codeText, dateText, infoText, amountText);
                                return new PayedBeforeViewHolder(itemBinding);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; for example, if txDateD3_2 is absent, id
            // is R.id.txDateD3_2 and its resource name ends the message.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PayedBeforeViewHolder payedBeforeViewHolder = (PayedBeforeViewHolder) holder;

            // `position` comes from the adapter, whose count is payments.size(), so it stays within
            // the list bounds.
            final PaymentItem value = payments.get(position);
            long amount = value.mablagh;
            // The container carries the amount as a boxed Long tag.
            payedBeforeViewHolder.container.setTag(amount);
            // "%,d" groups thousands with the default locale's separator, so 1500000 shows as
            // "1,500,000" in an English locale before the currency word.
            payedBeforeViewHolder.amountText.setText(String.format("%,d", amount) + "  تومان");
            payedBeforeViewHolder.descriptionText.setText("بابت درخواست شماره " + value.tasviyehCode);
            payedBeforeViewHolder.dateText.setText(value.date + "   " + value.time);
            payedBeforeViewHolder.codeText.setText("کد پیگیری: " + value.payCode);

            // A tap opens the settlement's details over the list.
            payedBeforeViewHolder.container.setOnClickListener(v -> fragment.open(value.tasviyehCode));
        }

        @Override
        public final int getItemCount() {
            // An empty `payments` gives zero rows.
            return payments.size();
        }
    }

    @Override
    public final void onBackRequested() {
        // close the open fragment content first, otherwise leave the screen
        if (fragment.isOpen) {
            fragment.close();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base activity's onCreate runs before any view is inflated or bound.
        super.onCreate(savedInstanceState);

        // Inflated with no parent; the root is cast to ConstraintLayout and becomes the binding's
        // root.
        View view = getLayoutInflater().inflate(R.layout.activity_f2_hoghogh_payed_before, null, false);
        // Same pattern as the row lookup: id tracks the current view so a failed lookup is
        // reported by name.
        int id = R.id.frameE2_1;
        FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameE2_1);
        if (frameView != null) {
            id = R.id.recycleViewD3_2;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycleViewD3_2);
            if (recyclerView != null) {
                id = R.id.textView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
                if (textView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new ActivityF2HoghoghPayedBeforeBinding(root, frameView, recyclerView, textView);
                    // binding is assigned before setupLayout runs, so code reached from it can
                    // already read the binding.
                    setupLayout(root, true);

                    //get payed array for me from server
                    final String userMobile = getIntent().getStringExtra("userMobile");
                    // A missing "userMobile" extra sends an empty string rather than null; the
                    // list comes back on "onGetPayedForMi".
                    SocketClient.socket.emit("getPayedForMi", userMobile != null ? userMobile : "");
                    return;
                }
            }
        }
        // Runs only when one of the three lookups failed, with id naming that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is the field created with the activity, so it is the same one whose rows
        // read payments.
        binding.recyclerView.setAdapter(adapter);

        // Raises the fragment's frame above its siblings so the opened details are drawn over the
        // list.
        binding.frameView.bringToFront();

        // open a fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Puts the shared fragment into frameE2_1, the frame found in onCreate; commit schedules
        // the change rather than running it at once.
        fragmentTransaction.add(R.id.frameE2_1, fragment);
        fragmentTransaction.commit();
    }

    @SuppressLint({"NotifyDataSetChanged", "CommitTransaction"})
    @Override
    public final void setupViews() {

        //get from server
        socketEvents.add("onGetPayedForMi");
        // Each event name is added to socketEvents right next to its socket.on call, keeping the
        // recorded names matched to the registered listeners.
        SocketClient.socket.on("onGetPayedForMi", new ScreenReplyListener(this, 12));

        socketEvents.add("onGetPropOfTasviyehCode");
        // Settlement details arrive on this event through an AddValueListener that holds a
        // reference to this activity.
        SocketClient.socket.on("onGetPropOfTasviyehCode", new AddValueListener(this, 13));
    }
}
