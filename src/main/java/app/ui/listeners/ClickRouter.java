/*
 * Routes every button or item click in the app through one listener: the integer action picks a
 * handler, and target is cast to the screen, view holder or helper object that handler works on.
 * Most handlers validate form input, show a field error or shake and toast on the first failure,
 * and otherwise emit a named event on the shared SocketClient.socket. Others start activities,
 * copy text to the clipboard, open the SMS app or toggle views. Several handlers read or write the
 * static user mobile, full name and activation code held on MainBaseActivity, so they depend on
 * those being set earlier in the session. The target passed to the constructor must match the type
 * its action expects, or the cast fails with ClassCastException when the view is clicked.
 */
package app.ui.listeners;

import app.socket.SocketClient;
import app.socket.FontUtils;
import io.socket.client.Socket;
import app.keyboard.AppUtilsKt;
import app.keyboard.ViewUtilsKt;
import app.layout.compat.AppActivity;
import app.ui.toast.AppToast;
import app.ui.widget.AlertView;
import app.ui.widget.ChatSelectorView;
import app.ui.widget.MenuView;
import access.AdminPermissions;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.SignUp2;
import com.tornevo.somos.activity.b_signup.WaitingActivity;
import com.tornevo.somos.activity.c_admins.c2_member.AccountTypeChanger;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.c_admins.c3_amvat.AddAmvatActivity;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoingSubItems;
import com.tornevo.somos.activity.c_admins.c6_worship_zarfiyat_setter.WorshipZarfiyatSetter;
import com.tornevo.somos.activity.d_operators.d2_worship_do.WorshipDo;
import com.tornevo.somos.activity.e_com.e3_senior_setting.SeniorSetting;
import com.tornevo.somos.activity.f_mali.f1_menu_mali.MenuMali;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysMontazer;
import com.tornevo.somos.activity.f_mali.f5_payed_to_sandogh.PayedSandogh;
import com.tornevo.somos.x_delete.SignUp3Delete;

import spans.MessageBuilder;

import kotlin.text.StringsKt;

import java.util.Objects;
import java.util.regex.Pattern;

import databinding.ActivityE3SeniorSettingBinding;

/**
 * One instance is built per clicked view with a fixed action and target, so a single class can
 * serve listeners on many unrelated screens without one listener class per screen.
 */
public final class ClickRouter implements View.OnClickListener {
	/**
	 * Codes 0 to 3 and 5 to 20 have their own branches; any other value, including 4, falls to the
	 * default branch, which handles the password toggle icon.
	 */
	public final int action;
	/**
	 * Whatever object the chosen branch casts and operates on; it is kept for the life of the
	 * listener.
	 */
	public final Object target;

