/*
 * Routes click events from many screens through one listener. Each instance pairs an integer
 * action code with the object it acts on. onClick switches on that code, casts the target to the
 * type the branch expects, and then does one job: validates a form and emits a socket event,
 * copies digits to the clipboard, shares a captured image, toggles views or shows a toast. Both
 * fields are final, so an instance always runs the same branch. A code paired with the wrong
 * target type fails only when the click happens, at the cast.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.compat.AppActivity;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.b_signup.WaitingActivity;
import com.tornevo.somos.activity.c_admins.c2_member.AccountEditor;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.c_admins.c2_member.MembersDisable;
import com.tornevo.somos.activity.c_admins.c3_amvat.WorshipCreator;
import com.tornevo.somos.activity.c_admins.c4_worships.Factor;
import com.tornevo.somos.activity.c_admins.c4_worships.PayAcceptor;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.d_operators.d2_worship_do.WorshipDo;
import com.tornevo.somos.activity.e_com.e3_senior_setting.SeniorSetting;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysMontazer;
import com.tornevo.somos.activity.f_mali.f9_sandogh_setter.SandoghSetter;
import com.tornevo.somos.view.SearchViewMi;

import databinding.ActivityC4FactorBinding;
import databinding.ActivityC4PayImporterBinding;
import databinding.ActivityE3SeniorSettingBinding;

import app.ui.dispatch.UiDispatcher;

import eightbitlab.com.blurview.BlurView;

import fragments.ItemFragment;

import ir.erfandm.persiandatepicker.datepicker.MaterialDatePicker;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.socket.SocketClient;

import app.ui.toast.AppToast;

import app.keyboard.AppUtilsKt;
import app.keyboard.ViewUtilsKt;

import app.ui.widget.ChatSelectorView;
import app.ui.widget.MenuView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Each value with its own case expects one specific target
     * type, and every other value falls to the date-picker branch.
     */
    public final int action;
    /**
     * Object the selected branch casts and works on. Its runtime type must match the cast in the
     * branch that action selects.
     */
    public final Object target;

    /**
     * Stores the pair without checking that the target suits the action, so a mismatch is only
     * found later, at click time.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Stays 0 unless the default branch sets it to 1. Only the default branch reads it.
        int mode = 0;
        // Boxed zero passed four times as the trailing counts of the addWorship emit in case 5.
        Integer zero = 0;
        switch (action) {
            case 0:
                WaitingActivity waitingActivity = (WaitingActivity) target;
                // Throws if the target is null, before any field of it is touched.
                Intrinsics.checkNotNullParameter(waitingActivity, "this$0");
                // Closes every activity in this task before the process is stopped on the next
                // line.
                waitingActivity.finishAffinity();
                System.exit(0);
                // System.exit does not return when it succeeds. The throw only ends the case, so
                // control can never fall through into case 1.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                AccountEditor accountEditor = (AccountEditor) target;
                Intrinsics.checkNotNullParameter(accountEditor, "this$0");
                EditText passwordEdit = accountEditor.getBinding().passwordInput.getEditText();
                // Each field is read through an EditText that may be null. These trimmed copies
                // are used only for the checks below, not for what is sent.
                String password = StringsKt.trim(String.valueOf(passwordEdit != null ? passwordEdit.getText() : null)).toString();
                EditText nameEdit = accountEditor.getBinding().nameInput.getEditText();
                String name = StringsKt.trim(String.valueOf(nameEdit != null ? nameEdit.getText() : null)).toString();
                EditText familyEdit = accountEditor.getBinding().familyInput.getEditText();
                String family = StringsKt.trim(String.valueOf(familyEdit != null ? familyEdit.getText() : null)).toString();
                EditText accountOwnerEdit = accountEditor.getBinding().accountOwnerInput.getEditText();
                String accountOwner = StringsKt.trim(String.valueOf(accountOwnerEdit != null ? accountOwnerEdit.getText() : null)).toString();
                EditText bankNameEdit = accountEditor.getBinding().bankNameInput.getEditText();
                String bankName = StringsKt.trim(String.valueOf(bankNameEdit != null ? bankNameEdit.getText() : null)).toString();
                // Checks run in order and stop at the first failure. An empty password is rejected
                // first. Next the trimmed length must be exactly 4: " 1234 " passes, while "12345"
                // skips to the final else.
                if (password.length() == 0) {
                    AppToast.showError(accountEditor, "رمز عبور الزامیست", 0).show();
                } else if (password.length() == 4) {
                    // Required fields are checked in the order name, family, bank name, account
                    // owner. Only the first empty one gets setError, and nothing is emitted.
                    if (name.length() == 0) {
                        EditText nameField = accountEditor.getBinding().nameInput.getEditText();
                        if (nameField != null) {
                            nameField.setError("");
                        }
                    } else if (family.length() == 0) {
                        EditText familyField = accountEditor.getBinding().familyInput.getEditText();
                        if (familyField != null) {
                            familyField.setError("");
                        }
                    } else if (bankName.length() == 0) {
                        EditText bankNameField = accountEditor.getBinding().bankNameInput.getEditText();
                        if (bankNameField != null) {
                            bankNameField.setError("");
                        }
                    } else if (accountOwner.length() == 0) {
                        EditText accountOwnerField = accountEditor.getBinding().accountOwnerInput.getEditText();
                        if (accountOwnerField != null) {
                            accountOwnerField.setError("");
                        }
                    } else {
                        String cardInput = String.valueOf(accountEditor.getBinding().edtCard.getText());
                        // Every non-digit is removed before counting. "6037-9912-3456-7890" gives
                        // 16 digits and passes, while 15 or 17 digits get the second warning.
                        Pattern cardPattern = Pattern.compile("[^0-9]");
                        Intrinsics.checkNotNullExpressionValue(cardPattern, "compile(pattern)");
                        String cardDigits = cardPattern.matcher(cardInput).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(cardDigits, "nativePattern.matcher(in…).replaceAll(replacement)");
                        int cardLength = cardDigits.length();
                        if (cardLength == 0) {
                            AppToast.showWarning(accountEditor, "شماره کارت بانکی را وارد نمائید", 0).show();
                        } else if (!(cardLength == 16)) {
                            AppToast.showWarning(accountEditor, "شماره کارت بانکی صحیح نیست", 0).show();
                        } else {
                            // The values sent are read from the fields again, without trimming, so
                            // surrounding spaces are kept. Only the checks above used trimmed
                            // copies.
                            EditText passwordField = accountEditor.getBinding().passwordInput.getEditText();
                            String passwordText = String.valueOf(passwordField != null ? passwordField.getText() : null);
                            EditText nameField = accountEditor.getBinding().nameInput.getEditText();
                            String nameText = String.valueOf(nameField != null ? nameField.getText() : null);
                            EditText familyField = accountEditor.getBinding().familyInput.getEditText();
                            String familyText = String.valueOf(familyField != null ? familyField.getText() : null);
                            // Each checkbox is sent as the string "1" when checked and "2" when
                            // not.
                            String genderFlag = accountEditor.getBinding().chkGender.isChecked() ? "1" : "2";
                            String activeFlag = accountEditor.getBinding().chkActive.isChecked() ? "1" : "2";
                            EditText accountOwnerField = accountEditor.getBinding().accountOwnerInput.getEditText();
                            String accountOwnerText = String.valueOf(accountOwnerField != null ? accountOwnerField.getText() : null);
                            EditText bankNameField = accountEditor.getBinding().bankNameInput.getEditText();
                            String bankNameText = String.valueOf(bankNameField != null ? bankNameField.getText() : null);
                            // The card is sent exactly as typed, separators included; only its
                            // digit count was checked above.
                            String cardText = String.valueOf(accountEditor.getBinding().edtCard.getText());
                            String shabaText = String.valueOf(accountEditor.getBinding().edtShaba.getText());
                            EditText shabaEdit = accountEditor.getBinding().edtShaba;
                            Intrinsics.checkNotNullExpressionValue(shabaEdit, "bi.edtShaba");
                            // Shaba digits are extracted with the same non-digit pattern as the
                            // card.
                            String shabaInput = shabaEdit.getText().toString();
                            Pattern shabaPattern = Pattern.compile("[^0-9]");
                            Intrinsics.checkNotNullExpressionValue(shabaPattern, "compile(pattern)");
                            Intrinsics.checkNotNullParameter(shabaInput, "input");
                            String shabaDigits = shabaPattern.matcher(shabaInput).replaceAll("");
                            Intrinsics.checkNotNullExpressionValue(shabaDigits, "nativePattern.matcher(in…).replaceAll(replacement)");
                            // Six digits or fewer leave no account part: warned, and nothing is sent.
                            if (shabaDigits.length() <= 6) {
                                AppToast.showWarning(accountEditor, "شماره شبا صحیح نیست", 0).show();
                                return;
                            }
                            // Numeric part of the shaba after its first six digits
                            String shabaAccountPart = shabaDigits.substring(6, shabaDigits.length());
                            Intrinsics.checkNotNullExpressionValue(shabaAccountPart, "this as java.lang.String…ing(startIndex, endIndex)");
                            // Argument order is mobile, password, name, family, gender flag,
                            // active flag, account owner, bank name, raw shaba text, parsed shaba
                            // remainder, raw card text.
                            SocketClient.socket.emit("EditAccount", accountEditor.mobile, passwordText, nameText, familyText, genderFlag, activeFlag, accountOwnerText, bankNameText, shabaText, Long.parseLong(shabaAccountPart), cardText);
                        }
                    }
                } else {
                    // Any non-empty password whose trimmed length is not 4 lands here; length
                    // alone decides.
                    AppToast.showError(accountEditor, "رمز عبور باید یک عدد 4 رقمی باشد", 0).show();
                }
                return;
            case 2:
                MembersActive membersActive = (MembersActive) target;
                Intrinsics.checkNotNullParameter(membersActive, "this$0");
                // Non-digits are stripped before copying, so "0912 345 6789" is copied as
                // "09123456789".
                String numberText = membersActive.getBinding().tvNumber.getText().toString();
                Intrinsics.checkNotNullParameter(numberText, "<this>");
                Pattern mobilePattern = Pattern.compile("[^0-9]");
                Intrinsics.checkNotNullExpressionValue(mobilePattern, "compile(pattern)");
                String mobileDigits = mobilePattern.matcher(numberText).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(mobileDigits, "nativePattern.matcher(in…).replaceAll(replacement)");
                // The activity itself serves as the context for the clipboard helper.
                AppUtilsKt.copyToClipboard(membersActive, mobileDigits);
                AppToast.showInfo(membersActive, "کپی شد", 0).show();
                return;
            case 3:
                MembersDisable membersDisable = (MembersDisable) target;
                Intrinsics.checkNotNullParameter(membersDisable, "this$0");
                // Only shows an info toast. No view or member state changes on a plain click.
                AppToast.showInfo(membersDisable, "برای فعال کردن، لمس کرده و نگه دارید", 0).show();
                return;
            case 5:
                WorshipCreator worshipCreator = (WorshipCreator) target;
                Intrinsics.checkNotNullParameter(worshipCreator, "this$0");
                // The emit happens only when the four totals add up to more than zero. For
                // example, totals 0, 0, 3 and 0 sum to 3 and are sent, while all zeros show the
                // error toast.
                if ((worshipCreator.namazYomTotal + worshipCreator.namazAyatTotal + worshipCreator.roozehTotal + worshipCreator.quranTotal > 0 ? 1 : 0) != 0) {
                    // Sends the code, the four counts, the four multipliers, four zero
                    // placeholders, and then the static user mobile and full name from
                    // MainBaseActivity.
                    SocketClient.socket.emit("addWorship", worshipCreator.code, worshipCreator.namazYomCount, worshipCreator.namazAyatCount, worshipCreator.roozehCount, worshipCreator.quranCount, worshipCreator.namazYomMultiplier, worshipCreator.namazAyatMultiplier, worshipCreator.roozehMultiplier, worshipCreator.quranMultiplier, zero, zero, zero, zero, com.tornevo.somos.activity.a_main.MainBaseActivity.userMobile, com.tornevo.somos.activity.a_main.MainBaseActivity.userFullName);
                } else {
                    AppToast.showError(worshipCreator, "هیچ اطلاعاتی وارد نشده است", 0).show();
                }
                return;
            case 6:
                Factor factor = (Factor) target;
                Intrinsics.checkNotNullParameter(factor, "this$0");
                // Hide the action icons while the factor panel is captured as an image
                ActivityC4FactorBinding factorBinding = factor.binding;
                // The binding is re-read and null-checked before each use. A null binding throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (factorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                factorBinding.imgBack.setVisibility(View.INVISIBLE);
                ActivityC4FactorBinding factorBinding2 = factor.binding;
                if (factorBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                factorBinding2.imgShare.setVisibility(View.INVISIBLE);
                ActivityC4FactorBinding factorBinding3 = factor.binding;
                if (factorBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                // The logo is shown only for the capture; it is hidden again once sharing has been
                // started.
                factorBinding3.imgLogo.setVisibility(View.VISIBLE);
                ActivityC4FactorBinding factorBinding4 = factor.binding;
                if (factorBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                View factorPanel = factorBinding4.panFactor;
                Intrinsics.checkNotNullExpressionValue(factorPanel, "bi.panFactor");
                // The bitmap takes the panel's current size, so the panel must already be laid
                // out. A zero width or height makes createBitmap throw IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(factorPanel.getWidth(), factorPanel.getHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(view.width,… Bitmap.Config.ARGB_8888)");
                // Draws the panel as it looks now, so the visibility changes above show in the
                // image.
                factorPanel.draw(new Canvas(bitmap));
                // Saves the bitmap to the device image store with the title "Factor " plus the
                // worship code. It returns the stored image's URI as a string, or null.
                String stored = MediaStore.Images.Media.insertImage(factor.getContentResolver(), bitmap, "Factor " + factor.worshipCode, null);
                // A failed store gives null: nothing is shared, and the icons are still restored below.
                if (stored == null) {
                    AppToast.showError(factor, "ذخیره تصویر صورتحساب ممکن نشد", 0).show();
                } else {
                    Uri imageUri = Uri.parse(stored);
                    // Builds a send intent with the image as its stream and the factor title as
                    // its subject, and lets the user pick the receiving app.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", factor.title);
                    intent.putExtra("android.intent.extra.TEXT", "");
                    intent.putExtra("android.intent.extra.STREAM", imageUri);
                    // startActivity returns without waiting for the chooser. The image is already
                    // drawn by then, so restoring the icons next cannot change what is shared.
                    factor.startActivity(Intent.createChooser(intent, "ارسال صورتحساب"));
                }
                // Undoes the three visibility changes made before the capture: back and share
                // icons visible, logo invisible.
                ActivityC4FactorBinding factorBinding5 = factor.binding;
                if (factorBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                factorBinding5.imgBack.setVisibility(View.VISIBLE);
                ActivityC4FactorBinding factorBinding6 = factor.binding;
                if (factorBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                factorBinding6.imgShare.setVisibility(View.VISIBLE);
                ActivityC4FactorBinding factorBinding7 = factor.binding;
                if (factorBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                factorBinding7.imgLogo.setVisibility(View.INVISIBLE);
                return;
            case 7:
                PayAcceptor payAcceptor = (PayAcceptor) target;
                Intrinsics.checkNotNullParameter(payAcceptor, "this$0");
                // Moves focus to the reason field, then fades in the blur layer and the not-accept
                // panel.
                payAcceptor.getBinding().edtReason.requestFocus();
                BlurView blurView = payAcceptor.getBinding().blurView;
                Intrinsics.checkNotNullExpressionValue(blurView, "bi.blurView");
                // The blur view and the panel are given the same arguments, true and 150 ms.
                ViewUtilsKt.fadeViewWithDuration(blurView, true, 150L);
                ConstraintLayout notAcceptPanel = payAcceptor.getBinding().panNotAccept;
                Intrinsics.checkNotNullExpressionValue(notAcceptPanel, "bi.panNotAccept");
                ViewUtilsKt.fadeViewWithDuration(notAcceptPanel, true, 150L);
                return;
            case 8:
                PayImporter payImporter = (PayImporter) target;
                Intrinsics.checkNotNullParameter(payImporter, "this$0");
                ActivityC4PayImporterBinding importerBinding = payImporter.bi;
                if (importerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                // Resets the import form: it empties amount and tracking code and puts the
                // placeholder labels back on the date and time views.
                importerBinding.edtAmount.setText("");
                ActivityC4PayImporterBinding importerBinding2 = payImporter.bi;
                if (importerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                importerBinding2.edtTrackingCode.setText("");
                ActivityC4PayImporterBinding importerBinding3 = payImporter.bi;
                if (importerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                importerBinding3.tvPayDate.setText("تاریخ پرداخت");
                ActivityC4PayImporterBinding importerBinding4 = payImporter.bi;
                if (importerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                importerBinding4.tvPayTime.setText("ساعت پرداخت");
                // The stored date and time are cleared along with their labels, so the screen and
                // the activity state agree.
                payImporter.selectedTime = "";
                payImporter.selectedDate = "";
                ActivityC4PayImporterBinding importerBinding5 = payImporter.bi;
                if (importerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                ConstraintLayout darkenPanel = importerBinding5.panDarken;
                Intrinsics.checkNotNullExpressionValue(darkenPanel, "bi.panDarken");
                // Fades the darken panel using true and a 100 ms duration.
                ViewUtilsKt.fadeViewWithDuration(darkenPanel, true, 100L);
                ActivityC4PayImporterBinding importerBinding6 = payImporter.bi;
                // The binding is read one last time to focus the amount field. A null binding
                // throws, exactly as in the earlier checks.
                if (importerBinding6 != null) {
                    importerBinding6.edtAmount.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
            case 9:
                OperatorMenu operatorMenu = (OperatorMenu) target;
                Intrinsics.checkNotNullParameter(operatorMenu, "this$0");
                // A null menu view throws UninitializedPropertyAccessException naming "menu".
                MenuView menuView = operatorMenu.getMenuView();
                if (menuView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menu");
                    throw null;
                }
                // The menu is shown with an empty item list.
                menuView.showMenu(new ArrayList<>());
                return;
            case 10:
                WorshipDo worshipDo = (WorshipDo) target;
                Intrinsics.checkNotNullParameter(worshipDo, "this$0");
                // Every click sends one addToValue event with the worship code; nothing here
                // guards against repeated clicks.
                SocketClient.socket.emit("addToValue", worshipDo.worshipCode);
                return;
            case 11:
                SeniorSetting seniorSetting = (SeniorSetting) target;
                Intrinsics.checkNotNullParameter(seniorSetting, "this$0");
                ActivityE3SeniorSettingBinding mainBinding = seniorSetting.bi;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bi");
                    throw null;
                }
                // The trimmed id must be longer than 18 characters. A 19-character id is sent,
                // while an 18-character one shows the error toast.
                String chatId = StringsKt.trim(String.valueOf(mainBinding.edtChatId.getText())).toString();
                if (chatId.length() > 18) {
                    SocketClient.socket.emit("saveAdminAChatId", chatId);
                } else {
                    AppToast.showError(seniorSetting, "چت آی دی نامعتبر است", 0).show();
                }
                return;
            case 12:
                Hoghoogh hoghoogh = (Hoghoogh) target;
                Intrinsics.checkNotNullParameter(hoghoogh, "this$0");
                // Only a toast is shown: an error when a request was already sent, a warning
                // otherwise. Both pass 1 as the third argument, where the other branches pass 0.
                if (hoghoogh.requestSent) {
                    AppToast.showError(hoghoogh, "ناموفق. قبلا یک درخواست ارسال شده است", 1).show();
                } else {
                    AppToast.showWarning(hoghoogh, "مبلغ قابل پرداختی وجود ندارد", 1).show();
                }
                return;
            case 13:
                ItemFragment itemFragment = (ItemFragment) target;
                Intrinsics.checkNotNullParameter(itemFragment, "this$0");
                // The fragment does all the work in its own submit method.
                itemFragment.submit();
                return;
            case 14:
                // The target here is a list view holder, not an activity, so the null check is
                // labelled "$holder".
                PaysMontazer.MontazerAdapter.MontazerViewHolder montazerViewHolder = (PaysMontazer.MontazerAdapter.MontazerViewHolder) target;
                Intrinsics.checkNotNullParameter(montazerViewHolder, "$holder");
                // Uses the clicked view's context, since the holder itself is not a Context.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // Copies only the digits of the holder's card text, so "6037 9912 3456 7890"
                // becomes "6037991234567890".
                String cardNumber = montazerViewHolder.cartText.getText().toString();
                Intrinsics.checkNotNullParameter(cardNumber, "<this>");
                Pattern digitsPattern = Pattern.compile("[^0-9]");
                Intrinsics.checkNotNullExpressionValue(digitsPattern, "compile(pattern)");
                String copiedDigits = digitsPattern.matcher(cardNumber).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(copiedDigits, "nativePattern.matcher(in…).replaceAll(replacement)");
                AppUtilsKt.copyToClipboard(context, copiedDigits);
                AppToast.showInfo(view.getContext(), "کپی شد", 0).show();
                return;
            case 16:
                SandoghSetter sandoghSetter = (SandoghSetter) target;
                Intrinsics.checkNotNullParameter(sandoghSetter, "this$0");
                // The three fields are trimmed but not validated. They are sent along with the
                // setter's accountNumber field, which this branch does not touch.
                String fundName = StringsKt.trim(String.valueOf(sandoghSetter.getBinding().edtFundName.getText())).toString();
                String fundCard = StringsKt.trim(String.valueOf(sandoghSetter.getBinding().edtCardNumber.getText())).toString();
                String fundShaba = StringsKt.trim(String.valueOf(sandoghSetter.getBinding().edtShaba.getText())).toString();
                SocketClient.socket.emit("setSandoghInfo", fundName, fundCard, sandoghSetter.accountNumber, fundShaba);
                // The keyboard is hidden through a static helper after the emit, with no activity
                // passed in.
                com.tornevo.somos.activity.a_main.MainBaseActivity.hideKeyboard();
                return;
            case 17:
                AppActivity appActivity = (AppActivity) target;
                Intrinsics.checkNotNullParameter(appActivity, "$activity");
                // Hides the keyboard for the activity given as target; nothing else happens.
                AppUtilsKt.hideKeyboard(appActivity);
                return;
            case 18:
                ChatSelectorView.ChatSelectorConfig chatSelectorConfig = (ChatSelectorView.ChatSelectorConfig) target;
                Intrinsics.checkNotNullParameter(chatSelectorConfig, "this$0");
                // The dark layer is hidden only when dismissOnTouch is set; otherwise the click is
                // ignored.
                if (chatSelectorConfig.dismissOnTouch) {
                    chatSelectorConfig.chatSelectorView.hideDarkLayer();
                }
                return;
            case 19:
                MenuView.MenuBuilder menuBuilder = (MenuView.MenuBuilder) target;
                Intrinsics.checkNotNullParameter(menuBuilder, "this$0");
                MenuView menuView2 = menuBuilder.menu;
                menuView2.hideMenu();
                // Run the item action once the hide animation has finished
                menuBuilder.handler.postDelayed(new UiDispatcher(menuBuilder, 14, view), menuView2.animDuration + 100);
                return;
            case 20:
                SearchViewMi searchViewMi = (SearchViewMi) target;
                Intrinsics.checkNotNullParameter(searchViewMi, "this$0");
                // Clears the search text in place rather than replacing it.
                searchViewMi.bi.edtSearch.getText().clear();
                return;
            // Every action value without its own case comes here, including 4 and 15. The target
            // must then be a MaterialDatePicker, or the cast fails with ClassCastException.
            default:
                // Toggle the date picker between calendar and text input mode
                MaterialDatePicker<?> picker = (MaterialDatePicker<?>) target;
                // Confirm is enabled only when the date selector reports a complete selection.
                picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
                picker.headerToggleButton.toggle();
                // The inputMode value flips each click: 1 becomes 0, and any other value becomes 1.
                if (picker.inputMode != 1) {
                    mode = 1;
                }
                picker.inputMode = mode;
                // The description names the other mode the button now offers. When mode is 1 it
                // uses the switch-to-calendar string, and when mode is 0 the switch-to-text
                // string.
                String description = picker.headerToggleButton.getContext().getString(mode == 1 ? R.string.mtrl_picker_toggle_to_calendar_input_mode : R.string.mtrl_picker_toggle_to_text_input_mode);
                picker.headerToggleButton.setContentDescription(description);
                // Restarts the picker's content so it appears in the newly chosen input mode.
                picker.startPickerFragment();
                return;
        }
    }
}
