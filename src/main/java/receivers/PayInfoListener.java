/*
 * Socket.IO listener for the pay info reply: args[0] is a list of payments and args[1] a
 * JSONObject of sums. Reply.rows loads the payments into screen.paysItems through its adapter. A
 * posted runnable then stores remained on the screen and writes the three sums, formatted with
 * separators and followed by the toman word, plus the reason, into the screen's binding.
 */
package receivers;

import app.keyboard.ViewUtilsKt;
import app.socket.PaymentRecord;
import app.socket.Reply;

import databinding.ActivityC4PayImporterBinding;

import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

// PayImporter's reply "onGetPayInfo" (code 10): the payments entered, then {total, payed, remained, reason}.
public final class PayInfoListener implements Emitter.Listener {
    public final int code;
    public final Object target;

    public PayInfoListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void call(Object... args) {
        PayImporter screen = (PayImporter) target;
        // args[1] must be a JSONObject, or the cast throws before any payment row is loaded.
        JSONObject info = (JSONObject) args[1];
        Reply.rows(screen.paysItems, screen.adapter, args[0], PaymentRecord.class, true);
        Reply.post(() -> {
            // optLong gives 0 for a missing or non-numeric key and optString gives "" for a
            // missing reason, so a partial object still fills every view.
            screen.remained = info.optLong("remained");
            ActivityC4PayImporterBinding b = screen.bi;
            b.txTotal.setText(ViewUtilsKt.formatLongWithSeparators(info.optLong("total")) + " تومان");
            b.txPayed.setText(ViewUtilsKt.formatLongWithSeparators(info.optLong("payed")) + " تومان");
            b.txRemained.setText(ViewUtilsKt.formatLongWithSeparators(info.optLong("remained")) + " تومان");
            b.txInfoNotAccept.setText(info.optString("reason"));
        });
    }
}
