/*
 * An Android screen for recording payments against an invoice whose code arrives in the launching
 * intent. onCreate inflates the layout, checks that each required view exists, builds the binding
 * held in bi, and emits a getPayInfo request over the shared socket. setupViews registers socket
 * listeners for the replies, and each listener is given this activity. initViews sets up the date
 * and time pickers, the button handlers and the checks on the two input fields. Queued payments in
 * paysItems are shown by ItemAdapter, one row each, with a delete button tagged by its row
 * position.
 */
package com.tornevo.somos.activity.c_admins.c4_worships;

import app.socket.AddValueListener;
import app.socket.PaymentRecord;
import app.socket.SocketClient;

import androidx.viewbinding.ViewBindings;

import actions.ScreenReplyListener;

import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import calendar.DateConverter;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickRouter;
import app.ui.listeners.ViewClickDispatcher;

import app.listeners.CallbackAdapter;
import app.listeners.MenuActionClickListener;
import app.listeners.PayInfoSubmitClickListener;
import app.listeners.PayItemLongClickListener;
import app.listeners.PickerDismissClickListener;
import app.listeners.TimePickerClickListener;
import app.listeners.TimeSetClickListener;

import receivers.PayInfoListener;
import app.ui.ValueHolder;

import app.view.ViewInflater;

import app.keyboard.ViewUtilsKt;

import app.ui.widget.ThousandsTextWatcher;

import ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker;
import ir.erfandm.persiandatepicker.datepicker.SingleDateSelector;
import ir.erfandm.persiandatepicker.timepicker.MaterialTimePicker;
import ir.erfandm.persiandatepicker.timepicker.TimeFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import databinding.ActivityC4PayImporterBinding;
import databinding.SampleC4PayItemsBinding;

/**
 * Screen state is public, and every listener created below receives this instance, so code in
 * those listener classes can read and change these fields.
 */
public final class PayImporter extends MainBaseActivity {

    // ─── Fields ───────────────────────────────────────────────────────────────

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Null until onCreate builds the binding; initViews, onReady and both text watchers
     * dereference it, so they depend on that step having succeeded.
     */
    public ActivityC4PayImporterBinding bi;
    public final ItemAdapter adapter = new ItemAdapter();
    /**
     * Starts empty and is replaced by the date picker's callback with DateConverter's date string,
     * which is also what txDate shows.
     */
    public String selectedDate = "";
    /**
     * Starts empty; no line in this class assigns it.
     */
    public String selectedTime = "";
    /**
     * Backing list for ItemAdapter. getItemCount and onBindViewHolder read it directly, so the
     * RecyclerView shows a change only after the adapter is notified.
     */
    public final ArrayList<PaymentRecord> paysItems = new ArrayList<>();
    /**
     * Set in initViews from the "worshipCode" intent extra, with 0 when the extra is absent; it is
     * the argument sent with getPayInfo.
     */
    public long worshipCode;
    /** What is left to pay of the invoice (onGetPayInfo): the most one payment may be. */
    public long remained;

