package app.signup.bank;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared by three keys. onViewCreated wires k9 with kind 0, k2 with kind 1 and k6 with kind 2. Any kind other
 * than 0 or 1 enters 6.
 */
public final class PinDigit926Listener implements View.OnClickListener {
    // 0 enters 9, 1 enters 2, otherwise 6
    public final int kind;
    public final SignUpPinFragment fragment;

    public PinDigit926Listener(SignUpPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpPinFragment pinFragment = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment, "this$0");
                pinFragment.appendDigit(9);
                break;
            case 1:
                SignUpPinFragment pinFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment2, "this$0");
                pinFragment2.appendDigit(2);
                break;
            default:
                SignUpPinFragment pinFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment3, "this$0");
                pinFragment3.appendDigit(6);
                break;
        }
    }
}
