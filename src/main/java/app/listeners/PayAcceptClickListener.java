/*
 * Serves both buttons of the pay-acceptance screen with one class, and the kind fixed at
 * construction chooses the action on every click. Both actions take the same worshipCode from the
 * acceptor: one hands it to the next activity as an intent extra, the other sends it to the
 * server.
 */
package app.listeners;

import android.view.View;

import app.socket.SocketClient;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.somos.activity.c_admins.c4_worships.Factor;
import com.tornevo.somos.activity.c_admins.c4_worships.PayAcceptor;

/**
 * Click listeners for [PayAcceptor]. {@link #kind} selects the branch:
 *   0 -> view factor: navigates to [Factor] passing [PayAcceptor.worshipCode].
 *   other -> accept pay: emits "AcceptPay" over the socket.
 */
public final class PayAcceptClickListener implements View.OnClickListener {

    public final int kind;
    public final PayAcceptor acceptor;

    public PayAcceptClickListener(PayAcceptor acceptor, int kind) {
        this.acceptor = acceptor;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 opens Factor; every other kind, negatives included, emits AcceptPay.
        switch (kind) {
            case 0: {
                PayAcceptor acceptor = this.acceptor;
                Intrinsics.checkNotNullParameter(acceptor, "this$0");
                android.content.Intent intent =
                    new android.content.Intent(acceptor, Factor.class);
                intent.putExtra("worshipCode", acceptor.worshipCode);
                acceptor.startActivity(intent);
                return;
            }
            default: {
                PayAcceptor acceptor = this.acceptor;
                Intrinsics.checkNotNullParameter(acceptor, "this$0");
                // Emitted with no acknowledgement callback, so any server reply has to be handled
                // by a separate socket listener.
                SocketClient.socket.emit("AcceptPay", acceptor.worshipCode);
                return;
            }
        }
    }
}
