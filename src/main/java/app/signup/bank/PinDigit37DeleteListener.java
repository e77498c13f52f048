/*
 * Click handler shared by the delete key and the 3 and 7 keys of the PIN page. Digit keys go
 * through the fragment's appendDigit, while delete edits the PIN stored on the fragment's SignUp3
 * directly and then redraws it.
 */
package app.signup.bank;

import android.view.View;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.b_signup.SignUp3;

import kotlin.text.StringsKt;

/**
 * Shared by the delete key and keys 3 and 7. onViewCreated wires kDelete with kind 0, k3 with kind 1 and k7
 * with kind 2.
 */
public final class PinDigit37DeleteListener implements View.OnClickListener {
    // 0 deletes the last digit, 1 enters 3, otherwise 7
    public final int kind;
    public final SignUpPinFragment fragment;

    public PinDigit37DeleteListener(SignUpPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpPinFragment pinFragment = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment, "this$0");
                SignUp3 signUp = pinFragment.signUp;
                // On an empty PIN, delete does nothing, not even a redraw; without this guard the
                // start index below would be -1.
                if (signUp.password.length() > 0) {
                    String password = signUp.password;
                    // Removes only the last character. Worked case: for "4821" the range is 3
                    // until 4, which leaves "482".
                    signUp.setPassword(StringsKt.removeRange(password, RangesKt.until(password.length() - 1, signUp.password.length())).toString());
                    // Mode 2 reports validity, so deleting from a full PIN marks the page invalid
                    // again.
                    pinFragment.updatePinDisplay(2);
                }
                break;
            case 1:
                SignUpPinFragment pinFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment2, "this$0");
                pinFragment2.appendDigit(3);
                break;
            default:
                SignUpPinFragment pinFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment3, "this$0");
                pinFragment3.appendDigit(7);
                break;
        }
    }
}
