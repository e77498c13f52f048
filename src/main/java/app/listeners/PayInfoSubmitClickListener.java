/*
 * Validates and submits the pay-entry form of PayImporter, or closes its overlay, depending on the
 * kind fixed at construction. Submission checks, in order, the amount field, the code field, the
 * chosen date, the chosen time and finally the amount against importer.remained. It stops at the
 * first failure with a shake, an error toast and, for the two fields, a focus change. Only when
 * every check passes are the values read again from the binding and sent as one insertPayInfo
 * event, together with the user's mobile and full name held statically in MainBaseActivity.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.keyboard.ViewUtilsKt;
import app.socket.SocketClient;
import app.ui.toast.AppToast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

import databinding.ActivityC4PayImporterBinding;

/**
 * Click listeners for [PayImporter]. {@link #kind} selects the branch:
 *   0 -> validate the form and submit pay info over the socket.
 *   other -> hide the keyboard and fade the darkening panel out.
 */
public final class PayInfoSubmitClickListener implements View.OnClickListener {

	public final int kind;
	public final PayImporter importer;

	public PayInfoSubmitClickListener(PayImporter importer, int kind) {
		this.importer = importer;
		this.kind = kind;
	}

	@Override
	public void onClick(View it) {
		PayImporter importer = this.importer;
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNullParameter(importer, "this$0");
				ActivityC4PayImporterBinding binding;
				String message;
				// success is reused twice: first as an is-empty flag for the field just tested (1
				// means empty), then as the pass flag that gates the emit at the end.
				int success;
		        View shakeTarget;
				// The text is trimmed first, so a field holding only spaces counts as empty.
				if (StringsKt.trim(String.valueOf(importer.bi.edtMablagh.getText())).toString().length() == 0) {
				    success = 1;
				} else {
					success = 0;
				}
				// An empty amount stops here; success is reset to 0 so the send block below is
				// skipped.
				if (success != 0) {
					importer.bi.edtMablagh.requestFocus();
					binding = importer.bi;
					shakeTarget = binding.edtMablagh;
					Intrinsics.checkNotNullExpressionValue(shakeTarget, "bi.edtMablagh");
                    Animation shake = AnimationUtils.loadAnimation(shakeTarget.getContext(), R.anim.shake);
					   Intrinsics.checkNotNullExpressionValue(shake, "loadAnimation(view.context, R.anim.shake)");
                     shakeTarget.startAnimation(shake);
					message = "مبلغ را وارد نمائید";
					AppToast.showError(importer, message, 0).show();
					success = 0;
				} else {
					// Reached only with a non-empty amount, so one click reports at most one
					// problem.
					if (StringsKt.trim(String.valueOf(importer.bi.edtCode.getText())).toString().length() == 0) {
					    success = 1;
					} else {
						success = 0;
					}
					if (success != 0) {
						importer.bi.edtCode.requestFocus();
						binding = importer.bi;
						// Throws UninitializedPropertyAccessException when bi has not been
						// assigned yet; the same guard recurs before each later binding read.
						if (binding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("bi");
							throw null;
						}
						shakeTarget = binding.edtCode;
					 Intrinsics.checkNotNullExpressionValue(shakeTarget, "bi.edtCode");
                    Animation shake = AnimationUtils.loadAnimation(shakeTarget.getContext(), R.anim.shake);
					   Intrinsics.checkNotNullExpressionValue(shake, "loadAnimation(view.context, R.anim.shake)");
                     shakeTarget.startAnimation(shake);
						message = "شماره پیگیری را وارد نمائید";
						AppToast.showError(importer, message, 0).show();
						success = 0;
					} else {
						
						// The date and time failures leave success at the 0 set by the code check,
						// and that is what keeps the send block from running.
						if (Intrinsics.areEqual(importer.selectedDate, "")) {
							binding = importer.bi;
							if (binding == null) {
								Intrinsics.throwUninitializedPropertyAccessException("bi");
								throw null;
							}
							shakeTarget = binding.btnDate;
						 Intrinsics.checkNotNullExpressionValue(shakeTarget, "bi.btnDate");
                    Animation shake = AnimationUtils.loadAnimation(shakeTarget.getContext(), R.anim.shake);
					   Intrinsics.checkNotNullExpressionValue(shake, "loadAnimation(view.context, R.anim.shake)");
                     shakeTarget.startAnimation(shake);
							message = "تاریخ را انتخاب نمائید";
							AppToast.showError(importer, message, 0).show();
						} else {
							if (Intrinsics.areEqual(importer.selectedTime, "")) {
								binding = importer.bi;
								if (binding == null) {
									Intrinsics.throwUninitializedPropertyAccessException("bi");
									throw null;
								}
								shakeTarget = binding.btnTime;
						  		Intrinsics.checkNotNullExpressionValue(shakeTarget, "bi.btnTime");
                    Animation shake = AnimationUtils.loadAnimation(shakeTarget.getContext(), R.anim.shake);
					   Intrinsics.checkNotNullExpressionValue(shake, "loadAnimation(view.context, R.anim.shake)");
                     shakeTarget.startAnimation(shake);
								message = "زمان را انتخاب نمائید";
								AppToast.showError(importer, message, 0).show();
							} else {
									binding = importer.bi;
								if (binding == null) {
									Intrinsics.throwUninitializedPropertyAccessException("bi");
									throw null;
								}
								TextInputEditText amountField = binding.edtMablagh;
								 Intrinsics.checkNotNullExpressionValue(amountField, "bi.edtMablagh");

							     // Only a parsed amount within the remaining sum reaches success = 1.
							     long enteredPrice = Long.parseLong(ViewUtilsKt.getDigitsFromText(amountField)); 
							   // an amount above the remaining sum is rejected with the invoice-total message
							   if(enteredPrice > importer.remained ){
							   // Equal amounts pass because the test is strictly greater: with
							   // remained 500000, an entry of 500000 is sent, while 500001 lands
							   // here.
							   importer.bi.edtMablagh.requestFocus();
								amountField = importer.bi.edtMablagh;
							    ViewUtilsKt.shakeView(amountField);
                                message = "جمع آیتم های پرداخت، نباید از جمع صورتحساب بیشتر باشد";
                                 AppToast.showError(importer, message, 0).show();
                                  success = 0;
						        } else {
								  success = 1;
							   }
							}
						}
					}
				}
				// Seven positional values in fixed order: worshipCode, amount digits, code text,
				// date, time, then user mobile and full name.
				if (success != 0) {
					io.socket.client.Socket socket = SocketClient.socket;
					Object[] args = new Object[7];
					args[0] = importer.worshipCode;
					binding = importer.bi;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("bi");
						throw null;
					}
					AppCompatEditText amountEdit = binding.edtMablagh;
					Intrinsics.checkNotNullExpressionValue(amountEdit, "bi.edtMablagh");
					String amountText = amountEdit.getText().toString();
					Pattern pattern = Pattern.compile("[^0-9]");
					Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
					Intrinsics.checkNotNullParameter(amountText, "input");
					// Drops every non-digit, so a formatted entry such as 1,250,000 goes out as
					// the string 1250000.
					amountText = pattern.matcher(amountText).replaceAll("");
					Intrinsics.checkNotNullExpressionValue(amountText, "nativePattern.matcher(in…).replaceAll(replacement)");
					args[1] = amountText;
					binding = importer.bi;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("bi");
						throw null;
					}
					// The code is sent as typed; only its emptiness check used the trimmed text.
					args[2] = String.valueOf(binding.edtCode.getText());
					args[3] = importer.selectedDate;
					args[4] = importer.selectedTime;
					args[5] = MainBaseActivity.userMobile;
					args[6] = MainBaseActivity.userFullName;
					 socket.emit("insertPayInfo", args);
				}
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(importer, "this$0");
				MainBaseActivity.hideKeyboard();
				ActivityC4PayImporterBinding binding = importer.bi;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bi");
					throw null;
				}
				ConstraintLayout panDarken = binding.panDarken;
				Intrinsics.checkNotNullExpressionValue(panDarken, "bi.panDarken");
				   // Only the panel's visibility changes here; the form fields, selectedDate and
				   // selectedTime keep their values.
				   ViewUtilsKt.fadeViewWithDuration(panDarken, false, 200L);
				return;
			}
		}
	}
}
