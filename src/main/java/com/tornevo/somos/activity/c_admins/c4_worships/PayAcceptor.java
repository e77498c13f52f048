/*
 * Lists a worship's payments and offers buttons to accept or not accept them. onCreate checks and
 * binds the layout's views, then emits getPayItemsAndWorshipInfo with the worshipCode from the
 * intent. setupViews registers listeners, each built with this activity, for that reply and for
 * the onNotAcceptPay and onAcceptPay events. initViews sets up the blurred backdrop, wires the
 * accept, not-accept, cancel and factor buttons, and attaches the adapter. The adapter renders the
 * shared pays list, so rows appear only once pays holds entries and the adapter is told of the
 * change.
 */
package com.tornevo.somos.activity.c_admins.c4_worships;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityC4PayAcceptorBinding;

import eightbitlab.com.blurview.BlurViewFacade;

import app.ui.CallbackHolder;
import app.ui.ValueHolder;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import eightbitlab.com.blurview.BlurView;

import io.socket.client.Socket;

import app.keyboard.ViewUtilsKt;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ViewClickDispatcher;

import app.listeners.PayAcceptClickListener;

import app.socket.AddValueListener;
import app.socket.PaymentRecord;
import app.socket.SocketClient;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class PayAcceptor extends MainBaseActivity {
    public ActivityC4PayAcceptorBinding binding;
    public long worshipCode;
    /**
     * The adapter reads this list directly by position and size. Any change to it must be followed
     * by a notify call on the adapter, or RecyclerView can bind positions that no longer exist.
     */
    public final ArrayList<PaymentRecord> pays = new ArrayList<>();
    /** The worship's payments (rows of sample_c4_pay_items without the delete button). */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = getLayoutInflater().inflate(R.layout.sample_c4_pay_items, parent, false);
            // GONE removes the delete button from layout and input in every row. The row layout
            // must keep a btnDelete view, or findViewById returns null and this line throws.
            row.findViewById(R.id.btnDelete).setVisibility(View.GONE);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; row views
            // are not cached in it, so each bind looks them up again.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Position stays within 0 to pays.size() - 1 only while getItemCount and the list
            // agree; a list that shrinks without notification makes get throw
            // IndexOutOfBoundsException.
            PaymentRecord pay = pays.get(position);
            ((TextView) holder.itemView.findViewById(R.id.txItemMablagh)).setText("مبلغ پرداختی: " + ViewUtilsKt.formatLongWithSeparators(pay.mablagh));
            ((TextView) holder.itemView.findViewById(R.id.txItemDate)).setText("تاریخ: " + pay.date);
            ((TextView) holder.itemView.findViewById(R.id.txItemTime)).setText("ساعت: " + pay.time);
            ((TextView) holder.itemView.findViewById(R.id.txItemCode)).setText("کد پیگیری: " + pay.payCode);
        }

        @Override
        public int getItemCount() {
            return pays.size();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The super call is required by Android and lets the base activity set itself up before
        // any view work.
        super.onCreate(savedInstanceState);

        // Inflated without a parent and not attached; the root reaches the screen through
        // setupLayout below.
        View view = getLayoutInflater().inflate(R.layout.activity_c4_pay_acceptor, null, false);
        // Each required view is looked up in turn; the first missing one is reported by its id
        int id;
        // Uses the same labelled-block pattern as the invoice screen: a null lookup breaks to the
        // throw after the block with id naming the missing view. The toolbar is checked for
        // presence but not kept.
        bind:
        {
            id = R.id.blurView;
            BlurView blurView = (BlurView) ViewBindings.findChildViewById(view, id);
            if (blurView == null) break bind;
            id = R.id.btnAccept;
            TextView btnAccept = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnAccept == null) break bind;
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) break bind;
            id = R.id.btn_factor;
            TextView btnFactor = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnFactor == null) break bind;
            id = R.id.btnNotAccept1;
            TextView btnNotAccept1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnNotAccept1 == null) break bind;
            id = R.id.btnNotAccept2;
            TextView btnNotAccept2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnNotAccept2 == null) break bind;
            id = R.id.edtRasonNotAccept;
            EditText edtRasonNotAccept = (EditText) ViewBindings.findChildViewById(view, id);
            if (edtRasonNotAccept == null) break bind;
            id = R.id.panNotAccept;
            ConstraintLayout panNotAccept = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (panNotAccept == null) break bind;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break bind;
            id = R.id.textViewTitle;
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (textViewTitle == null) break bind;
            id = R.id.toolbar;
            if ((Toolbar) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.txProp1;
            TextView txProp1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txProp1 == null) break bind;
            id = R.id.txProp2;
            TextView txProp2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txProp2 == null) break bind;

            // Casts the inflated root to ConstraintLayout. The 13 arguments must follow the
            // constructor's parameter order, so a new view needs both a lookup above and a slot
            // here.
            binding = new ActivityC4PayAcceptorBinding((ConstraintLayout) view, blurView, btnAccept, btnCancel,
                    btnFactor, btnNotAccept1, btnNotAccept2, edtRasonNotAccept, panNotAccept, recyclerView,
                    textViewTitle, txProp1, txProp2);

            // Reads the root through binding, so it can only run after the assignment above.
            setupLayout(binding.root, true);

            // An absent extra gives 0 here, and that 0 is still sent on the next line.
            worshipCode = getIntent().getLongExtra("worshipCode", 0);
            // The reply arrives on onGetPayItemsAndWorshipInfo, which setupViews registers.
            SocketClient.socket.emit("getPayItemsAndWorshipInfo", worshipCode);
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // setupWith(root) has the BlurView blur the content that root draws behind it. The window
        // background, set as the frame-clear drawable, fills areas of the captured frame that
        // would otherwise be transparent.
        BlurViewFacade blurConfig = binding.blurView.setupWith(binding.root);
        blurConfig.setFrameClearDrawable(getWindow().getDecorView().getBackground());
        blurConfig.setBlurRadius(20.0F);
        // Color.argb(100, 0, 0, 0) is black at alpha 100 of 255, about 39% opacity, laid over the
        // blurred content.
        blurConfig.setOverlayColor(Color.argb(100, 0, 0, 0));

        // btnFactor and btnAccept share one listener class and are told apart only by the 0
        // and 1 argument.
        binding.btnFactor.setOnClickListener(new PayAcceptClickListener(this, 0));
        binding.btnNotAccept1.setOnClickListener(new ClickDispatcher(7, this));
        binding.btnNotAccept2.setOnClickListener(new ViewClickDispatcher(5, this));
        binding.btnCancel.setOnClickListener(new ActionClickListener(3, this));
        binding.btnAccept.setOnClickListener(new PayAcceptClickListener(this, 1));

        // RecyclerView lays out no rows without a layout manager. Here pays is still empty, so the
        // list shows nothing until entries are added and the adapter is notified.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setupViews() {
        socketEvents.add("onGetPayItemsAndWorshipInfo");
        Socket socket = SocketClient.socket;
        // socket.on adds a listener on each call rather than replacing the last one. Running
        // setupViews twice therefore leaves two listeners on each of these three events.
        socket.on("onGetPayItemsAndWorshipInfo", new AddValueListener(this, 5));
        socket.on("onNotAcceptPay", new CallbackHolder(5, this));
        socket.on("onAcceptPay", new ValueHolder(9, this));
    }

    @Override
    public final void onReady() {
        // Passes the reason field and the panel that holds it, with null as the third argument. It
        // reads binding, so it depends on onCreate having bound the views.
        ViewUtilsKt.setupKeyboardAdjust(binding.edtRasonNotAccept, this,
                null, binding.panNotAccept);
    }

    /**
     * Returns the same object as the public binding field; the result is null until onCreate has
     * bound the views.
     */
    public final ActivityC4PayAcceptorBinding getBinding() {
        return binding;
    }

}
