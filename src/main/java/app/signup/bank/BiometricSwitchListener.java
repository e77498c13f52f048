/*
 * Handles the on/off change of a biometric switch for three screens, choosing the screen by the
 * kind given at construction and casting the untyped owner to it. On the PIN page and the security
 * screen, switching on first asks the owner's BiometricManager whether authentication can run.
 * Success stores enableBiometric as true in shared preferences. Failure disables the switch, sets
 * an alert message or shows a warning toast, and posts a delayed step on
 * MainBaseActivity.mainHandler. Switching off stores false with no check, while on the
 * WorshipDoing screen the switch state becomes a flag in a fresh getItemsDoing socket request from
 * offset 0.
 */
package app.signup.bank;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchOffOrHideKeyboardStep;
import androidx.biometric.BiometricManager;

import app.socket.SocketClient;
import app.ui.toast.AppToast;
import app.ui.widget.AlertView;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;
import com.tornevo.somos.activity.e_com.e2_security.SecurityActivity;

import databinding.ActivityE2SecurityBinding;
import databinding.FrBSignup33Binding;

/**
 * One instance serves one switch, and kind must match the owner's type: each branch casts owner
 * and throws ClassCastException otherwise, and a null owner throws NullPointerException from the
 * check that follows the cast.
 */
public final class BiometricSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // 0: SignUpPinFragment, 1: WorshipDoing, otherwise SecurityActivity
    public final int kind;
    /**
     * Typed Object so one class can serve the three unrelated screens; only the branch chosen by
     * kind gives it a type.
     */
    public final Object owner;

    public BiometricSwitchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Every path of each case ends in break or throw, so no case falls through into the next
        // one.
        switch (this.kind) {
            case 0:
                SignUpPinFragment fragment = (SignUpPinFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    BiometricManager biometricManager = fragment.biometricManager;
                    // The fragment builds the manager in onViewCreated before it attaches this listener. This
                    // check only fails if that order changes.
                    if (biometricManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("biometricManager");
                        throw null;
                    }
                    // BIOMETRIC_SUCCESS is 0, so any nonzero status means biometrics cannot be
                    // used right now, and in that case the preference is not written.
                    int status = biometricManager.canAuthenticate();
                    if (status != 0) {
                        // No enrolled biometrics shows the alert, and any other nonzero status shows a toast.
                        // Both post a follow-up for the owner one second later.
                        if (status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                            FrBSignup33Binding signUpPinBinding = fragment.binding;
                            if (signUpPinBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            // The switch is left checked but disabled; nothing in this listener
                            // enables it again.
                            signUpPinBinding.switchBiometric.setEnabled(false);
                            AlertView alertView = fragment.balloon;
                            // balloon is built in onViewCreated, so it is null only if that has not run.
                            if (alertView != null) {
                                // Only the message of the alert built in onViewCreated is
                                // replaced; its title and button stay as the builder set them.
                                alertView.setMessage("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0648\u0645\u062a\u0631\u06cc\u06a9 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f. \u0644\u0637\u0641\u0627 \u0627\u0632 +\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647+\u060c \u0646\u0633\u0628\u062a \u0628\u0647 \u0627\u0641\u0632\u0648\u062f\u0646 +/\u0627\u062b\u0631\u0627\u0646\u06af\u0634\u062a/+ \u06cc\u0627 +/\u0686\u0647\u0631\u0647+/ \u0627\u0642\u062f\u0627\u0645 \u0646\u0645\u0627\u0626\u06cc\u062f");
                                // mainHandler runs the step on the main thread after 1000 ms; the
                                // step is given the fragment, not this listener.
                                MainBaseActivity.mainHandler.postDelayed(new androidx.activity.FinishOrSwitchOffStep(3, fragment), 1000L);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("alertMi");
                                throw null;
                            }
                        } else {
                            FrBSignup33Binding signUpPinBinding2 = fragment.binding;
                            if (signUpPinBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            signUpPinBinding2.switchBiometric.setEnabled(false);
                            // requireContext throws IllegalStateException if the fragment is
                            // detached by the time the switch changes.
                            AppToast.showWarning(fragment.requireContext(), "این قابلیت در دسترس نمی باشد", 0).show();
                            MainBaseActivity.mainHandler.postDelayed(new SwitchOffOrHideKeyboardStep(7, fragment), 1000L);
                            break;
                        }
                    } else {
                        String code = MainBaseActivity.userMobile;
                        SharedPreferences preferences = MainBaseActivity.ActivityHelper.getPreferences();
                        SharedPreferences.Editor editorEdit = preferences.edit();
                        // apply updates the in-memory preferences at once, writes to disk in the
                        // background and reports no failure. The SecurityActivity branch writes
                        // the same key, but through MainBaseActivity.preferDb instead of
                        // ActivityHelper.getPreferences().
                        editorEdit.putBoolean("enableBiometric", true).apply();
                        break;
                    }
                } else {
                    // Turning the switch off needs no capability check, so this branch stores
                    // false on every call.
                    String code2 = MainBaseActivity.userMobile;
                    SharedPreferences preferences2 = MainBaseActivity.ActivityHelper.getPreferences();
                    SharedPreferences.Editor editorEdit2 = preferences2.edit();
                    editorEdit2.putBoolean("enableBiometric", false).apply();
                    break;
                }
            case 1:
                WorshipDoing doing = (WorshipDoing) this.owner;
                Intrinsics.checkNotNullParameter(doing, "this$0");
                // The list and both paging flags are reset before the request, so the screen
                // starts again from an empty list at offset 0.
                doing.items.clear();
                doing.hasMorePages = false;
                doing.isLoading = false;
                // Tells the adapter its whole data set changed, so the emptied list is drawn at
                // once, before any response arrives.
                doing.adapter.notifyDataSetChanged();
                // The switch state is sent as the request flag, together with the query, offset 0 and
                // the page size.
                SocketClient.socket.emit("getItemsDoing", isChecked, doing.query, 0, doing.pageSize);
                break;
            default:
                // Same flow as case 0, but it uses the activity's own biometricManager, binding
                // and alertView, passes the activity itself as the Context for the toast, and
                // reads preferences from MainBaseActivity.preferDb.
                SecurityActivity activity = (SecurityActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isChecked) {
                    BiometricManager biometricManager2 = activity.biometricManager;
                    if (biometricManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("biometricManager");
                        throw null;
                    }
                    int status2 = biometricManager2.canAuthenticate();
                    if (status2 != 0) {
                        if (status2 == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                            ActivityE2SecurityBinding adminsMenuBinding = activity.binding;
                            if (adminsMenuBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            adminsMenuBinding.switchBiometric.setEnabled(false);
                            AlertView alertView2 = activity.alertView;
                            if (alertView2 != null) {
                                alertView2.setMessage("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0648\u0645\u062a\u0631\u06cc\u06a9 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f. \u0644\u0637\u0641\u0627 \u0627\u0632 +\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0633\u062a\u06af\u0627\u0647+\u060c \u0646\u0633\u0628\u062a \u0628\u0647 \u0627\u0641\u0632\u0648\u062f\u0646 +/\u0627\u062b\u0631\u0627\u0646\u06af\u0634\u062a/+ \u06cc\u0627 +/\u0686\u0647\u0631\u0647+/ \u0627\u0642\u062f\u0627\u0645 \u0646\u0645\u0627\u0626\u06cc\u062f");
                                // As in case 0, a delayed step is posted one second later, here
                                // built with the activity.
                                MainBaseActivity.mainHandler.postDelayed(new SwitchOffOrHideKeyboardStep(11, activity), 1000L);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("alertMi");
                                throw null;
                            }
                        } else {
                            ActivityE2SecurityBinding adminsMenuBinding2 = activity.binding;
                            if (adminsMenuBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bi");
                                throw null;
                            }
                            ((Switch) adminsMenuBinding2.switchBiometric).setEnabled(false);
                            AppToast.showWarning(activity, "این قابلیت در دسترس نمی باشد", 0).show();
                            MainBaseActivity.mainHandler.postDelayed(new androidx.activity.ReloadOrSwitchOffStep(10, activity), 1000L);
                            break;
                        }
                    } else {
                        // preferDb is checked before any edit is opened, so an unset field throws
                        // without writing anything.
                        SharedPreferences preferences3 = MainBaseActivity.preferDb;
                        if (preferences3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferDb");
                            throw null;
                        }
                        SharedPreferences.Editor editorEdit3 = preferences3.edit();
                        editorEdit3.putBoolean("enableBiometric", true).apply();
                        break;
                    }
                } else {
                    // Off stores false under the same key, again without a capability check.
                    SharedPreferences preferences4 = MainBaseActivity.preferDb;
                    if (preferences4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferDb");
                        throw null;
                    }
                    SharedPreferences.Editor editorEdit4 = preferences4.edit();
                    editorEdit4.putBoolean("enableBiometric", false).apply();
                    break;
                }
        }
    }
}
