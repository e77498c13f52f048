package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter;

import ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker;
import ir.erfandm.persiandatepicker.timepicker.MaterialTimePicker;

import databinding.ActivityC4PayImporterBinding;
import databinding.ActivityF3PaysInfoImporterBinding;

/**
 * Click listeners for [PayImporter] and [PaysInfoImporter]. {@link #kind} selects the branch:
 *   0 -> pick date: hide the keyboard, disable the date button and show
 *        the date picker.
 *   other -> pick time: apply the selected time parts to the importer fields
 *        and the display text.
 */
public final class TimeSetClickListener implements View.OnClickListener {

	public final int kind;
	public final Object host;
	public final Object pickerDialog;

	public TimeSetClickListener(Object host, int kind, Object pickerDialog) {
		this.kind = kind;
		this.host = host;
		this.pickerDialog = pickerDialog;
	}

	@Override
	public void onClick(View it) {
		switch (kind) {
			// host must be a PayImporter and pickerDialog a MaterialDatePicker in this branch, or the casts throw
			// ClassCastException.
			case 0: {
				PayImporter importer = (PayImporter) host;
				MaterialDatePicker datePicker = (MaterialDatePicker) pickerDialog;
				Intrinsics.checkNotNullParameter(importer, "this$0");
				Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
				MainBaseActivity.hideKeyboard();
				// Any exception here is swallowed, so a failed show leaves the click with no
				// visible effect.
				try {
					ActivityC4PayImporterBinding binding = importer.bi;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("bi");
						throw null;
					}
					// The date button is disabled before the picker opens. A runnable holding the
					// importer is posted to run 2000 ms later.
					binding.btnDate.setEnabled(false);
					MainBaseActivity.mainHandler
							.postDelayed(new androidx.activity.ReenableOrRefreshStep(11, importer),
									2000L);
					datePicker.show(importer.getSupportFragmentManager(), null);
				} catch (Exception unused) {
					// ignore
				}
				return;
			}
			// Roles swap in this branch: host is the time picker and pickerDialog is the
			// PaysInfoImporter.
			default: {
				MaterialTimePicker timePicker =
						(MaterialTimePicker) host;
				PaysInfoImporter importer = (PaysInfoImporter) pickerDialog;
				Intrinsics.checkNotNullParameter(timePicker, "$timePicker");
				Intrinsics.checkNotNullParameter(importer, "this$0");
				// Same padding as the PayImporter time handler, e.g. hour 24 becomes "00".
				String part = String.valueOf(timePicker.getHour() % 24);//24 hour mode
				if (part.length() == 1) {
					part = "0" + part;
				}
				String hour = part;
				part = String.valueOf(timePicker.getMinute());
				if (part.length() == 1) {
					part = "0" + part;
				}
				String minute = part;
				importer.selectedTime = hour + ":" + minute;
				ActivityF3PaysInfoImporterBinding binding = importer.getBinding();
				// Unlike the PayImporter label, this text has no spaces around the colon.
				part = hour + ":" + minute;
				binding.tvTime.setText(part);
				return;
			}
		}
	}
}