	@Override
	public final void onClick(View view) {
		// The action code selects which screen's handler this listener was created for.
		switch (action) {
			// Checks the signup verification code. It is rejected when shorter than 5 characters
			// or not equal to the static activation code, so "1234" fails on length alone and
			// never reaches the comparison.
			case 0: {
				SignUp2 activity = (SignUp2) target;
				EditText editText = activity.getBinding().textInputCode.getEditText();
				String enteredCode = editText.getText().toString();
				if (enteredCode.length() < 5 || !Objects.equals(enteredCode, MainBaseActivity.activationCode)) {
					TextView inputText = activity.getBinding().textInputCode.getEditText();
					if (inputText != null) {
						// Clears the wrong entry so the user types the code again from scratch.
						inputText.setText("");
					}
					editText = activity.getBinding().textInputCode.getEditText();
					if (editText != null) {
						// The error message is a styled span set in the app's Persian font at size
						// 26, not a plain string.
						MessageBuilder message = new MessageBuilder("کد را به درستی وارد نمائید");
						Context context = editText.getContext();
						message.setTypeface(FontUtils.getTypeface(context, "IranSansXFa"), 26);
						editText.setError(message);
					}
				} else {
					// On a correct code, the code is marked confirmed and the countdown timer is
					// stopped first, so it can no longer fire, before the server is asked whether
					// an account exists for this mobile.
					MainBaseActivity.onCodeConfirmed();
					activity.getTimer().cancel();
					SocketClient.socket.emit(
						"CheckExistAccount",
						MainBaseActivity.userMobile
					);
				}
				break;
			}

			// Builds a fixed Persian registration request that includes the user's full name and
			// opens the SMS app addressed to the activity's messengerId.
			case 1: {
				WaitingActivity activity = (WaitingActivity) target;
				StringBuilder messageBuilder = new StringBuilder();
				messageBuilder.append("با سلام.\nاینجانب ");
				messageBuilder.append(MainBaseActivity.userFullName);
				messageBuilder.append(" متقاضی ثبت نام در نرم افزار صوم و صلاة می باشم. (معرف اینجانب آقا/خانم...... می باشد)");
				String messageBody = messageBuilder.toString();
				String recipientNumber = activity.messengerId;
				try {
					Intent intent = new Intent("android.intent.action.SENDTO");
					intent.setData(Uri.parse("smsto:" + recipientNumber));
					intent.putExtra("sms_body", messageBody);
					activity.startActivity(intent);
				} catch (Exception exception) {
					AppToast.showInfo(
						activity.getBaseContext(),
						"نرم افزار ارسال پیامک؛ شناسایی نشد",
						Toast.LENGTH_SHORT
					)
						.show();
				}
				break;
			}

			// "WaitingType" means no membership type has been chosen yet, so only an error toast
			// is shown and the screen stays open.
			case 2: {
				AccountTypeChanger activity = (AccountTypeChanger) target;
				if (Objects.equals(activity.currentAccountType, "WaitingType")) {
					AppToast.showError(activity, "نوع عضویت را انتخاب نمائید", Toast.LENGTH_SHORT)
						.show();
				} else {
					// The change event is emitted only when the type really changed; the screen
					// closes either way, so picking the original type just leaves without a server
					// call.
					if (!Objects.equals(activity.originalAccountType, activity.currentAccountType)) {
						String userMobile = activity.getIntent().getStringExtra("userMobile");
						String userFullName = activity.getIntent().getStringExtra("userFullName");
						// Argument order: the edited member's mobile and name from the intent,
						// then the acting user's mobile and name, then the old and the new type.
						SocketClient.socket.emit(
							"changeAccountType",
							userMobile,
							userFullName,
							MainBaseActivity.userMobile,
							MainBaseActivity.userFullName,
							activity.originalAccountType, activity.currentAccountType
						);
					}
					activity.finish();
				}
				break;
			}

			case 3: {
				MembersActive activity = (MembersActive) target;
				// Copies the text shown in textToCopy and confirms with a short toast.
				String clipboardContent = activity.getBinding().textToCopy.getText().toString();
				AppUtilsKt.copyToClipboard(activity, clipboardContent);
				AppToast.showInfo(activity, "کپی شد", Toast.LENGTH_SHORT).show();
				break;
			}

			// Validates the add or edit form in a fixed order: name, father's name, address,
			// gender, relative's mobile. Only the first failing field gets an error, and isValid
			// becomes true only when every check passes.
			case 5: {
				AddAmvatActivity activity = (AddAmvatActivity) target;
				boolean isValid = false;
				EditText editTextName = activity.getBinding().textInputName.getEditText();
				activity.fullName = StringsKt.trim(String.valueOf(editTextName != null ? editTextName.getText() : null))
					.toString();
				// Name rules: empty gives a "required" error; 1 or 2 characters give a minimum-3
				// error. For example, "Al" has length 2 after trimming and is rejected.
				if (activity.fullName.length() == 0) {
					activity.getBinding().textInputName.setError("ورود نام الزامیست");
					if (editTextName != null) {
						editTextName.requestFocus();
					}
				} else if (activity.fullName.length() < 3) {
					activity.getBinding().textInputName.setError("بایستی حداقل 3 حرفی باشد");
					if (editTextName != null) {
						editTextName.requestFocus();
					}
				} else {
					// Clears any error left from an earlier attempt once the name passes.
					activity.getBinding().textInputName.setError(null);
					EditText editTextFather = activity.getBinding().textInputFatherName.getEditText();
					activity.fatherName = StringsKt.trim(String.valueOf(editTextFather != null ? editTextFather.getText() : null))
						.toString();
					if (activity.fatherName.length() == 0) {
						activity.getBinding().textInputFatherName.setError("ورود نام پدر الزامیست");
						if (editTextFather != null) {
							editTextFather.requestFocus();
						}
					} else if (activity.fatherName.length() < 3) {
						activity.getBinding().textInputFatherName.setError("بایستی حداقل 3 حرفی باشد");
						if (editTextFather != null) {
							editTextFather.requestFocus();
						}
					} else {
						activity.getBinding().textInputFatherName.setError(null);
						EditText editTextAddress = activity.getBinding().textInputAddress.getEditText();
						activity.address = StringsKt.trim(String.valueOf(editTextAddress != null ? editTextAddress.getText() : null))
							.toString();
						// The address needs at least 2 trimmed characters; a failure shakes the
						// whole input layout and sets the error text.
						if (activity.address.length() == 0) {
							// shake the address field
							View addressInput = activity.getBinding().textInputAddress;
							Animation animation = AnimationUtils.loadAnimation(addressInput.getContext(), R.anim.shake);
							addressInput.startAnimation(animation);
							activity.getBinding().textInputAddress.setError("الزامی");
						} else if (activity.address.length() < 2) {
							// shake the address field
							View addressInput = activity.getBinding().textInputAddress;
							Animation animation = AnimationUtils.loadAnimation(addressInput.getContext(), R.anim.shake);
							addressInput.startAnimation(animation);
							activity.getBinding().textInputAddress.setError("بایستی حداقل 2 حرفی باشد");
						} else {
							if (!activity.getBinding().radioButtonMale.isChecked()
								&& !activity.getBinding().radioButtonFemale.isChecked()) {
								// shake the gender group
								View genderRadioGroup = activity.getBinding().radioGroupJens;
								Animation animation = AnimationUtils.loadAnimation(genderRadioGroup.getContext(), R.anim.shake);
								genderRadioGroup.startAnimation(animation);
								AppToast.showWarning(
									activity,
									"جنسیت را انتخاب نمائبد",
									Toast.LENGTH_SHORT
								).show();
							} else {
								// Gender is encoded as 1 for male and 2 for female; the check
								// above guarantees one of the two buttons is checked.
								activity.gender =
									activity.getBinding().radioButtonMale.isChecked() ? 1 : 2;
								EditText editTextMobile = activity.getBinding().editTextRelativesMobile;
								activity.relationsMobile = ViewUtilsKt.getDigitsFromText(editTextMobile);
								if (activity.relationsMobile.length() == 0) {
									EditText mobileInput = activity.getBinding().editTextRelativesMobile;
									ViewUtilsKt.shakeView(mobileInput);
									activity.getBinding().editTextRelativesMobile.setError("الزامی");
								} else if (activity.relationsMobile.length() != 11) {
									EditText mobileInput = activity.getBinding().editTextRelativesMobile;
									ViewUtilsKt.shakeView(mobileInput);
									activity.getBinding().editTextRelativesMobile
										.setError("شماره موبایل باید 11 رقم باشد");
								} else {
									isValid = true;
								}
							}
						}
					}
				}

				if (isValid) {
					// The activity's tag decides the event: "Add" sends the user's mobile and
					// name, "Edit" sends the user's mobile and the record's code. Any other tag
					// sends nothing, even for valid input.
					if (Objects.equals(activity.tag, "Add")) {
						String userMobile = MainBaseActivity.userMobile;
						String userFullName = MainBaseActivity.userFullName;
						SocketClient.socket.emit(
							"addAmvat",
							userMobile,
							userFullName,
							activity.fullName,
							activity.fatherName,
							activity.gender,
							activity.address,
							activity.relationsMobile
						);
					} else if (Objects.equals(activity.tag, "Edit")) {
						SocketClient.socket.emit(
							"editAmvat",
							MainBaseActivity.userMobile,
							activity.code,
							activity.fullName,
							activity.fatherName,
							activity.gender,
							activity.address,
							activity.relationsMobile
						);
					}
				}
				break;
			}

			case 6: {
				AmvatActivity activity = (AmvatActivity) target;
				// Clears the search text before opening the add screen, so the list does not stay
				// filtered on return.
				activity.getBinding().searchView.setText("");
				activity.startActivity(
					new Intent(
						activity,
						AddAmvatActivity.class
					)
				);
				break;
			}

			case 7: {
				PayImporter activity = (PayImporter) target;
				// Confirms the imported payments for this worship code; nothing is checked on the
				// client.
				SocketClient.socket.emit("okPaysInserted", activity.worshipCode);
				break;
			}

			case 8: {
				WorshipDoing activity = (WorshipDoing) target;
				// The clicked view's tag must hold a numeric string used as an index into items; a
				// non-numeric tag throws NumberFormatException, and an index out of range throws
				// from get.
				int position = Integer.parseInt(view.getTag().toString());
				Intent intent = new Intent(
					view.getContext(),
					WorshipDoingSubItems.class
				);
				activity.items.get(position).getClass();
				// Passes the selected item's code, gender and full name so the sub-items screen
				// can show that person's entries.
				intent.putExtra("worshipCode", activity.items.get(position).code);
				activity.items.get(position).getClass();
				intent.putExtra("amvatJens", activity.items.get(position).jens);
				activity.items.get(position).getClass();
				intent.putExtra("amvatFullName", activity.items.get(position).fullName);
				activity.startActivity(intent);
				break;
			}

			case 9: {
				WorshipDoingSubItems activity = (WorshipDoingSubItems) target;
				// Opens the item menu after setting which entries are disabled: "cancel" without
				// admin permission 25, and "call" and "sms" when the item has no acceptorMobile.
				// The tag string is passed to showMenu as its single-element argument list.
				int position = Integer.parseInt(view.getTag().toString());
				AdminPermissions.Companion.check(25);
				activity.items.get(position).getClass();
				MenuView menuView = activity.menuView;
				menuView.disableTaggedItems(
					!AdminPermissions.Companion.check(25),
					"cancel"
				);
				MenuView menuView2 = activity.menuView;
				menuView2.disableTaggedItems(
					activity.items.get(position).acceptorMobile == null,
					"call", "sms"
				);
				MenuView menuView3 = activity.menuView;
				menuView3.showMenu(
					CollectionsKt.arrayListOf(
						new String[]{view.getTag().toString()}
					)
				);
				break;
			}

			case 10: {
				WorshipZarfiyatSetter activity = (WorshipZarfiyatSetter) target;
				// Each of the four values sent is a seek bar's progress plus its own offset; for
				// example, progress 10 with a baseMinutes of 30 sends 40 as the first value.
				SocketClient.socket.emit(
					"editWorshipTiming",
					activity.getBinding().seekBarFirst.getProgress() + activity.baseMinutes,
					activity.getBinding().seekBarSecond.getProgress() + activity.minutesStep1,
					activity.getBinding().seekBarThird.getProgress() + activity.minutesStep2,
					activity.getBinding().seekBarFourth.getProgress() + activity.minutesStep3
				);
				break;
			}

			case 11: {
				WorshipDo activity = (WorshipDo) target;
				AlertView alertMi2 = activity.helpAlert;
				// Shows the screen's prepared help alert.
				AlertView.show(alertMi2);
				break;
			}

			case 12: {
				SeniorSetting activity = (SeniorSetting) target;
				ActivityE3SeniorSettingBinding bi = activity.bi;
				String chatId = StringsKt.trim(
					String.valueOf(
						bi.editTextChatId.getText()
					)
				)
					.toString();
				// A chat id is accepted only when it is longer than 18 characters after trimming:
				// 18 characters are rejected, 19 are sent.
				if (chatId.length() <= 18) {
					AppToast.showError(activity, "چت آی دی نامعتبر است", Toast.LENGTH_SHORT).show();
				} else {
					SocketClient.socket.emit(
						"saveSeniorChatId",
						chatId
					);
				}
				break;
			}

			case 13: {
				MenuMali activity = (MenuMali) target;
				// Opens the screen for payments made to the fund.
				activity.startActivity(
					new Intent(
						activity,
						PayedSandogh.class
					)
				);
				break;
			}

			case 14: {
				// Validates the payment form in order: tracking code present, code at least 4
				// characters, date chosen, time chosen. The first failure shakes that field and
				// shows an error toast.
				PaysInfoImporter activity = (PaysInfoImporter) target;
				Editable enteredCode = activity.getBinding().edCode.getText();
				boolean isValid;
				if (StringsKt.trim(enteredCode).length() == 0) {
					// shake the code field
					View editTextCode = activity.getBinding().edCode;
					Animation animation = AnimationUtils.loadAnimation(editTextCode.getContext(), R.anim.shake);
					editTextCode.startAnimation(animation);
					AppToast.showError(
						activity,
						"کد پیگیری را وارد نمائید",
						Toast.LENGTH_SHORT
					).show();
					isValid = false;
				} else {
					enteredCode = activity.getBinding().edCode.getText();
					if (StringsKt.trim(enteredCode).length() < 4) {
						// shake the code field
						View editTextCode = activity.getBinding().edCode;
						Animation animation = AnimationUtils.loadAnimation(editTextCode.getContext(), R.anim.shake);
						editTextCode.startAnimation(animation);
						AppToast.showError(
							activity,
							"کد پیگیری نمی تواند کمتر از 4 رقم باشد",
							Toast.LENGTH_SHORT
						).show();
						isValid = false;
					} else if (Objects.equals(activity.selectedDate, "")) {
						// shake the date field
						View datePay = activity.getBinding().txDatePay;
						Animation animation = AnimationUtils.loadAnimation(datePay.getContext(), R.anim.shake);
						datePay.startAnimation(animation);
						AppToast.showError(
							activity,
							"تاریخ را انتخاب نمائید",
							Toast.LENGTH_SHORT
						).show();
						isValid = false;
					} else if (!Objects.equals(activity.selectedTime, "")) {
						isValid = true;
					} else {
						// shake the time field
						View timePay = activity.getBinding().txTimePay;
						Animation animation = AnimationUtils.loadAnimation(timePay.getContext(), R.anim.shake);
						timePay.startAnimation(animation);
						AppToast.showError(
							activity,
							"زمان را انتخاب نمائید",
							Toast.LENGTH_SHORT
						).show();
						isValid = false;
					}
				}

				if (isValid) {
					Socket socket = SocketClient.socket;
					// The array is passed as emit's varargs, so the server receives five separate
					// arguments in this order: settlement code, tracking code as a long, date,
					// time and trimmed info text.
					Object[] payInfo = new Object[5];
					payInfo[0] = activity.tasviyehCode;
					// parseLong needs the trimmed code to be decimal digits that fit in a long;
					// the checks above test only its length.
					payInfo[1] = Long.parseLong(
						StringsKt.trim(
							activity.getBinding().edCode.getText().toString()
						)
							.toString()
					);
					payInfo[2] = activity.selectedDate;
					payInfo[3] = activity.selectedTime;
					Editable infoText = activity.getBinding().edInfo.getText();
					// The trimmed info text is sent as a CharSequence and may be empty.
					payInfo[4] = StringsKt.trim(infoText);
					socket.emit("setPayInfo", payInfo);
				}
				break;
			}

			case 15: {
				// Copies the digits of the account text shown in this row.
				PaysMontazer.MontazerAdapter.MontazerViewHolder holder = (PaysMontazer.MontazerAdapter.MontazerViewHolder) target;
				Context context = view.getContext();
				String accountText = holder.accountText.getText().toString();
				// Every non-digit character is removed before copying, so "12-34 56" becomes
				// "123456".
				Pattern pattern = Pattern.compile("[^0-9]");
				String copyText = pattern.matcher(accountText).replaceAll("");
				AppUtilsKt.copyToClipboard(context, copyText);
				AppToast.showInfo(
					view.getContext(),
					"کپی شد",
					Toast.LENGTH_SHORT
				).show();
				break;
			}

			case 16: {
				// Confirm button of an alert: the positive listener is optional, and the alert is
				// hidden whether or not one is set.
				AlertView.AlertBuilder alertBuilder = (AlertView.AlertBuilder) target;
				AlertView.ConfirmListener positiveListener = alertBuilder.positiveListener;
				if (positiveListener != null) {
					positiveListener.onConfirm();
				}
				alertBuilder.alertView.hide();
				break;
			}

			case 17: {
				// Opens the SMS app to the selected phone number with a short greeting.
				ChatSelectorView.ChatSelectorConfig chatView = (ChatSelectorView.ChatSelectorConfig) target;
				String mobile = chatView.phoneNumber;
				AppActivity activity = chatView.activity;
				try {
					Intent intent = new Intent("android.intent.action.SENDTO");
					intent.setData(Uri.parse("smsto:" + mobile));
					intent.putExtra("sms_body", "سلام...");
					activity.startActivity(intent);
				} catch (Exception exception) {
					AppToast.showInfo(
						activity.getBaseContext(),
						"نرم افزار ارسال پیامک؛ شناسایی نشد",
						Toast.LENGTH_SHORT
					).show();
				}
				// The dark overlay is hidden after the attempt, whether the SMS app opened or the
				// error toast was shown.
				chatView.chatSelectorView.hideDarkLayer();
				break;
			}

			case 18: {
				MenuView.MenuBuilder.MenuAdapter.MenuViewHolder holder =
					(MenuView.MenuBuilder.MenuAdapter.MenuViewHolder) target;
				SwitchCompat switchCompat = holder.getSwitch();
				// Clicking anywhere on the menu row flips its switch, so the row acts as one large
				// toggle.
				switchCompat.setChecked(!switchCompat.isChecked());
				break;
			}

			case 19: {
				// Checks the signup form in order: password, name, family name, national code,
				// address, then card number. Only the first failure is reported.
				SignUp3Delete activity = (SignUp3Delete) target;
				EditText passwordEdit = activity.getBinding().textInputPassword.getEditText();
				String password = StringsKt.trim(String.valueOf(passwordEdit != null ? passwordEdit.getText() : null))
					.toString();
				EditText nameEdit = activity.getBinding().textInputName.getEditText();
				String name = StringsKt.trim(String.valueOf(nameEdit != null ? nameEdit.getText() : null))
					.toString();
				EditText familyEdit = activity.getBinding().textInputFamily.getEditText();
				String family = StringsKt.trim(String.valueOf(familyEdit != null ? familyEdit.getText() : null))
					.toString();
				EditText addressEdit = activity.getBinding().textInputAddress.getEditText();
				String address = StringsKt.trim(String.valueOf(addressEdit != null ? addressEdit.getText() : null))
					.toString();
				EditText nationalCodeEdit = activity.getBinding().textInputNationalCode.getEditText();
				String nationalCode = StringsKt.trim(String.valueOf(nationalCodeEdit != null ? nationalCodeEdit.getText() : null))
					.toString();
				if (password.length() == 0) {
					Toast toast = AppToast.showError(
						activity,
						"رمز عبور الزامی است",
						Toast.LENGTH_SHORT
					);
					toast.show();
				} else if (password.length() != 4) {
					Toast toast = AppToast.showError(
						activity,
						"رمز عبور باید یک عدد 4 رقمی باشد",
						Toast.LENGTH_SHORT
					);
					toast.show();
				} else if (name.length() == 0) {
					EditText errorField = activity.getBinding().textInputName.getEditText();
					if (errorField != null) {
						errorField.setError("");
					}
				} else if (family.length() == 0) {
					EditText errorField = activity.getBinding().textInputFamily.getEditText();
					if (errorField != null) {
						errorField.setError("");
					}
				} else if (nationalCode.length() == 0) {
					EditText errorField = activity.getBinding().textInputNationalCode.getEditText();
					if (errorField != null) {
						errorField.setError("");
					}
				} else if (address.length() == 0) {
					EditText errorField = activity.getBinding().textInputAddress.getEditText();
					if (errorField != null) {
						errorField.setError("");
					}
				} else {
					// Card number rule: after removing non-digits there must be exactly 16 digits,
					// so "1111-2222-3333-4444" passes.
					String cardNumber = String.valueOf(activity.getBinding().edtCardNumber.getText());
					Pattern pattern = Pattern.compile("[^0-9]");
					cardNumber = pattern.matcher(cardNumber).replaceAll("");
					if (cardNumber.length() == 0) {
						Toast toast = AppToast.showWarning(
							activity,
							"شماره کارت بانکی را وارد نمائید",
							Toast.LENGTH_SHORT
						);
						toast.show();
					} else if (cardNumber.length() != 16) {
						Toast toast = AppToast.showWarning(
							activity,
							"شماره کارت بانکی صحیح نیست",
							Toast.LENGTH_SHORT
						);
						toast.show();
					} else {
						String mobile = MainBaseActivity.userMobile;
						EditText passwordField = activity.getBinding().textInputPassword.getEditText();
						// The values sent are read again untrimmed, so spaces around text that
						// passed the trimmed checks are included in the event.
						String passwordText = String.valueOf(passwordField != null ? passwordField.getText() : null);
						EditText nameField = activity.getBinding().textInputName.getEditText();
						String nameText = String.valueOf(nameField != null ? nameField.getText() : null);
						EditText familyField = activity.getBinding().textInputFamily.getEditText();
						String familyText = String.valueOf(familyField != null ? familyField.getText() : null);
						// Gender and low-income flags are sent as the strings "1" or "2", with "1"
						// meaning male or low-income checked.
						String gender = activity.getBinding().radioMale.isChecked() ? "1" : "2";
						String lowIncome = !activity.getBinding().radioLowIncome.isChecked() ? "2" : "1";
						EditText addressField = activity.getBinding().textInputAddress.getEditText();
						String addressText = String.valueOf(addressField != null ? addressField.getText() : null);
						EditText nationalCodeField = activity.getBinding().textInputNationalCode.getEditText();
						String nationalCodeText = String.valueOf(nationalCodeField != null ? nationalCodeField.getText() : null);
						String cardText = String.valueOf(activity.getBinding().edtCardNumber.getText());
						String shabaText = String.valueOf(activity.getBinding().edtShaba.getText());
						EditText shabaEdit = activity.getBinding().edtShaba;
						String shabaDigits = shabaEdit.getText().toString();
						Pattern shabaPattern = Pattern.compile("[^0-9]");
						shabaDigits = shabaPattern.matcher(shabaDigits).replaceAll("");
						// Six digits or fewer leave no account part: warned, and nothing is sent.
						if (shabaDigits.length() <= 6) {
							AppToast.showWarning(activity, "شماره شبا صحیح نیست", Toast.LENGTH_SHORT).show();
							break;
						}
						// Drops the first six digits and keeps the rest as a number; 24 digits
						// leave 18, which fit in a long, since a long holds up to 19 digits.
						shabaDigits = shabaDigits.substring(6, shabaDigits.length());
						long shabaAccountPart = Long.parseLong(shabaDigits);
						MainBaseActivity.userMobile = mobile;

						// The combined full name is stored statically before the account is
						// created, so later screens read it from MainBaseActivity.
						MainBaseActivity.userFullName = nameText + " " + familyText;
						// Both the raw shaba text and the numeric account part derived from it are
						// sent, along with the untrimmed card text.
						SocketClient.socket.emit(
							"CreateAccount",
							mobile,
							passwordText,
							nameText,
							familyText,
							gender,
							lowIncome,
							addressText,
							nationalCodeText,
							shabaText,
							shabaAccountPart,
							cardText
						);
					}
				}
				break;
			}

			case 20: {
				// Clear icon: empties the field's text and then refreshes the icon so it matches
				// the now-empty field.
				ClearTextEndIconDelegate clearIcon = (ClearTextEndIconDelegate) target;
				EditText inputEdit = clearIcon.editText;
				if (inputEdit != null) {
					Editable text = inputEdit.getText();
					if (text != null) {
						text.clear();
					}
					clearIcon.refreshIconState();
				}
				break;
			}

			default: {
				// Password toggle: switches between masked and plain text and restores the cursor
				// position read before the switch, so the caret stays where it was.
				PasswordToggleEndIconDelegate toggleIcon = (PasswordToggleEndIconDelegate) target;
				EditText passwordEdit = toggleIcon.editText;
				if (passwordEdit != null) {
					int cursor = passwordEdit.getSelectionEnd();
					EditText currentEdit = toggleIcon.editText;
					boolean isPasswordHidden =
						currentEdit != null && currentEdit.getTransformationMethod() instanceof PasswordTransformationMethod;
					toggleIcon.editText.setTransformationMethod(
						isPasswordHidden ? null : PasswordTransformationMethod.getInstance()
					);
					// getSelectionEnd returns -1 when the field has no cursor, and setSelection is
					// skipped in that case.
					if (cursor >= 0) {
						toggleIcon.editText.setSelection(cursor);
					}
					toggleIcon.refreshIconState();
				}
				break;
			}
		}
	}

	/**
	 * Stores the branch code and its target; no check is made here that the target suits the
	 * action.
	 */
	public ClickRouter(int action, Object target) {
		this.action = action;
		this.target = target;
	}
}
