/*
 * Applies the result of an earlier step to the screen by running one of sixteen UI routines picked
 * by an integer kind. Each instance is a Runnable that holds a kind, a target and a payload. run()
 * switches on kind, and each routine casts target and payload to the types it expects, so whoever
 * builds the instance must pair them correctly or a ClassCastException follows. In kinds 4, 6, 7,
 * 12 and 13 the target is an Object[] of reply values and the payload is the screen or socket; in
 * the other kinds the target is the screen or builder and the payload is the data. The routines
 * write view text, seek bar positions, list adapters and errors, show toasts and snackbars, close
 * screens, or end and restart the app.
 */
package app.ui.dispatch;

import app.socket.AccountItem;
import app.socket.AttrIds;
import app.socket.ContextInitializer;
import app.socket.FontUtils;
import app.socket.ItemList;
import app.socket.SocketClient;
import app.keyboard.ResizeViewRunnable;
import app.keyboard.ViewUtilsKt;
import app.ui.toast.AppToast;
import app.ui.widget.MenuView;

import items.ItemHolder;
import shared.TextFormats;
import app.signup.bank.Mediator;
import app.ui.widget.SnackbarHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c2_member.AccountEditor;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.c_admins.c3_amvat.AddAmvatActivity;
import com.tornevo.somos.activity.c_admins.c3_amvat.WorshipCreator;
import com.tornevo.somos.activity.c_admins.c4_worships.PayAcceptor;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.c_admins.c6_worship_zarfiyat_setter.WorshipZarfiyatSetter;
import com.tornevo.somos.activity.d_operators.d2_worship_do.WorshipDo;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysMontazer;
import com.tornevo.somos.activity.f_mali.f8_percent_setter.PercentSetter;
import com.tornevo.somos.activity.f_mali.f9_sandogh_setter.SandoghSetter;
import com.google.android.material.textfield.TextInputLayout;

import ir.erfandm.persiandatepicker.datepicker.DateFormatTextWatcher;
import ir.erfandm.persiandatepicker.datepicker.SingleDateTextWatcher;
import ir.erfandm.persiandatepicker.datepicker.UtcDates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import io.socket.client.Socket;
import api.ApiClientTask;
import task.TaskRunner;

import databinding.ActivityD2WorshipDoingBinding;
import databinding.ActivityC1AdminsBinding;
import databinding.ActivityF3PaysMontazerBinding;

/**
 * UiDispatcher: runs one of several UI callbacks, chosen by kind, with the captured target and payload.
 */
public final class UiDispatcher implements Runnable {

    /**
     * Picks the routine in run(). The values 0 to 14 map to named routines, and any other value,
     * including negatives, falls to runDate.
     */
    public final int kind;
    /**
     * Cast by the chosen routine. For kinds 4, 6, 7, 12 and 13 it is an Object[] whose element 0
     * carries the reply value; otherwise it is mostly the screen or builder being updated.
     */
    public final Object target;
    /**
     * Second object the routine casts. Where target is an Object[], this holds the activity or
     * socket instead.
     */
    public final Object payload;

