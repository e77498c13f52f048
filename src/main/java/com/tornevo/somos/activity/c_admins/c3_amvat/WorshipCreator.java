/*
 * An Android screen for recording the four worship kinds ordered for a named person, with a live
 * price for each kind and a socket request that submits them. onCreate checks and binds every
 * view, then asks the server for per-unit rates. The onGetWorshipRate handler stores those rates
 * in static WorshipCore fields. In initViews, text watchers and spinners keep a count, a
 * multiplier and a displayed total in this activity's fields, recomputing them on each edit. The
 * OK button sends the counts, rates and multipliers together, and the onAddWorship1 reply closes
 * the screen on success or shows the server message and brings OK back.
 */
package com.tornevo.somos.activity.c_admins.c3_amvat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import databinding.ActivityC3WorshipCreatorBinding;

import app.socket.SocketClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.keyboard.AppUtilsKt;

/**
 * The count, multiplier and rate fields below are shared by the UI listeners in initViews and the
 * OK click handler, so both sides read the same state.
 */
public final class WorshipCreator extends MainBaseActivity {

    /**
     * Null until onCreate has found every required view, so any listener that calls getBinding()
     * must not run before the binding is built.
     */
    public ActivityC3WorshipCreatorBinding binding;

    public final ActivityC3WorshipCreatorBinding getBinding() {
        return this.binding;
    }

    /**
     * Receives true only when the server's messageCode is exactly "Success"; it is invoked after
     * the error toast, if any, has been shown.
     */
    public interface Callback { void invoke(boolean ok); }

    // Replies arrive on the socket thread: the result is handled on the main thread. Only
    // messageCode "Success" counts as success; otherwise the server message is shown and OK is back.
    public final void messageHandler(String messageCode, String message, Callback callback) {
        // Because the whole block is posted, the callback also runs on the main thread, which lets
        // the handlers below call finish() and update WorshipCore without extra posting.
        MainBaseActivity.mainHandler.post(() -> {
            boolean ok = "Success".equals(messageCode);
            if (!ok) {
                app.ui.toast.AppToast.showError(this, message, Toast.LENGTH_SHORT).show();
                // After a success OK is left as it was: after a submission the activity finishes,
                // and the rate request never hid it.
                setOkVisibility(View.VISIBLE);
            }
            callback.invoke(ok);
        });
    }

    // The OK button is hidden (GONE) while a request is out, so it cannot be sent twice.
    public final void setOkVisibility(int okVisibility) {
        getBinding().btnOk.setVisibility(okVisibility);
    }

    /**
     * The last parsed value of each input field, reset to 0 when its field is emptied; these
     * counts are what the OK handler sends.
     */
    public int namazYomCount;
    public int namazAyatCount;
    public int roozehCount;
    public int quranCount;

    /**
     * Shown to the user only and never sent: each one is count × WorshipCore rate × multiplier,
     * recomputed on every edit or spinner change.
     */
    public int namazYomTotal;
    public int namazAyatTotal;
    public int roozehTotal;
    public int quranTotal;

    /**
     * Set from the spinner positions; namazAyatMultiplier is final at 1, so the namaz-ayat total
     * is simply its count times WorshipCore.ayat.
     */
    public int namazYomMultiplier = 1;
    public final int namazAyatMultiplier = 1;
    public int roozehMultiplier = 1;
    public int quranMultiplier = 1;

