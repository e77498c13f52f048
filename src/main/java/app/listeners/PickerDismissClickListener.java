package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter;
import com.google.android.material.snackbar.Snackbar;

import ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker;
import ir.erfandm.persiandatepicker.timepicker.MaterialTimePicker;

/**
 * Click listeners for [PayImporter], [PaysInfoImporter] and a snackbar
 * action. {@link #kind} selects the branch:
 *   0 -> hide the keyboard and show [timePicker].
 *   1 -> pick date: hide the keyboard, disable btnSubmit and show
 *        [datePicker].
 *   other -> snackbar action: run the listener, then notify the snackbar.
 */
public final class PickerDismissClickListener implements View.OnClickListener {

	public final int kind;
	public final Object host;
	public final Object target;

	public PickerDismissClickListener(Object host, int kind, Object target) {
		this.kind = kind;
		this.host = host;
		this.target = target;
	}

	@Override
	public void onClick(View it) {
		switch (kind) {
			case 0: {
				// host must be a PayImporter and target a time picker here, or the casts throw.
				PayImporter importer = (PayImporter) host;
				MaterialTimePicker timePicker =
						(MaterialTimePicker) target;
				Intrinsics.checkNotNullParameter(importer, "this$0");
				Intrinsics.checkNotNullParameter(timePicker, "$timePicker");
				MainBaseActivity.hideKeyboard();
				try {
					timePicker.show(importer.getSupportFragmentManager(), null);
					// The runnable is posted only after the picker is shown. If showing throws, it
					// is never posted.
					MainBaseActivity.mainHandler
							.postDelayed(new androidx.activity.FinishOrSwitchOffStep(5, timePicker), 100L);
				} catch (Exception unused) {
					// ignore
				}
				return;
			}
			case 1: {
				// In this branch host is a PaysInfoImporter and target a MaterialDatePicker.
				PaysInfoImporter importer = (PaysInfoImporter) host;
				MaterialDatePicker datePicker = (MaterialDatePicker) target;
				Intrinsics.checkNotNullParameter(importer, "this$0");
				Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
				MainBaseActivity.hideKeyboard();
				try {
					// btnSubmit is disabled and the 2000 ms runnable is posted before the picker
					// is shown. If showing throws, both have already happened.
					importer.getBinding().btnSubmit.setEnabled(false);
					MainBaseActivity.mainHandler
							.postDelayed(new androidx.activity.FinishOrSwitchOffStep(10, importer),
									2000L);
					datePicker.show(importer.getSupportFragmentManager(), null);
				} catch (Exception unused) {
					// ignore
				}
				return;
			}
			default: {
				Snackbar snackbar = (Snackbar) host;
				View.OnClickListener listener =
						(View.OnClickListener) target;
				// getClass() throws NullPointerException on a null snackbar before the listener
				// runs.
				snackbar.getClass();
				listener.onClick(it);
				 // The listener runs first and the snackbar is notified afterwards, so a throwing
				 // listener skips b(1).
				 snackbar.dismiss();
				 return;
			}
		}
	}
}