    /**
     * The argument order is target, kind, payload, which differs from the field order. Nothing is
     * checked here, so a wrong pairing only shows up when run() casts.
     */
    public UiDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case returns right after its routine, so one routine runs per call. A kind of 15
        // and a kind of -1 both reach runDate through default.
        switch (kind) {
            case 0:
                runAdmins();
                return;
            case 1:
                runEditor();
                return;
            case 2:
                runMembers();
                return;
            case 3:
                runActive();
                return;
            case 4:
                runAmvat();
                return;
            case 5:
                runCreator();
                return;
            case 6:
                runAcceptor();
                return;
            case 7:
                runImporter();
                return;
            case 8:
                runZarfiyat();
                return;
            case 9:
                runDoing();
                return;
            case 10:
                runMontazer();
                return;
            case 11:
                runPercent();
                return;
            case 12:
                runSandogh();
                return;
            case 13:
                runClient();
                return;
            case 14:
                runMenu();
                return;
            default:
                runDate();
                return;
        }
    }

    private void runSandogh() {
        // args[0] is read through toString(), so a Boolean reply and a String reply both work. A
        // null element throws NullPointerException.
        Object[] args = (Object[]) target;
        SandoghSetter activity = (SandoghSetter) payload;

        // checkNotNullParameter throws NullPointerException when activity is null, before any view
        // is touched. The other routines that make this call follow the same rule.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Boolean.parseBoolean is true only for "true", in any letter case. Values such as "1" or
        // "yes" skip the toast.
        if (Boolean.parseBoolean(args[0].toString())) {
            AppToast.showSuccess(activity, "\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f", Toast.LENGTH_SHORT).show();
        }

        // The screen closes whether or not the toast was shown.
        activity.finish();
    }

    private void runPercent() {
        PercentSetter activity = (PercentSetter) target;
        AttrIds percents = (AttrIds) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The third bar takes the screen's own percent field rather than a value from the reply
        // object.
        activity.getBinding().seekThird.setProgress(activity.percent);
        AppCompatSeekBar seekFourth = activity.getBinding().seekFourth;
        // getClass() is called only so that it throws NullPointerException when percents is null;
        // its result is dropped.
        percents.getClass();
        // The other bars take the reply's fractions as percents: 0.25 gives 25.
        int progress = Math.round(percents.four * 100);
        seekFourth.setProgress(progress);

        progress = Math.round(percents.one * 100);
        activity.getBinding().seekFirst.setProgress(progress);
        progress = Math.round(percents.two * 100);
        activity.getBinding().seekSecond.setProgress(progress);

        activity.updateLabels();
    }

    private void runMontazer() {
        PaysMontazer activity = (PaysMontazer) target;
        ItemList list = (ItemList) payload;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityF3PaysMontazerBinding binding = activity.binding;
        // binding is a late-set field. While it is still null,
        // throwUninitializedPropertyAccessException throws, so the throw null after it is never
        // reached.
        if (binding != null) {
            // The adapter is attached first. notifyDataSetChanged then redraws every row from the
            // list that has just been assigned.
            binding.recycler.setAdapter(activity.adapter);
            // Throws NullPointerException if the list payload is null, before it can replace the
            // adapter's items.
            Intrinsics.checkNotNullExpressionValue(list, "list");
            activity.adapter.items = list;
            activity.adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
    }

    private void runDoing() {
        WorshipDo activity = (WorshipDo) target;
        ItemHolder holder = (ItemHolder) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Every use of activity.bi below is rechecked for null the same way. An unset bi throws
        // before the first text changes.
        ActivityD2WorshipDoingBinding binding3 = activity.bi;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        holder.getClass();
        // The title is the label TextFormats.deceasedLabel returns for holder.jens, with fullName
        // appended directly; no separator is added here.
        binding3.txTitle.setText(TextFormats.deceasedLabel(holder.jens).concat(holder.fullName));

        ActivityD2WorshipDoingBinding binding4 = activity.bi;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // unit is computed once for the fee line. The done and left lines below call unitLabel
        // again with the same type.
        String unit = TextFormats.unitLabel(activity.worshipType);
        Object[] feeArgs = new Object[1];
        feeArgs[0] = Long.valueOf(holder.fee);
        // %,d adds grouping separators for the default locale. For example, 1500000 becomes
        // 1,500,000 under an English locale.
        String fee = String.format("%,d", Arrays.copyOf(feeArgs, feeArgs.length));
        Intrinsics.checkNotNullExpressionValue(fee, "format(format, *args)");
        // The line is total, two spaces, unit, then the grouped fee inside parentheses, each part
        // joined by fixed text.
        binding4.txFee.setText(holder.total + "  " + unit + "    \u062d\u0642 \u0639\u0628\u0627\u062f\u062a (" + fee + " \u062a\u0648\u0645\u0627\u0646)");

        ActivityD2WorshipDoingBinding binding5 = activity.bi;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        binding5.txCountDone.setText(holder.countDone + "  " + (TextFormats.unitLabel(activity.worshipType)));

        ActivityD2WorshipDoingBinding binding6 = activity.bi;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        binding6.txCountLeft.setText(holder.countLeft + "  " + (TextFormats.unitLabel(activity.worshipType)));

        ActivityD2WorshipDoingBinding binding7 = activity.bi;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // amount uses the same grouping as fee, so 250000 shows as 250,000 under an English
        // locale.
        binding7.txAmount.setText(String.format("%,d", holder.amount) + "  \u062a\u0648\u0645\u0627\u0646");
        int worshipType = activity.worshipType;
        // Types 1, 2 and 4 are limited by time, type 3 by count
        if (worshipType == 1 || worshipType == 2 || worshipType == 4) {
            ActivityD2WorshipDoingBinding binding9 = activity.bi;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            binding9.txAllowedLabel.setText("\u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0645\u062c\u0627\u0632 \u0627\u0646\u062c\u0627\u0645 \u0639\u0628\u0627\u062f\u062a (\u0631\u0648\u0632\u0627\u0646\u0647):");

            ActivityD2WorshipDoingBinding binding10 = activity.bi;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            binding10.txRemainingLabel.setText("\u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 (\u0627\u0645\u0631\u0648\u0632):");

            ActivityD2WorshipDoingBinding bindingDuration = activity.bi;
            if (bindingDuration == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            // Only types 1, 2 and 4 reach this line, so one of those three texts is always chosen.
            bindingDuration.txDurationLabel.setText(worshipType == 1 ? "\u0645\u062f\u062a \u062e\u0648\u0627\u0646\u062f\u0646 \u0647\u0631 \u0646\u0645\u0627\u0632 \u06cc\u0648\u0645\u06cc\u0647:" : worshipType == 2 ? "\u0645\u062f\u062a \u062e\u0648\u0627\u0646\u062f\u0646 \u0647\u0631 \u0646\u0645\u0627\u0632 \u0622\u06cc\u0627\u062a:" : worshipType == 4 ? "\u0645\u062f\u062a \u062a\u0644\u0627\u0648\u062a \u0647\u0631 \u062c\u0632\u0621:" : "");

            ActivityD2WorshipDoingBinding binding11 = activity.bi;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            // allowed and remaining pass through WorshipDo.formatRemainingTime. duration, further
            // down, is shown as a plain number with a fixed suffix.
            binding11.txAllowed.setText(WorshipDo.formatRemainingTime(holder.allowed));

            ActivityD2WorshipDoingBinding binding12 = activity.bi;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            binding12.txRemaining.setText(WorshipDo.formatRemainingTime(holder.remaining));

            ActivityD2WorshipDoingBinding binding13 = activity.bi;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            binding13.txDuration.setText(holder.duration + " \u062f\u0642\u06cc\u0642\u0647");
        } else if (worshipType == 3) {
            ActivityD2WorshipDoingBinding binding8 = activity.bi;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            // For type 3 the allowed value is a fixed text, not something taken from holder, and
            // no duration field is written. Any type outside 1 to 4 skips both branches, so only
            // the progress views below change.
            binding8.txAllowedLabel.setText("\u062a\u0639\u062f\u0627\u062f \u0645\u062c\u0627\u0632 \u062b\u0628\u062a \u0631\u0648\u0632\u0647 (\u0631\u0648\u0632\u0627\u0646\u0647):");

            ActivityD2WorshipDoingBinding binding9 = activity.bi;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            binding9.txRemainingLabel.setText("\u062a\u0639\u062f\u0627\u062f \u0628\u0627\u0642\u06cc\u0645\u0627\u0646\u062f\u0647 \u062b\u0628\u062a \u0631\u0648\u0632\u0647 (\u0627\u0645\u0631\u0648\u0632):");

            ActivityD2WorshipDoingBinding binding10 = activity.bi;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            binding10.txAllowed.setText("1 \u0645\u0631\u062a\u0628\u0647");

            ActivityD2WorshipDoingBinding binding11 = activity.bi;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            }
            binding11.txRemaining.setText(holder.remaining + " \u0645\u0631\u062a\u0628\u0647");
        }

        // 6 dp in pixels. At density 2.0 it comes to 12 px.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, activity.getResources().getDisplayMetrics());

        ActivityD2WorshipDoingBinding binding16 = activity.bi;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        TextView txProgress = binding16.txProgress;
        Intrinsics.checkNotNullExpressionValue(txProgress, "bi.txProgress");
        ActivityD2WorshipDoingBinding binding17 = activity.bi;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }

        // The bar width is the background's current width minus the margin, for example 312 - 12 =
        // 300 px.
        double width = binding17.progressBack.getWidth() - margin;
        double done = holder.countDone;
        // This is the width left for the unfinished part. With countDone 3 and total 12 it is (1 -
        // 0.25) * 300 = 225 px. done is a double, so the division is not truncated.
        Integer targetWidth = (int) ((1 - done / holder.total) * width);
        ResizeViewRunnable resizeViewRunnable = new ResizeViewRunnable(txProgress, targetWidth, 500L);
        // Posted on the main looper to run 100 ms later. ResizeViewRunnable gets the view, the
        // target width and 500L.
        new Handler(Looper.getMainLooper()).postDelayed(resizeViewRunnable, 100L);

        ActivityD2WorshipDoingBinding binding18 = activity.bi;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(binding18.progress, "bi.progress");
        // countDone is taken as a float first, so 3 of 12 gives 25 instead of the 0 that integer
        // division would give.
        float doneFloat = holder.countDone;
        // The share of items done, as a whole percent, is set with animation turned on.
        binding18.progress.animateProgress((int) (doneFloat / holder.total * 100), true);
    }

    private void runZarfiyat() {
        WorshipZarfiyatSetter activity = (WorshipZarfiyatSetter) target;
        FontUtils timing = (FontUtils) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        AppCompatSeekBar seekFirst = activity.getBinding().seekFirst;
        timing.getClass();
        // Each seek bar holds an offset from its minimum. A window of 90 with baseMinutes 30 puts
        // the bar at 60, while the label shows the full 90 through formatTime.
        seekFirst.setProgress(timing.window - activity.baseMinutes);
        activity.getBinding().txFirst.setText(WorshipZarfiyatSetter.formatTime(timing.window));

        // The other three bars subtract minutesStep1, minutesStep2 and minutesStep3 the same way.
        // Their labels show the raw minutes followed by a fixed suffix.
        activity.getBinding().seekSecond.setProgress(timing.namazRooz - activity.minutesStep1);
        activity.getBinding().txSecond.setText(timing.namazRooz + " \u062f\u0642\u06cc\u0642\u0647");

        activity.getBinding().seekThird.setProgress(timing.namazAyat - activity.minutesStep2);
        activity.getBinding().txThird.setText(timing.namazAyat + " \u062f\u0642\u06cc\u0642\u0647");

        activity.getBinding().seekFourth.setProgress(timing.quran - activity.minutesStep3);
        activity.getBinding().txFourth.setText(timing.quran + " \u062f\u0642\u06cc\u0642\u0647");
    }

    private void runImporter() {
        Object[] args = (Object[]) target;
        PayImporter activity = (PayImporter) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Switches on the text of args[0], and a reply that matches no case shows nothing. Both
        // date failures shake txDate with R.anim.shake before the error toast.
        switch (args[0].toString()) {
            case "dateNotValid": {
                View txDate = activity.bi.txDate;
                Animation animation = AnimationUtils.loadAnimation(txDate.getContext(), R.anim.shake);
                txDate.startAnimation(animation);
                AppToast.showError(activity, "\u062a\u0627\u0631\u06cc\u062e \u0648\u0627\u0631\u062f \u0634\u062f\u0647\u060c \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a", Toast.LENGTH_SHORT).show();
                break;
            }
            case "dateIsBiggerFromNowDate": {
                View txDate = activity.bi.txDate;
                Animation animation = AnimationUtils.loadAnimation(txDate.getContext(), R.anim.shake);
                txDate.startAnimation(animation);
                AppToast.showError(activity, "\u062a\u0627\u0631\u06cc\u062e \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0622\u06cc\u0646\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
                break;
            }
            // A time failure only shows a toast. No view is shaken for it.
            case "timeIsBiggerFromNow":
                AppToast.showError(activity, "\u0632\u0645\u0627\u0646 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0631\u0628\u0648\u0637 \u0628\u0647 \u0622\u06cc\u0646\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
                break;
            case "isExistPayCode":
                // For a repeated pay code, field t2 gets an error text and is shaken before the
                // toast.
                ViewUtilsKt.showLayoutError(activity.bi.t2, "\u062a\u06a9\u0631\u0627\u0631\u06cc");
                ViewUtilsKt.shakeView(activity.bi.t2);
                AppToast.showError(activity, "\u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u0628\u0627 \u0647\u0645\u06cc\u0646 \u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0627\u0632 \u0642\u0628\u0644 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
                break;
            case "isSuccess":
                // On success the keyboard is hidden and panDarken goes through
                // fadeViewWithDuration with false and 200 ms. The screen stays open.
                MainBaseActivity.hideKeyboard();
                ViewUtilsKt.fadeViewWithDuration(activity.bi.panDarken, false, 200L);
                AppToast.showSuccess(activity, "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT).show();
                break;
            case "notSuccess":
                AppToast.showError(activity, "\u0646\u0627\u0645\u0648\u0641\u0642. \u0628\u0639\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u0626\u06cc\u062f", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void runAcceptor() {
        Object[] args = (Object[]) target;
        PayAcceptor activity = (PayAcceptor) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The screen closes only when args[0] reads as "true". Any other value leaves it open and
        // shows no message.
        if (Boolean.parseBoolean(args[0].toString())) {
            activity.finish();
        }
    }

    private void runCreator() {
        Activity activity = (WorshipCreator) target;
        Object[] args = (Object[]) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // args[0] is concatenated into the message, so a null element shows as the text null.
        AppToast.showSuccess(activity, "\u0645\u0648\u0641\u0642: \u0639\u0628\u0627\u062f\u062a \u0628\u0627 \u06a9\u062f " + args[0] + " \u0627\u06cc\u062c\u0627\u062f \u0634\u062f", Toast.LENGTH_SHORT).show();
        // finish() comes after show(), so the toast is queued before the screen closes.
        activity.finish();
    }

    private void runAmvat() {
        Object[] command = (Object[]) target;
        AddAmvatActivity activity = (AddAmvatActivity) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Matches the text of command[0] exactly and with letter case. Success and EffectLess both
        // just close the screen, and an unknown value does nothing.
        switch (command[0].toString()) {
            case "Success":
                activity.finish();
                break;
            case "ExistForOtherUser":
                // All three inputs get a "*" error and the screen stays open, so the entry can be
                // changed.
                activity.getBinding().inputThird.setError("*");
                activity.getBinding().inputSecond.setError("*");
                activity.getBinding().inputFirst.setError("*");

                AppToast.showError(activity, "\u0627\u06cc\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0631\u0627\u06cc \u0641\u0631\u062f \u062f\u06cc\u06af\u0631\u06cc \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
                break;
            case "hasItemWorship":
                // Shows an error and keeps the screen open. No field is marked.
                AppToast.showError(activity, "\u0646\u0627\u0645\u0648\u0641\u0642. \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u06a9\u0647 \u0639\u0628\u0627\u062f\u062a\u06cc \u0628\u0631\u0627\u06cc \u0645\u06cc\u062a \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                break;
            case "EffectLess":
                activity.finish();
                break;
        }
    }

    private void runMembers() {
        MembersActive activity = (MembersActive) target;
        AccountItem item = (AccountItem) payload;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Throws if the binding root is null, before the snackbar needs it as its anchor.
        Intrinsics.checkNotNullExpressionValue(activity.getBinding().root, "bi.root");
        // The message is # + firstName + space + lastName + #, then fixed text, the name from
        // TextFormats.accountTypeName, and more fixed text. For first name A and last name B it
        // starts #A B#.
        StringBuilder builder = new StringBuilder("#");
        item.getClass();
        StringBuilder builder1 = builder.append(item.firstName).append(' ');
        item.getClass();
        builder1.append(item.lastName).append("# \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 ");
        builder1.append(TextFormats.accountTypeName(item.accountType)).append(" \u0628\u0647 \u0627\u0639\u0636\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f");
        // Shown for 3000 ms on the screen's root view.
        SnackbarHelper.showSnackbar(activity.getBinding().root, builder1.toString(), 3000).show();
    }

    private void runActive() {
        MembersActive activity = (MembersActive) target;
        MembersActive.MembersAdapter.MemberViewHolder holder = (MembersActive.MembersAdapter.MemberViewHolder) payload;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        RecyclerView.Adapter adapter = activity.adapter;
        // adapter must already be set. When it is null, throwUninitializedPropertyAccessException
        // throws.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // After the whole list is refreshed, a ReenableOrRefreshStep built with 9 and the
            // holder runs on mainHandler 200 ms later.
            MainBaseActivity.mainHandler.postDelayed(new androidx.activity.ReenableOrRefreshStep(9, holder), 200L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    private void runEditor() {
        AccountEditor editor = (AccountEditor) target;
        Mediator account = (Mediator) payload;

        Intrinsics.checkNotNullParameter(editor, "this$0");

        TextInputLayout t6 = editor.getBinding().t6;
        // getEditText() may return null. Each field is filled only when its layout has an edit
        // text, so a missing one is skipped without error.
        TextView bankNameEdit = t6.getEditText();
        if (bankNameEdit != null) {
            account.getClass();
            bankNameEdit.setText(account.bankName);
        }

        TextInputLayout t4 = editor.getBinding().t4;
        TextView lastNameEdit = t4.getEditText();
        if (lastNameEdit != null) {
            account.getClass();
            lastNameEdit.setText(account.lastName);
        }

        TextInputLayout t5 = editor.getBinding().t5;
        TextView ownerEdit = t5.getEditText();
        if (ownerEdit != null) {
            account.getClass();
            ownerEdit.setText(account.accountOwner);
        }

        TextInputLayout t3 = editor.getBinding().t3;
        TextView firstNameEdit = t3.getEditText();
        if (firstNameEdit != null) {
            account.getClass();
            firstNameEdit.setText(account.firstName);
        }

        TextInputLayout t2 = editor.getBinding().t2;
        TextView passwordEdit = t2.getEditText();
        if (passwordEdit != null) {
            account.getClass();
            passwordEdit.setText(account.password);
        }

        // Null check on account before the direct field reads below, which have no edit-text
        // guard.
        account.getClass();

        // Intrinsics.areEqual is null-safe. gender "1" checks rb1 and "2" checks rb2; null or any
        // other value leaves both buttons as they were.
        if (Intrinsics.areEqual(account.gender, "1")) {
            editor.getBinding().rb1.setChecked(true);
        } else if (Intrinsics.areEqual(account.gender, "2")) {
            editor.getBinding().rb2.setChecked(true);
        }

        // active follows the same rule with rb3 and rb4.
        if (Intrinsics.areEqual(account.active, "1")) {
            editor.getBinding().rb3.setChecked(true);
        } else if (Intrinsics.areEqual(account.active, "2")) {
            editor.getBinding().rb4.setChecked(true);
        }

        // cart and shaba are set straight on their fields, without the getEditText step.
        editor.getBinding().edtCart.setText(account.cart);
        editor.getBinding().edtShaba.setText(account.shaba);
    }

    private void runAdmins() {
        AdminsMenu menu = (AdminsMenu) target;
        AttrIds report = (AttrIds) payload;

        Intrinsics.checkNotNullParameter(menu, "this$0");

        // The pull-to-refresh indicator is stopped first, so it clears even if a later line
        // throws.
        menu.getBinding().swipeRefresh.setRefreshing(false);

        ActivityC1AdminsBinding binding = menu.getBinding();
        report.getClass();
        // Each count is shown as the number plus a fixed suffix. The online counts below are also
        // wrapped in parentheses.
        binding.txMembers.setText(report.admins + " \u0646\u0641\u0631");

        menu.getBinding().txMembersOnline.setText("( " + report.adminsOnline + " \u0646\u0641\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646 )");

        menu.getBinding().txOperators.setText(report.operators + " \u0646\u0641\u0631");

        menu.getBinding().txOperatorsOnline.setText("( " + report.operatorsOnline + " \u0646\u0641\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646 )");

        menu.getBinding().txPeople.setText(report.amvat + " \u0646\u0641\u0631");

        menu.getBinding().txItems.setText(report.pays + " \u0645\u0648\u0631\u062f");

        // sandogh is turned into a string and grouped by formatDigitStringWithSeparators before
        // the currency suffix is appended.
        menu.getBinding().txAmount.setText(ViewUtilsKt.formatDigitStringWithSeparators(String.valueOf(report.sandogh)).concat("   \u062a\u0648\u0645\u0627\u0646"));
    }

    private void runMenu() {
        MenuView.MenuBuilder builder = (MenuView.MenuBuilder) target;
        View view = (View) payload;

        Intrinsics.checkNotNullParameter(builder, "this$0");
        MenuView.ItemSelectListener listener = builder.itemListener;
        // Nothing happens without a listener. With one, the view's tag, which must be non-null, is
        // passed along with the menu's tag list; a null list throws in checkNotNull.
        if (listener != null) {
            String tag = view.getTag().toString();
            ArrayList<String> arrayList = builder.menu.tags;
            Intrinsics.checkNotNull(arrayList);
            listener.onSelect(tag, arrayList);
        }
    }

    private void runClient() {
        // This kind does no this$0 check. args[0] is the args and args[1] its argument,
        // where one is used.
        Object[] args = (Object[]) target;
        Socket socket = (Socket) payload;

        // Switches on the text of args[0]. Events that match no case are ignored.
        switch (args[0].toString()) {
            case "PayRequest":
                // The toast needs SocketClient.context. With no context the event is dropped
                // silently and args[1] is never read.
                if (SocketClient.context != null) {
                    String requestNumber = args[1].toString();
                    Context context = SocketClient.context;
                    Intrinsics.checkNotNull(context);
                    AppToast.showSuccess(context, "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0633\u0648\u06cc\u0647 \u0634\u0645\u0627 \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 " + requestNumber + "\u060c \u062a\u0648\u0633\u0637 \u0645\u062f\u06cc\u0631 \u0627\u0631\u0634\u062f \u067e\u0631\u062f\u0627\u062e\u062a \u06af\u0631\u062f\u06cc\u062f", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case "ActivatorCode":
                // The code is stored in MainBaseActivity.activationCode even when there is no
                // context to show it.
                String code = args[1].toString();
                Intrinsics.checkNotNullParameter(code, "<set-?>");
                MainBaseActivity.activationCode = code;

                Context context = SocketClient.context;
                if (context != null) {
                    AppToast.showInfo(context, MainBaseActivity.activationCode, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case "changeAccountType":
                AppToast.showSuccess(MainBaseActivity.ActivityHelper.getActivity(), "\u0639\u0636\u0648\u06cc\u062a \u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u0645\u062f\u06cc\u0631 \u0627\u0631\u0634\u062f\u060c \u062a\u063a\u06cc\u06cc\u0631 \u06cc\u0627\u0641\u062a", Toast.LENGTH_SHORT).show();
                // off() with no arguments removes every listener from the socket, and this happens
                // before the task stack is finished.
                socket.off();
                MainBaseActivity.ActivityHelper.getActivity().finishAffinity();

                ContextInitializer restart = new ContextInitializer();
                // ContextInitializer runs on mainHandler 2000 ms after all activities are
                // finished.
                MainBaseActivity.mainHandler.postDelayed(restart, 2000L);
                return;
            case "changeActiveState":
                socket.getClass();
                // ApiClientTask gets the socket and runs through TaskRunner. The task stack is
                // then closed and MainActivity is started from the same activity reference.
                TaskRunner.run(new ApiClientTask(socket));
                MainBaseActivity.ActivityHelper.getActivity().finishAffinity();
                Activity activity = MainBaseActivity.ActivityHelper.getActivity();
                Intent intent = new Intent(MainBaseActivity.ActivityHelper.getActivity(), MainActivity.class);
                activity.startActivity(intent);
                return;
            case "Eject":
                // Sets the stored mobile value to an empty string with apply() before the process
                // ends.
                MainBaseActivity.ActivityHelper.getPreferences().edit().putString("mobile", "").apply();
                socket.getClass();
                TaskRunner.run(new ApiClientTask(socket));
                MainBaseActivity.ActivityHelper.getActivity().finishAffinity();
                // System.exit(0) ends the process. The throw below it only runs if exit returns
                // normally, which it does not.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    private void runDate() {
        DateFormatTextWatcher formatter = (DateFormatTextWatcher) target;
        String pattern = (String) payload;

        TextInputLayout layout = formatter.textInputLayout;
        // The error has three lines: the invalid-format text, the format-use text with the pattern
        // inserted, and an example built from today's date.
        String errorMessage = layout.getContext().getString(R.string.mtrl_picker_invalid_format);
        // Spaces in the pattern become char 160, a non-breaking space, so the line does not wrap
        // inside the pattern.
        String usedFormat = String.format(layout.getContext().getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', (char) 160));
        String exampleFormat = layout.getContext().getString(R.string.mtrl_picker_invalid_format_example);
        // Today's date from UtcDates.getTodayCalendar is formatted with the watcher's own
        // dateFormat, and its spaces are replaced the same way.
        Object[] args = {formatter.dateFormat.format(new Date(UtcDates.getTodayCalendar().getTimeInMillis())).replace(' ', (char) 160)};
        String example = String.format(exampleFormat, args);
        layout.setError(errorMessage + '\n' + usedFormat + '\n' + example);

        // formatter is cast to SingleDateTextWatcher, so any other DateFormatTextWatcher throws
        // ClassCastException here.
        SingleDateTextWatcher watcher = (SingleDateTextWatcher) formatter;
        // The results of getError() and getClass() are unused. These calls only touch the objects,
        // and the getClass() call throws if selector is null.
        watcher.dateTextInput.getError();
        watcher.selector.getClass();
        // Last, the listener is told that the selection is incomplete, after the error text is
        // already set.
        watcher.listener.onIncompleteSelectionChanged();
    }

}
