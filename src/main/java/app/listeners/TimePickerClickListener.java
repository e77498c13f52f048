/*
 * Copies the picker's hour and minute into the pay importer when clicked, storing them in
 * selectedTime and showing them in tvTime.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ir.erfandm.persiandatepicker.timepicker.MaterialTimePicker;

import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;

import databinding.ActivityC4PayImporterBinding;

public final class TimePickerClickListener implements View.OnClickListener {
    public final PayImporter importer;
public final MaterialTimePicker timePicker;
    public TimePickerClickListener(MaterialTimePicker timePicker, PayImporter importer) {
        this.timePicker = timePicker;
        this.importer = importer;
    }
@Override
public void onClick(View it) {

     
        MaterialTimePicker picker = this.timePicker;
        Intrinsics.checkNotNullParameter(picker, "$timePicker");
        PayImporter owner = this.importer;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Single digits get a leading zero: hour 7 and minute 5 give 07:05 in selectedTime and 07
        // : 05 on screen, and % 24 turns an hour of 24 into 00.
        String part = String.valueOf(picker.getHour() % 24);//24 hour mode
        if (part.length() == 1) {
           part = "0" + part;
        }
String hour = part;
        part = String.valueOf(picker.getMinute());
        if (part.length() == 1) {
            part = "0" + part;
        }
String minute = part;
        owner.selectedTime = hour + ":" + minute;
        ActivityC4PayImporterBinding binding = owner.bi;
        // Throws if bi has not been assigned yet, but selectedTime has already been set by then.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        part = hour + " : " + minute;
        binding.tvTime.setText(part);
    }
}