    // ─── MainBaseActivity lifecycle ───────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The Android base implementation must run before any view work.
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so nothing uses the result until the checks below have passed.
        View view = getLayoutInflater().inflate(R.layout.activity_c4_pay_importer, null, false);
        // Before each lookup, missingId is set to the id about to be searched. When a lookup
        // returns null and break leaves the labeled block, it therefore names the first missing
        // view, which the exception after the block reports.
        int missingId;
        bind:
        {
            missingId = R.id.btnAddItem;
            TextView btnAddItem = (TextView) ViewBindings.findChildViewById(view, R.id.btnAddItem);
            if (btnAddItem == null) break bind;
            missingId = R.id.btn_Cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btn_Cancel);
            if (btnCancel == null) break bind;
            missingId = R.id.btnDate;
            ConstraintLayout btnDate = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnDate);
            if (btnDate == null) break bind;
            missingId = R.id.btn_Ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_Ok);
            if (btnOk == null) break bind;
            missingId = R.id.btnOkFinal;
            TextView btnOkFinal = (TextView) ViewBindings.findChildViewById(view, R.id.btnOkFinal);
            if (btnOkFinal == null) break bind;
            missingId = R.id.btnTime;
            ConstraintLayout btnTime = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnTime);
            if (btnTime == null) break bind;
            missingId = R.id.constraintLayout4;
            // Some views are only checked for presence and are not passed to the binding. The
            // layout must still contain them, or the screen fails to open.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout4) == null) break bind;
            missingId = R.id.edtCode;
            TextInputEditText edtCode = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtCode);
            if (edtCode == null) break bind;
            missingId = R.id.edtMablagh;
            TextInputEditText edtMablagh = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtMablagh);
            if (edtMablagh == null) break bind;
            missingId = R.id.imageView3;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3) == null) break bind;
            missingId = R.id.imageView4;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView4) == null) break bind;
            missingId = R.id.panAddNew;
            ConstraintLayout panAddNew = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.panAddNew);
            if (panAddNew == null) break bind;
            missingId = R.id.panDarken;
            ConstraintLayout panDarken = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.panDarken);
            if (panDarken == null) break bind;
            missingId = R.id.recyclerPayItems;
            RecyclerView recyclerPayItems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerPayItems);
            if (recyclerPayItems == null) break bind;
            missingId = R.id.t1;
            TextInputLayout t1 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.t1);
            if (t1 == null) break bind;
            missingId = R.id.t2;
            TextInputLayout t2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.t2);
            if (t2 == null) break bind;
            missingId = R.id.textView25;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView25) == null) break bind;
            missingId = R.id.textViewTitle;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle) == null) break bind;
            missingId = R.id.toolbar5;
            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar5) == null) break bind;
            missingId = R.id.txDate;
            TextView txDate = (TextView) ViewBindings.findChildViewById(view, R.id.txDate);
            if (txDate == null) break bind;
            missingId = R.id.txInfoNotAccept;
            TextView txInfoNotAccept = (TextView) ViewBindings.findChildViewById(view, R.id.txInfoNotAccept);
            if (txInfoNotAccept == null) break bind;
            missingId = R.id.txPayed;
            TextView txPayed = (TextView) ViewBindings.findChildViewById(view, R.id.txPayed);
            if (txPayed == null) break bind;
            missingId = R.id.txRemained;
            TextView txRemained = (TextView) ViewBindings.findChildViewById(view, R.id.txRemained);
            if (txRemained == null) break bind;
            missingId = R.id.txTime;
            TextView txTime = (TextView) ViewBindings.findChildViewById(view, R.id.txTime);
            if (txTime == null) break bind;
            missingId = R.id.txTotal;
            TextView txTotal = (TextView) ViewBindings.findChildViewById(view, R.id.txTotal);
            if (txTotal == null) break bind;

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            // Arguments are positional and must stay in the order the binding's constructor
            // declares, since most of them share the TextView or ConstraintLayout type and a swap
            // would still compile.
            bi = new ActivityC4PayImporterBinding(root, btnAddItem, btnCancel, btnDate, btnOk, btnOkFinal,
                    btnTime, edtCode, edtMablagh, panAddNew, panDarken,
                    recyclerPayItems, t1, t2, txDate, txInfoNotAccept,
                    txPayed, txRemained, txTime, txTotal);
            setupLayout(root, true);

            // The reply comes back as the "onGetPayInfo" event, which setupViews hands to
            // PayInfoListener.
            SocketClient.socket.emit("getPayInfo", worshipCode);
            // Returning here skips the throw below, which runs only when a break left the block.
            return;
        }
        // A required view is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName gives the full name in package:type/entry form, for example a name
        // ending in "id/btnOk" if btnOk were absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initViews() {
        Intent intent = getIntent();
        // A missing extra yields 0L instead of an exception.
        worshipCode = intent.getLongExtra("worshipCode", 0L);

        TextInputEditText edtMablagh = bi.edtMablagh;
        // This watcher is added before the one further down. Both fire on the same field, so the
        // amount is later read through ViewUtilsKt.getDigitsFromText rather than from the raw Editable.
        edtMablagh.addTextChangedListener(new ThousandsTextWatcher(edtMablagh));

        // Puts initial focus on the date button rather than on either text field.
        bi.btnDate.requestFocus();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        bi.recyclerPayItems.setLayoutManager(linearLayoutManager);
        bi.recyclerPayItems.setAdapter(adapter);

        MaterialDatePicker.Builder builder = new MaterialDatePicker.Builder<>(new SingleDateSelector());
        builder.setTitleText("\u062a\u0627\u0631\u06cc\u062e \u067e\u0631\u062f\u0627\u062e\u062a");
        // A single-date picker; its confirmed selection is read in DateSelectedCallback.
        MaterialDatePicker picker = builder.build();

        // Input mode 0 is the clock face.
        MaterialTimePicker.Builder timeBuilder = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H).setInputMode(0);
        // The clock is preset to the current hour and minute as converted by DateConverter, shown
        // in 24-hour format.
        timeBuilder.setHour(new DateConverter(new Date()).toTime().hour);
        timeBuilder.setMinute(new DateConverter(new Date()).toTime().minute);
        timeBuilder.setTitleText("زمان پرداخت");
        MaterialTimePicker pickerTime = timeBuilder.build();

        // Kotlin Function1 callback. It ignores its argument and reads the picker's current
        // selection, which it converts as epoch milliseconds to a Date. It stores the converted
        // date and shows it, then returns Unit as Kotlin requires.
        class DateSelectedCallback implements Function1 {
            @Override public Object invoke(Object o) {
                Number selection = (Number) picker.getDateSelector().getSelection();
                DateConverter converter = new DateConverter(new Date(selection.longValue()));
                selectedDate = converter.toDate().toString();
                bi.txDate.setText(selectedDate);
                return kotlin.Unit.INSTANCE;
            }

        }

        DateSelectedCallback pickerListener = new DateSelectedCallback();
        // CallbackAdapter wraps the Kotlin function so it can be used as the picker's
        // positive-button listener.
        picker.addOnPositiveButtonClickListener(new CallbackAdapter(pickerListener));

        // The time picker's confirmation is handled by TimePickerClickListener, which gets both
        // the picker and this activity.
        pickerTime.addOnPositiveButtonClickListener(new TimePickerClickListener(pickerTime, this));

        // Several shared listener classes take a selector number alongside this activity or a
        // picker. PayInfoSubmitClickListener gets 0 for btnOk and 1 for btnCancel, so the number,
        // not the class, separates those two actions.
        bi.btnDate.setOnClickListener(new TimeSetClickListener(this, 0, picker));
        bi.btnTime.setOnClickListener(new PickerDismissClickListener(this, 0, pickerTime));
        bi.btnOk.setOnClickListener(new PayInfoSubmitClickListener(this, 0));
        // btnOkFinal and btnAddItem use routers keyed by 7 and 8. ViewClickDispatcher for row
        // deletes and several socket listeners use 6 and 7 as well, each in its own class.
        bi.btnOkFinal.setOnClickListener(new ClickRouter(7, this));
        bi.btnAddItem.setOnClickListener(new ClickDispatcher(8, this));
        bi.panDarken.setOnClickListener(new MenuActionClickListener(0));
        bi.btnCancel.setOnClickListener(new PayInfoSubmitClickListener(this, 1));

        // Add the text watchers
        bi.edtMablagh.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No implementation needed
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No implementation needed
            }
            @Override public void afterTextChanged(Editable s) {
                // String.valueOf(0L) is "0", of length 1, so this test passes for any non-empty
                // text. An empty field skips parsing and falls through to clear the error.
                if (bi.edtMablagh.length() >= String.valueOf(0L).length()) {
                    // parseLong throws if getDigitsFromText returns anything that is not a number
                    // within long range, such as a 20-digit amount.
                    long mablagh = Long.parseLong(ViewUtilsKt.getDigitsFromText(bi.edtMablagh));
                    // The allowed maximum shown in the helper is the remaining sum. A larger amount therefore
                    // sets the error, and an amount of 0 clears it.
                    if (mablagh > remained) {
                        // The error text is a fixed prefix followed by remained with digit
                        // separators. Returning leaves that error showing until a later edit
                        // clears it.
                        String helperText = "\u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u062c\u0627\u0632(\u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647): "
                                .concat(ViewUtilsKt.formatLongWithSeparators(remained));
                        ViewUtilsKt.showLayoutError(bi.t1, helperText);
                        return;
                    }
                }
                // Reached for an empty field and for any amount from 0 up to remained, for example
                // 500 when remained is 800.
                bi.t1.setError(null);
            }
        });

        bi.edtCode.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No implementation needed
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No implementation needed
            }
            @Override public void afterTextChanged(Editable s) {
                // Any edit to the code field clears t2's error, whatever set it.
                bi.t2.setError(null);
            }
        });
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public final void setupViews() {
        // Each event name is added to socketEvents before its listener is registered.
        // onOkPaysInserted is registered without a socketEvents entry.
        socketEvents.add("onGetPayInfo");
        io.socket.client.Socket socket = SocketClient.socket;
        // PayInfoListener, ScreenReplyListener, AddValueListener and ValueHolder each receive this
        // activity and a selector number, and those classes decide how each event's payload is
        // applied.
        socket.on("onGetPayInfo", new PayInfoListener(10, this));
        socketEvents.add("onResultInsertPayInfo");
        socket.on("onResultInsertPayInfo", new ScreenReplyListener(this, 7));
        socket.on("onOkPaysInserted", new AddValueListener(this, 6));
        socketEvents.add("onDeletePayItems");
        socket.on("onDeletePayItems", new ValueHolder(6, this));
    }

    @Override
    public final void onReady() {
        // Passes null and the add-new panel to adjustBottomViews; what gets adjusted is decided in
        // MainBaseActivity.
        adjustBottomViews(null, bi.panAddNew);
    }

    // ─── Inner classes ────────────────────────────────────────────────────────

    public final class ItemAdapter extends RecyclerView.Adapter {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is created without being attached to parent, because RecyclerView adds row
            // views itself.
            View itemView = ViewInflater.inflate(parent, "parent", R.layout.sample_c4_pay_items, parent, false);
            // Same missing-view scheme as onCreate: missingId names the lookup that failed when
            // break leaves the block.
            int missingId;
            bind:
            {
                missingId = R.id.btnDelete;
                ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(itemView, R.id.btnDelete);
                if (btnDelete == null) break bind;
                missingId = R.id.txItemCode;
                TextView txItemCode = (TextView) ViewBindings.findChildViewById(itemView, R.id.txItemCode);
                if (txItemCode == null) break bind;
                missingId = R.id.txItemDate;
                TextView txItemDate = (TextView) ViewBindings.findChildViewById(itemView, R.id.txItemDate);
                if (txItemDate == null) break bind;
                missingId = R.id.txItemMablagh;
                TextView txItemMablagh = (TextView) ViewBindings.findChildViewById(itemView, R.id.txItemMablagh);
                if (txItemMablagh == null) break bind;
                missingId = R.id.txItemTime;
                TextView txItemTime = (TextView) ViewBindings.findChildViewById(itemView, R.id.txItemTime);
                if (txItemTime == null) break bind;

                // The row layout's top element must be a ConstraintLayout for this cast to
                // succeed.
                SampleC4PayItemsBinding itemBinding = new SampleC4PayItemsBinding((ConstraintLayout) itemView, btnDelete,
                        txItemCode, txItemDate, txItemMablagh, txItemTime);
                // Each row keeps its views in an ItemViewHolder, so onBindViewHolder does no
                // further lookups.
                return new ItemViewHolder(itemBinding);
            }
            // A required view is missing from the item layout
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row shows its payment. The bound position also reaches the delete
            // button's tag, and the row count comes from paysItems.
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // Arrays.copyOf produces a one-element Object[] that is passed as the varargs array.
            // %,d groups digits using the default locale's separator, so 1234567 would become
            // "1,234,567" with a comma locale.
            String mablaghString = String.format("%,d", Arrays.copyOf(new Object[]{paysItems.get(position).mablagh}, 1));
            viewHolder.txItemMablagh.setText("\u0645\u0628\u0644\u063a \u067e\u0631\u062f\u0627\u062e\u062a\u06cc: ".concat(mablaghString));

            // Date, time and code are appended as stored in the record, with no formatting, unlike
            // the amount.
            viewHolder.txItemDate.setText("\u062a\u0627\u0631\u06cc\u062e: " + paysItems.get(position).date);

            viewHolder.txItemTime.setText("\u0633\u0627\u0639\u062a: " + paysItems.get(position).time);

            viewHolder.txItemCode.setText("\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc: " + paysItems.get(position).payCode);

            // The tag carries the item position for the click listeners
            Integer tag = position;
            viewHolder.btnDelete.setTag(tag);
            // Recycled rows get a fresh pair of listeners on every bind, replacing the earlier
            // ones. The handlers then read the tag set just above, so a rebound row reports its
            // current position.
            viewHolder.btnDelete.setOnClickListener(new ViewClickDispatcher(6, PayImporter.this));
            viewHolder.btnDelete.setOnLongClickListener(new PayItemLongClickListener(PayImporter.this));
        }

        @Override
        public final int getItemCount() {
            // An empty list shows no rows.
            return paysItems.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView txItemMablagh;
            public final TextView txItemDate;
            public final TextView txItemTime;
            public final TextView txItemCode;
            public final ImageButton btnDelete;

            /**
             * The binding's root becomes this holder's itemView, and its child views are kept in
             * final fields for use in onBindViewHolder.
             */
            public ItemViewHolder(SampleC4PayItemsBinding itemBinding) {
                super(itemBinding.root);
                TextView txItemMablagh = itemBinding.txItemMablagh;
                this.txItemMablagh = txItemMablagh;

                TextView txItemDate = itemBinding.txItemDate;
                this.txItemDate = txItemDate;

                TextView txItemTime = itemBinding.txItemTime;
                this.txItemTime = txItemTime;

                TextView txItemCode = itemBinding.txItemCode;
                this.txItemCode = txItemCode;

                ImageButton btnDelete = itemBinding.btnDelete;
                this.btnDelete = btnDelete;
            }
        }
    }
}
