package app.signup.bank;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared by two keys. onViewCreated wires k1 with kind 0 and k5 with kind 1. Any kind other than 0 enters 5.
 */
public final class PinDigit15Listener implements View.OnClickListener {
    // 0 enters 1, otherwise 5
    public final int kind;
    public final SignUpPinFragment fragment;

    public PinDigit15Listener(SignUpPinFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignUpPinFragment pinFragment = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment, "this$0");
                pinFragment.appendDigit(1);
                break;
            default:
                SignUpPinFragment pinFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(pinFragment2, "this$0");
                pinFragment2.appendDigit(5);
                break;
        }
    }
}
