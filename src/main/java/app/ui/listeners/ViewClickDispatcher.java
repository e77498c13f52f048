/*
 * Routes clicks from many screens through one listener. The action number set at construction
 * picks a branch, and that branch casts the target to the type it expects. Branches read input
 * from the target's binding and check it. Then they start activities, emit events on the shared
 * SocketClient socket, or show toasts; others hide menus, alerts or overlays, or switch a date
 * picker's input mode. Several branches read or write static state on MainBaseActivity, such as
 * userMobile and userFullName. A target of the wrong type for its action throws ClassCastException
 * on click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.ReenableOrRefreshStep;

import access.AdminPermissions;

import app.socket.ItemList;
import app.socket.SocketClient;

import app.keyboard.AppUtilsKt;
import app.keyboard.ViewUtilsKt;

import app.ui.toast.AppToast;
import app.ui.widget.AlertView;
import app.ui.widget.ChatSelectorView;
import app.ui.widget.MenuView;

import kotlin.collections.CollectionsKt;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.b_signup.SignUp1;
import com.tornevo.somos.activity.b_signup.SignUp2;
import com.tornevo.somos.activity.b_signup.SignUp3;
import com.tornevo.somos.activity.c_admins.c2_member.MembersActive;
import com.tornevo.somos.activity.c_admins.c2_member.MembersDisable;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.Factor;
import com.tornevo.somos.activity.c_admins.c4_worships.PayAcceptor;
import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.e_com.e1_worship_channel.WorshipChannel;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.HoghooghPayedBefore;
import com.tornevo.somos.activity.f_mali.f3_pay_montazer.PaysInfoImporter;
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.text.StringsKt;

import databinding.ActivityBSignUp1Binding;

// Shared click listener; the action number selects which screen's handler runs on the target
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * No case is written for 7, so 7 and every other unlisted value reach the default date-picker
     * branch.
     */
    public final int action;

    /**
     * Must be the type cast in the branch that action selects; it is kept for as long as the
     * listener lives.
     */
    public final Object target;

    public ViewClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0: {

                SignUp1 activity = (SignUp1) target;

                ActivityBSignUp1Binding bi = activity.bi;
                // Writes the field as reduced by getDigitsFromText into the static userMobile,
                // which the code request below and sign-up mode of action 1 later read.
                MainBaseActivity.userMobile = ViewUtilsKt.getDigitsFromText(bi.inputMobile.getEditText());
                // Fewer than 11 characters fails here; a longer value passes, and only the 09
                // prefix is checked next.
                if (MainBaseActivity.userMobile.length() < 11) {
                    EditText mobileEdit = activity.bi.inputMobile.getEditText();
                    if (mobileEdit != null) {
                        ViewUtilsKt.showFontError(mobileEdit, "شماره تماس صحیح نیست");
                    }
                } else if (ViewUtilsKt.getDigitsFromText(activity.bi.inputMobile.getEditText()).startsWith("09")) {
                    // The code screen opens and this one closes, then the activation code is
                    // requested for the stored mobile.
                    activity.startActivity(new Intent(activity, SignUp2.class));
                    activity.finish();
                    SocketClient.socket.emit("getActivatorCode", MainBaseActivity.userMobile);
                } else {
                    EditText mobileEdit = activity.bi.inputMobile.getEditText();
                    if (mobileEdit != null) {
                        ViewUtilsKt.showFontError(mobileEdit, "شماره تماس صحیح نیست");
                    }
                }
                break;
            }

            case 1: {

                SignUp3 activity = (SignUp3) target;

                // In sign-up mode the name is set before CreateAccount is emitted, so it holds even if the
                // server rejects the request.
                // An edit (mode 2) keeps the logged-in admin's name.
                if (activity.mode == 1) MainBaseActivity.userFullName = activity.firstName + " " + activity.lastName;

                // Mode 1 creates an account for the mobile stored at sign-up. Any other mode sends
                // the same fields in the same order as an edit, keyed by the activity's own
                // userMobile.
                if (activity.mode == 1)
                    SocketClient.socket.emit("CreateAccount", MainBaseActivity.userMobile, activity.nationalCode, activity.firstName, activity.lastName, activity.fatherName, activity.birthDate, activity.gender, activity.province, activity.city, activity.address, activity.postalCode, activity.education, activity.password, activity.maritalStatus, activity.cardNumber, activity.shabaNumber, activity.accountNumber);
                else
                    SocketClient.socket.emit("EditAccount", activity.userMobile, activity.nationalCode, activity.firstName, activity.lastName, activity.fatherName, activity.birthDate, activity.gender, activity.province, activity.city, activity.address, activity.postalCode, activity.education, activity.password, activity.maritalStatus, activity.cardNumber, activity.shabaNumber, activity.accountNumber);
                break;
            }

            case 2: {

                MembersActive activity = (MembersActive) target;

                // Permission 8 gates the disabled-members list. Without it, an info toast appears
                // and no screen opens.
                if (AdminPermissions.Companion.check(8)) {
                    activity.startActivity(new Intent(activity, MembersDisable.class));
                    break;
                }
                AppToast.showInfo(activity, "دسترسی به این قسمت فقط در اختیار مدیر اول است", Toast.LENGTH_LONG).show();
                break;
            }

            case 3: {

                AmvatActivity activity = (AmvatActivity) target;

                // The click does nothing unless isFirstLoad is set.
                if (activity.isFirstLoad) {
                    AppUtilsKt.hideKeyboard(MainBaseActivity.ActivityHelper.getActivity());
                    // The view's tag holds the row index as text. It picks the item and is also
                    // handed to the menu as its tag list. A missing or non-numeric tag throws.
                    String tag = view.getTag().toString();
                    activity.items.get(Integer.parseInt(tag)).getClass();
                    // Deleting is allowed when no mobile number is set, otherwise only for admins
                    boolean canDelete = true;
                    // An item whose userMobile equals the logged-in mobile stays deletable; for
                    // any other item, the Adm role decides.
                    if (!activity.items.get(Integer.parseInt(tag)).userMobile.equals(MainBaseActivity.userMobile)) {
                        canDelete = AdminPermissions.Companion.hasRole("Adm");
                    }
                    MenuView menuView = activity.menuBar;
                    menuView.disableTaggedItems(!canDelete, "delete");
                    menuView.showMenu(CollectionsKt.arrayListOf(new String[]{tag}));
                }
                break;
            }

            case 4: {

                Factor activity = (Factor) target;

                String text = activity.text;
                // Sends the activity's text as plain text through the system chooser, so the user
                // picks the receiving app each time.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                activity.startActivity(Intent.createChooser(intent, "ارسال صورتحساب"));
                break;
            }

            case 5: {

                PayAcceptor activity = (PayAcceptor) target;

                // Whitespace at both ends is trimmed, so a reason of only spaces counts as empty:
                // the field shakes and nothing is sent.
                String reason = StringsKt.trim(activity.getBinding().edtRasonNotAccept.getText().toString()).toString();
                if (reason.length() == 0) {
                    View reasonField = activity.getBinding().edtRasonNotAccept;
                    Animation anim = AnimationUtils.loadAnimation(reasonField.getContext(), R.anim.shake);
                    reasonField.startAnimation(anim);
                } else {
                    SocketClient.socket.emit("notAcceptPay", activity.worshipCode, reason);
                }
                break;
            }

            case 6: {

                PayImporter activity = (PayImporter) target;

                // A short click only shows a hint toast and changes nothing.
                AppToast.showInfo(activity, "برای حذف، نگه دارید", Toast.LENGTH_SHORT).show();
                break;
            }

            case 8: {

                OperatorMenu activity = (OperatorMenu) target;

                activity.startActivity(new Intent(activity, WorshipChannel.class));
                break;
            }

            case 9: {

                Hoghoogh activity = (Hoghoogh) target;

                Intent intent = new Intent(activity, HoghooghPayedBefore.class);
                intent.putExtra("userMobile", activity.userMobile);
                activity.startActivity(intent);
                break;
            }

            case 10: {

                // The activity starts from the clicked view's context with the code, amount and
                // payee of the row's entry (target).
                ItemList.ItemEntry entry = (ItemList.ItemEntry) target;
                Intent intent = new Intent(view.getContext(), PaysInfoImporter.class);
                intent.putExtra("tasviyehCode", entry.tasviyehCode);
                intent.putExtra("mablagh", entry.mablagh);
                intent.putExtra("name", entry.name);
                view.getContext().startActivity(intent);
                break;
            }

            case 11: {

                NerkhSetter activity = (NerkhSetter) target;

                // Only the first empty field is reported
                boolean hasError = false;
                // Fields are checked in the order edtNamazRooz, edtNamazAyat, edtRoozeh, edtQuran.
                // For example, with the first two filled and the last two empty, only edtRoozeh
                // gets the toast and the shake.
                if (activity.getBinding().edtNamazRooz.getText().length() == 0) {
                    AppToast.showInfo(activity, "نرخ نماز یومیه را وارد نمائید", Toast.LENGTH_SHORT).show();
                    EditText editNamazRooz = activity.getBinding().edtNamazRooz;
                    Animation anim = AnimationUtils.loadAnimation(editNamazRooz.getContext(), R.anim.shake);
                    editNamazRooz.startAnimation(anim);
                    hasError = true;
                } else if (activity.getBinding().edtNamazAyat.getText().length() == 0) {
                    AppToast.showInfo(activity, "نرخ نماز آیات را وارد نمائید", Toast.LENGTH_SHORT).show();
                    EditText editNamazAyat = activity.getBinding().edtNamazAyat;
                    Animation anim = AnimationUtils.loadAnimation(editNamazAyat.getContext(), R.anim.shake);
                    editNamazAyat.startAnimation(anim);
                    hasError = true;
                } else if (activity.getBinding().edtRoozeh.getText().length() == 0) {
                    AppToast.showInfo(activity, "نرخ روزه را وارد نمائید", Toast.LENGTH_SHORT).show();
                    EditText editRoozeh = activity.getBinding().edtRoozeh;
                    Animation anim = AnimationUtils.loadAnimation(editRoozeh.getContext(), R.anim.shake);
                    editRoozeh.startAnimation(anim);
                    hasError = true;
                } else if (activity.getBinding().edtQuran.getText().length() == 0) {
                    AppToast.showInfo(activity, "نرخ هر جزء قرآن را وارد نمائید", Toast.LENGTH_SHORT).show();
                    EditText editQuran = activity.getBinding().edtQuran;
                    Animation anim = AnimationUtils.loadAnimation(editQuran.getContext(), R.anim.shake);
                    editQuran.startAnimation(anim);
                    hasError = true;
                }
                if (!hasError) {
                    MainBaseActivity.hideKeyboard();
                    // This runs only when all four fields are non-empty: the keyboard is hidden,
                    // then step 20 runs with the activity on the main handler 500 ms later.
                    MainBaseActivity.mainHandler.postDelayed(new ReenableOrRefreshStep(20, activity), 500L);
                }
                break;
            }

            case 12: {

                AlertView.AlertBuilder builder = (AlertView.AlertBuilder) target;

                // A non-dismissible alert ignores this click and stays visible.
                if (builder.dismissible) builder.alertView.hide();
                break;
            }

            case 13: {

                ChatSelectorView.ChatSelectorConfig config = (ChatSelectorView.ChatSelectorConfig) target;

                // The link intent is limited to a single messenger package. If that app is not
                // installed, startActivity throws and an info toast is shown instead.
                try {
                    Uri uri = Uri.parse("https://eitaa.com/ExampleSupportChannel");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setPackage("ir.eitaa.messenger");
                    view.getContext().startActivity(intent, null);
                } catch (Exception e) {
                    AppToast.showInfo(config.activity, "نرم افزار ایتا را نصب کنید", Toast.LENGTH_SHORT).show();
                }
                // The dark layer is hidden whether or not the link opened.
                config.chatSelectorView.hideDarkLayer();
                break;
            }

            case 14: {

                MenuView.MenuBuilder builder = (MenuView.MenuBuilder) target;

                builder.menu.hideMenu();
                break;
            }

            default: {

                MaterialDatePicker picker = (MaterialDatePicker) target;

                // Confirm is enabled only when the current selection is complete, and this is
                // checked again on every toggle.
                picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
                picker.headerToggleButton.toggle();
                // Any inputMode value other than 1 becomes 1, and 1 becomes 0. The content description
                // then names the other input mode.
                boolean textInputMode = picker.inputMode != 1;
                picker.inputMode = textInputMode ? 1 : 0;
                picker.headerToggleButton.setContentDescription(picker.headerToggleButton.getContext().getString(textInputMode ? R.string.mtrl_picker_toggle_to_calendar_input_mode : R.string.mtrl_picker_toggle_to_text_input_mode));
                // The picker fragment is rebuilt after inputMode changes so that the new input
                // mode is shown.
                picker.startPickerFragment();
                break;
            }

        }

    }

}
