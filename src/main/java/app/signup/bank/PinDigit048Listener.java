/*
 * Click handler that enters 0, 4 or 8 on the PIN page, the digit being fixed by the kind that
 * onViewCreated passes when it builds the listener.
 */
package app.signup.bank;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared by three keys. onViewCreated wires k0 with kind 0, k4 with kind 1 and k8 with kind 2. Any other kind
 * enters 8.
 */
public final class PinDigit048Listener implements View.OnClickListener {
    // 0 enters 0, 1 enters 4, otherwise 8
    public final int kind;
    public final SignUpPinFragment fragment;

    public PinDigit048Listener(SignUpPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpPinFragment pinFragment = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment, "this$0");
                // appendDigit handles the length rules, so a press on a full four-digit PIN starts
                // a new PIN with this digit.
                pinFragment.appendDigit(0);
                break;
            case 1:
                SignUpPinFragment pinFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment2, "this$0");
                pinFragment2.appendDigit(4);
                break;
            default:
                SignUpPinFragment pinFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment3, "this$0");
                pinFragment3.appendDigit(8);
                break;
        }
    }
}