    @Override
    public final void setupViews() {
        // Each event name is recorded in socketEvents alongside its listener registration.
        socketEvents.add("onGetWorshipRate");
        // The reply arrives on the socket thread as a JSON string in data[0]; messageCode and
        // message must both be present or parsing throws before messageHandler is reached.
        SocketClient.socket.on("onGetWorshipRate", data -> {
            try {
                JSONObject jsonObject = new JSONObject(data[0].toString());
                String messageCode = jsonObject.getString("messageCode");
                messageHandler(messageCode, jsonObject.getString("message"), ok -> {
                    if (ok) {
                        try {
                            JSONObject rates = jsonObject.getJSONObject("data");
                            // All five rates sit in static fields, so they outlive this activity
                            // and are read directly by the watchers and by the OK payload. A total
                            // computed before this reply arrives uses whatever WorshipCore held at
                            // that moment.
                            WorshipCore.mebrat = rates.getInt("mebrat");
                            WorshipCore.imaleh = rates.getInt("imaleh");
                            WorshipCore.ayat = rates.getInt("ayat");
                            WorshipCore.roozeh = rates.getInt("roozeh");
                            WorshipCore.quran = rates.getInt("quran");
                        } catch (JSONException e) {
                            // This runs inside the posted callback, so a missing or non-integer
                            // rate key surfaces as a RuntimeException on the main thread.
                            throw new RuntimeException(e);
                        }
                    }
                });
            } catch (JSONException e) {
                // A reply that is not valid JSON, or that lacks messageCode or message, fails here
                // on the socket thread.
                throw new RuntimeException(e);
            }
        });

        socketEvents.add("onAddWorship1");
        // Reply to the addWorship1 emit made by the OK button. On success a toast is shown and the
        // screen closes; on failure messageHandler shows the server message and restores OK so the
        // user can resend.
        SocketClient.socket.on("onAddWorship1", data -> {
            try {
                JSONObject jsonObject = new JSONObject(data[0].toString());
                String messageCode = jsonObject.getString("messageCode");
                messageHandler(messageCode, jsonObject.getString("message"), ok -> {
                    if (ok) {
                        Toast.makeText(this, "عبادت با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Filled from intent extras in initViews; -1 is the default when no code extra is supplied,
     * and that value would be sent as is.
     */
    public long code = -1L;
    public String fullName = "";
    public int gender = 1;

    @Override
    public final void onReady() {
        adjustBottomViews(null, getBinding().btnOk);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent (null, false); the view becomes the content view through
        // setupLayout after binding succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_c3_worship_creator, null, false);
        int id;
        // every required view must be present, else the missing id is reported below
        bind:
        {
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(view, id);
            if (btnOk == null) break bind;
            // Views such as c1–c4, the constraint layouts, the toolbar and spinner_namazAyat are
            // only checked for presence; they are not passed to the binding.
            id = R.id.c1;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.c2;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.c3;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.c4;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.chekBox_NamazAyat;
            AppCompatCheckBox chkNamazAyat = ViewBindings.findChildViewById(view, id);
            if (chkNamazAyat == null) break bind;
            id = R.id.chekBox_NamazYom;
            AppCompatCheckBox chkNamazYom = ViewBindings.findChildViewById(view, id);
            if (chkNamazYom == null) break bind;
            id = R.id.chekBox_Quran;
            AppCompatCheckBox chkQuran = ViewBindings.findChildViewById(view, id);
            if (chkQuran == null) break bind;
            id = R.id.chekBox_Roozeh;
            AppCompatCheckBox chkRoozeh = ViewBindings.findChildViewById(view, id);
            if (chkRoozeh == null) break bind;
            id = R.id.constrainQuran;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.constraintNamaYom;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.constraintNamazAyat;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.constraintRozeh;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.edt_namazAyat;
            EditText edtNamazAyat = ViewBindings.findChildViewById(view, id);
            if (edtNamazAyat == null) break bind;
            id = R.id.edt_namazYom;
            EditText edtNamazYom = ViewBindings.findChildViewById(view, id);
            if (edtNamazYom == null) break bind;
            id = R.id.edt_Quran;
            EditText edtQuran = ViewBindings.findChildViewById(view, id);
            if (edtQuran == null) break bind;
            id = R.id.edt_Roozeh;
            EditText edtRoozeh = ViewBindings.findChildViewById(view, id);
            if (edtRoozeh == null) break bind;
            id = R.id.spinner_namazAyat;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.spinner_namzYom;
            Spinner spinnerNamazYom = ViewBindings.findChildViewById(view, id);
            if (spinnerNamazYom == null) break bind;
            id = R.id.spinner_Quran;
            Spinner spinnerQuran = ViewBindings.findChildViewById(view, id);
            if (spinnerQuran == null) break bind;
            id = R.id.spinner_Roozeh;
            Spinner spinnerRoozeh = ViewBindings.findChildViewById(view, id);
            if (spinnerRoozeh == null) break bind;
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(view, id);
            if (textViewTitle == null) break bind;
            id = R.id.toolbarWorship;
            if (ViewBindings.findChildViewById(view, id) == null) break bind;
            id = R.id.txtPayNamazAyayt;
            TextView txtPayNamazAyat = ViewBindings.findChildViewById(view, id);
            if (txtPayNamazAyat == null) break bind;
            id = R.id.txtPayNamazYom;
            TextView txtPayNamazYom = ViewBindings.findChildViewById(view, id);
            if (txtPayNamazYom == null) break bind;
            id = R.id.txtPayQuran;
            TextView txtPayQuran = ViewBindings.findChildViewById(view, id);
            if (txtPayQuran == null) break bind;
            id = R.id.txtPayRoozeh;
            TextView txtPayRoozeh = ViewBindings.findChildViewById(view, id);
            if (txtPayRoozeh == null) break bind;

            // Arguments must follow ActivityC3WorshipCreatorBinding's constructor order, since several share the
            // same view type and a swap would still compile.
            binding = new ActivityC3WorshipCreatorBinding((ConstraintLayout) view, btnOk, chkNamazAyat, chkNamazYom, chkQuran,
                    chkRoozeh, edtNamazAyat, edtNamazYom, edtQuran, edtRoozeh, spinnerNamazYom, spinnerQuran,
                    spinnerRoozeh, textViewTitle, txtPayNamazAyat, txtPayNamazYom, txtPayQuran, txtPayRoozeh);
            // The layout is attached only after every lookup has passed, so the screen never shows
            // a partially bound layout.
            setupLayout(getBinding().root, true);
            // The request goes out once per creation, after the binding exists; its answer comes
            // back through the onGetWorshipRate listener.
            SocketClient.socket.emit("getWorshipRate");
            return;
        }
        // id still holds the identifier of the first view that was not found, which
        // getResourceName turns into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void initViews() {
        getBinding().edtNamazYom.requestFocus();
        // Missing extras fall back to defaults: code becomes -1 and gender ("jens") becomes 1.
        code = getIntent().getLongExtra("code", -1);
        fullName = getIntent().getStringExtra("fullName");
        gender = getIntent().getIntExtra("jens", 1);

        // Only gender 1 selects the first title wording; any other value, including 0 or 2,
        // selects the second.
        String title = (gender == 1) ? "ثبت عبادت جهت مرحوم " + fullName : "ثبت عبادت جهت مرحومه " + fullName;
        getBinding().textViewTitle.setText(title);

        getBinding().edtNamazYom.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is parsed and priced. For example, text "3" with
                // WorshipCore.imaleh = 1000 and multiplier 30 gives 90000. The checkbox is ticked
                // automatically, which is what the OK handler later checks.
                if (getBinding().edtNamazYom.getText().toString().length() > 0) {
                    namazYomCount = Integer.parseInt(getBinding().edtNamazYom.getText().toString());
                    // the per-unit rate is the one from onGetWorshipRate
                    namazYomTotal = namazYomCount * WorshipCore.imaleh * namazYomMultiplier;

                    getBinding().txtPayNamazYom.setText("معادل  " + AppUtilsKt.formatNumber(namazYomTotal) + "  تومان");
                    getBinding().txtPayNamazYom.setVisibility(View.VISIBLE);
                    getBinding().chkNamazYom.setChecked(true);
                } else {
                    namazYomCount = 0;
                    namazYomTotal = 0;
                    // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                    // jump as the field is cleared and refilled.
                    getBinding().txtPayNamazYom.setVisibility(View.INVISIBLE);
                    getBinding().chkNamazYom.setChecked(false);
                }
            }
        });
        getBinding().spinnerNamazYom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to multipliers 1, 30 and 360; any other position leaves
                // the previous multiplier in place.
                switch (position) {
                    case 0:
                        namazYomMultiplier = 1;
                        break;
                    case 1:
                        namazYomMultiplier = 30;
                        break;
                    case 2:
                        namazYomMultiplier = 360;
                        break;
                }

                // Only the label text is refreshed here: its visibility and the checkbox are left
                // to the text watcher, and an empty field keeps count and total at 0.
                if (getBinding().edtNamazYom.getText().toString().length() > 0) {
                    namazYomCount = Integer.parseInt(getBinding().edtNamazYom.getText().toString());
                    namazYomTotal = namazYomCount * WorshipCore.imaleh * namazYomMultiplier;

                    getBinding().txtPayNamazYom.setText("معادل  " + AppUtilsKt.formatNumber(namazYomTotal) + "  تومان");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        getBinding().edtNamazAyat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                if (getBinding().edtNamazAyat.getText().toString().length() > 0) {
                    namazAyatCount = Integer.parseInt(getBinding().edtNamazAyat.getText().toString());
                    // Same scheme as namaz-yom, but priced with WorshipCore.ayat and the fixed
                    // multiplier of 1, so text "4" with ayat = 500 shows 2000.
                    namazAyatTotal = namazAyatCount * WorshipCore.ayat * namazAyatMultiplier;

                    getBinding().txtPayNamazAyat.setText("معادل  " + AppUtilsKt.formatNumber(namazAyatTotal) + "  تومان");
                    getBinding().txtPayNamazAyat.setVisibility(View.VISIBLE);
                    getBinding().chkNamazAyat.setChecked(true);
                } else {
                    namazAyatCount = 0;
                    namazAyatTotal = 0;
                    getBinding().txtPayNamazAyat.setVisibility(View.INVISIBLE);
                    getBinding().chkNamazAyat.setChecked(false);
                }
            }
        });


        getBinding().edtRoozeh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (getBinding().edtRoozeh.getText().toString().length() > 0) {
                    roozehCount = Integer.parseInt(getBinding().edtRoozeh.getText().toString());
                    // Priced with WorshipCore.roozeh and the multiplier chosen in spinnerRoozeh.
                    roozehTotal = roozehCount * WorshipCore.roozeh * roozehMultiplier;

                    getBinding().txtPayRoozeh.setText("معادل  " + AppUtilsKt.formatNumber(roozehTotal) + "  تومان");
                    getBinding().txtPayRoozeh.setVisibility(View.VISIBLE);
                    getBinding().chkRoozeh.setChecked(true);
                } else {
                    roozehCount = 0;
                    roozehTotal = 0;
                    getBinding().txtPayRoozeh.setVisibility(View.INVISIBLE);
                    getBinding().chkRoozeh.setChecked(false);
                }
            }
        });
        getBinding().spinnerRoozeh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only two positions are mapped here (1 and 30); any other position keeps the
                // current roozehMultiplier.
                switch (position) {
                    case 0:
                        roozehMultiplier = 1;
                        break;
                    case 1:
                        roozehMultiplier = 30;
                        break;
                }

                if (getBinding().edtRoozeh.getText().toString().length() > 0) {
                    roozehCount = Integer.parseInt(getBinding().edtRoozeh.getText().toString());
                    roozehTotal = roozehCount * WorshipCore.roozeh * roozehMultiplier;
                    getBinding().txtPayRoozeh.setText("معادل  " + AppUtilsKt.formatNumber(roozehTotal) + "  تومان");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        getBinding().edtQuran.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (getBinding().edtQuran.getText().toString().length() > 0) {
                    quranCount = Integer.parseInt(getBinding().edtQuran.getText().toString());
                    // Priced with WorshipCore.quran and the multiplier chosen in spinnerQuran.
                    quranTotal = quranCount * WorshipCore.quran * quranMultiplier;

                    getBinding().txtPayQuran.setText("معادل  " + AppUtilsKt.formatNumber(quranTotal) + "  تومان");
                    getBinding().txtPayQuran.setVisibility(View.VISIBLE);
                    getBinding().chkQuran.setChecked(true);
                } else {
                    quranCount = 0;
                    quranTotal = 0;
                    getBinding().txtPayQuran.setVisibility(View.INVISIBLE);
                    getBinding().chkQuran.setChecked(false);
                }
            }
        });
        getBinding().spinnerQuran.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with roozeh, position 0 gives 1 and position 1 gives 30; other positions keep
                // the current value.
                switch (position) {
                    case 0:
                        quranMultiplier = 1;
                        break;
                    case 1:
                        quranMultiplier = 30;
                        break;
                }

                if (getBinding().edtQuran.getText().toString().length() > 0) {
                    quranCount = Integer.parseInt(getBinding().edtQuran.getText().toString());
                    quranTotal = quranCount * WorshipCore.quran * quranMultiplier;
                    getBinding().txtPayQuran.setText("معادل  " + AppUtilsKt.formatNumber(quranTotal) + "  تومان");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        getBinding().btnOk.setOnClickListener(v -> {
            // At least one kind must be ticked; because the watchers tick a box whenever its field
            // has text, this usually means at least one field is filled.
            if (getBinding().chkNamazAyat.isChecked() ||
                    getBinding().chkNamazYom.isChecked() ||
                    getBinding().chkRoozeh.isChecked() ||
                    getBinding().chkQuran.isChecked()) {
                // Hidden before the emit, so a second tap cannot send a duplicate while the reply
                // is pending.
                setOkVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject();
                try {
                    // All four kinds are always sent, whichever boxes are ticked; a kind whose
                    // field is empty carries count 0.
                    jsonObject.put("code", code);

                    jsonObject.put("namaz_yom", namazYomCount);
                    // The namaz_yom price comes from WorshipCore.imaleh, which the rate handler
                    // fills from the "imaleh" key. The other prices use fields named after their
                    // own keys.
                    jsonObject.put("namaz_yom_price", WorshipCore.imaleh);
                    // The server receives count, unit price and multiplier separately for each
                    // kind, not the totals shown on screen.
                    jsonObject.put("namaz_yom_multiplier", namazYomMultiplier);

                    jsonObject.put("roozeh", roozehCount);
                    jsonObject.put("roozeh_price", WorshipCore.roozeh);
                    jsonObject.put("roozeh_multiplier", roozehMultiplier);

                    jsonObject.put("namaz_ayat", namazAyatCount);
                    jsonObject.put("namaz_ayat_price", WorshipCore.ayat);
                    jsonObject.put("namaz_ayat_multiplier", namazAyatMultiplier);

                    jsonObject.put("quran", quranCount);
                    jsonObject.put("quran_price", WorshipCore.quran);
                    jsonObject.put("quran_multiplier", quranMultiplier);


                    // The server's answer comes back as onAddWorship1, which either finishes the
                    // activity or shows the error and restores OK.
                    SocketClient.socket.emit("addWorship1", jsonObject);
                } catch (JSONException ignored) {

                }
            } else {
                // Nothing is sent in this branch and OK was never hidden, so the user can fill a
                // field and tap again.
                Toast.makeText(this, "حداقل یک نوع عبادت انتخاب و تعداد را وارد کنید", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
