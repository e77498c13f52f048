/*
 * Collects payment details for one settlement request: the amount, the payee and the date and time
 * the payment was made. initViews reads "tasviyehCode", "mablagh" and "name" from the intent,
 * shows them in the title, builds a date picker and a 24-hour time picker that open from the date
 * and time fields, and keeps a remaining-character counter for the info field. A confirmed date is
 * stored in selectedDate and shown; the OK button goes to a ClickRouter, and the server's reply
 * arrives on "onSetPayInfo", registered in setupViews.
 */
package com.tornevo.somos.activity.f_mali.f3_pay_montazer;

import app.keyboard.ViewUtilsKt;
import app.listeners.PickerDismissClickListener;
import app.listeners.TimeSetClickListener;
import app.signup.bank.DialogClickListener;
import app.socket.SocketClient;
import app.ui.CallbackHolder;
import app.ui.listeners.ClickRouter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityF3PaysInfoImporterBinding;

import calendar.DateConverter;

import ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker;
import ir.erfandm.persiandatepicker.datepicker.SingleDateSelector;
import ir.erfandm.persiandatepicker.timepicker.MaterialTimePicker;
import ir.erfandm.persiandatepicker.timepicker.TimeFormat;

import java.util.Date;

import app.listeners.CallbackAdapter;

public final class PaysInfoImporter extends MainBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityF3PaysInfoImporterBinding binding;
    /**
     * Returns the field as it stands, which is null until onCreate has built the binding.
     */
    public final ActivityF3PaysInfoImporterBinding getBinding() {
        return binding;
    }

    /**
     * These start empty; the date picker's confirm callback fills selectedDate and writes it to
     * the date field.
     */
    public String selectedDate = "";
    public String selectedTime = "";
    public String name = "";

    /**
     * Both stay 0 until initViews reads the extras, and 0 is also what they get when an extra is
     * absent.
     */
    public long tasviyehCode = 0L;
    public long amount = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_f3_pays_info_importer, null, false);
        // id follows each lookup so the exception at the end names the first missing view.
        int id = R.id.btnOk;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
        if (btnOk != null) {
            id = R.id.edCode;
            EditText edCode = (EditText) ViewBindings.findChildViewById(view, R.id.edCode);
            if (edCode != null) {
                id = R.id.edInfo;
                EditText edInfo = (EditText) ViewBindings.findChildViewById(view, R.id.edInfo);
                if (edInfo != null) {
                    id = R.id.imageView3;
                    // Both images are only checked for presence; the binding constructor does not
                    // take them.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3) != null) {
                        id = R.id.imageView5;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5) != null) {
                            id = R.id.txCounter;
                            TextView txCounter = (TextView) ViewBindings.findChildViewById(view, R.id.txCounter);
                            if (txCounter != null) {
                                id = R.id.txDatePay;
                                TextView txDatePay = (TextView) ViewBindings.findChildViewById(view, R.id.txDatePay);
                                if (txDatePay != null) {
                                    id = R.id.txTimePay;
                                    TextView txTimePay = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.txTimePay);
                                    if (txTimePay != null) {
                                        id = R.id.txTitlePayInfo;
                                        TextView txTitlePayInfo = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.txTitlePayInfo);
                                        if (txTitlePayInfo != null) {
                                            // The binding gets the OK button, the two edit texts
                                            // and the four text views in lookup order.
                                            binding = new ActivityF3PaysInfoImporterBinding((ConstraintLayout) view, btnOk, edCode,
                                                    edInfo, txCounter, txDatePay, txTimePay, txTitlePayInfo);
                                            setupLayout(getBinding().root, true);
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
        // Reached only when a lookup returned null, with id naming that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void initViews() {
        //get data come form Montazer
        tasviyehCode = getIntent().getLongExtra("tasviyehCode", 0L);
        // The amount comes in under the "mablagh" key and falls back to 0 when absent.
        amount = getIntent().getLongExtra("mablagh", 0L);
        final String name = getIntent().getStringExtra("name");
        // A missing name becomes an empty string, so the title below never concatenates null.
        this.name = name != null ? name : "";

        //set title
        ViewUtilsKt.setColoredText(getBinding().txTitlePayInfo,
                "مبلغ    +" + ViewUtilsKt.formatLongWithSeparators(amount) + " تومان  + در وجه   +" + this.name + "+");

        //Datepicker and TimePicker
        MaterialDatePicker.Builder<?> calendarBuilder = new MaterialDatePicker.Builder<>(new SingleDateSelector());
        // The picker title and style are set on the builder before build() makes datePicker.
        calendarBuilder.setTitleText("تاریخ پرداخت");

        calendarBuilder.setTheme(R.style.calendar2);
        // datePicker is final because the confirm callback below reads its selection.
        final MaterialDatePicker datePicker = calendarBuilder.build();


        //Create TimePicker
        // Input mode 0 is the clock face.
        MaterialTimePicker.Builder timeBuilder = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H).setInputMode(0);
        // Both fields of the time picker start from the current moment, read through
        // DateConverter.
        timeBuilder.setHour(new DateConverter(new Date()).toTime().hour);
        timeBuilder.setMinute(new DateConverter(new Date()).toTime().minute);
        timeBuilder.setTitleText("زمان پرداخت");
        timeBuilder.setTheme(R.style.time2);

        MaterialTimePicker timePickerDialog = timeBuilder.build();

        //set lambda to get date and time
        datePicker.addOnPositiveButtonClickListener(new CallbackAdapter(time -> {
            // The selection is read as a Number and its long value goes to new Date, which takes
            // it as milliseconds since the epoch.
            final Number selection = (Number) datePicker.getDateSelector().getSelection();
            long longValue = selection.longValue();
            final DateConverter dateHelper = new DateConverter(new Date(longValue));
            // The chosen date is kept as DateConverter's date string, and that same string is
            // shown in the field.
            this.selectedDate = dateHelper.toDate();
            //set text
            getBinding().txDatePay.setText(this.selectedDate);
            // CallbackAdapter wraps a Kotlin function, so the lambda has to return Unit.
            return kotlin.Unit.INSTANCE;
        }));

        // The time picker's confirm goes to a TimeSetClickListener that holds the picker and this
        // activity.
        timePickerDialog.addOnPositiveButtonClickListener(new TimeSetClickListener(timePickerDialog, 1, this));

        // The date field's listener holds the date picker and the time field's listener holds the
        // time picker, so a tap on each opens its own picker.
        getBinding().txDatePay.setOnClickListener(new PickerDismissClickListener(this, 1, datePicker));
        getBinding().txTimePay.setOnClickListener(new DialogClickListener(this, timePickerDialog, 1));


        //TextWatcher of edInfo
        getBinding().edInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters are 150 minus the current length; for example 40 typed
                // characters give "150/110", and text longer than 150 gives a negative number.
                int count = 150 - getBinding().edInfo.getText().length();
                getBinding().txCounter.setText("150/" + count);
            }
        });

        //if btnOk clicked
        getBinding().btnOk.setOnClickListener(new ClickRouter(14, this));
    }

    @Override
    public final void setupViews() {
        // The reply to the submit comes on "onSetPayInfo". Its name is recorded in socketEvents
        // next to the registration.
        socketEvents.add("onSetPayInfo");
        // The CallbackHolder gets this activity, so the reply handler can reach the screen.
        SocketClient.socket.on("onSetPayInfo", new CallbackHolder(21, this));
    }

    @Override
    public final void onReady() {
        // btnOk is passed as the only bottom view, with null as the first argument.
        adjustBottomViews(null, new View[]{getBinding().btnOk});
    }

}
