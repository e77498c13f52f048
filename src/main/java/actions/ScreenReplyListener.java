/*
 * Routes socket replies to the screen that asked for them. Each listener is built with one screen
 * as target and a code, and call picks that code's handling. Branches read only args[0], except
 * those that hand the whole args array to UiDispatcher.
 */
package actions;

import android.app.Activity;
import android.widget.TextView;

import app.socket.AmvatItem;
import app.socket.ItemList;
import app.socket.PaymentItem;
import app.socket.Reply;
import app.ui.dispatch.UiDispatcher;

import databinding.ActivityC4FactorBinding;

import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.Factor;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.HoghooghPayedBefore;

import events.EventHandler;

import io.socket.emitter.Emitter;

import org.json.JSONArray;
import org.json.JSONObject;

// Reply listener of several screens; the code names the screen's event (see the cases).
public final class ScreenReplyListener implements Emitter.Listener {
    /**
     * Each branch casts this to the screen class it expects, so a target of another class throws
     * ClassCastException there.
     */
    public final Object target;
    /**
     * Fixed at construction, so a listener always handles its event the same way.
     */
    public final int code;

    public ScreenReplyListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void call(Object... args) {
        switch (code) {
            case 0: // SignUp3 "onEditAccount1"
            case 1: // AccountEditor "onEditAccount1"
                // Codes 0 and 1 fall through to this one call, both passing true as the third
                // argument.
                Reply.result((Activity) target, args[0], true);
                return;
            case 4: { // AmvatActivity "onAddAmvat2": a new deceased, shown first
                AmvatActivity screen = (AmvatActivity) target;
                AmvatItem item = Reply.read(args[0], AmvatItem.class);
                // The item is parsed before this runnable is built. Inside it, the item goes in at
                // index 0, totalCount rises by one, and the whole list is rebound rather than one
                // inserted row.
                Reply.post(() -> {
                    screen.items.add(0, item);
                    screen.totalCount++;
                    screen.getAdapter().notifyDataSetChanged();
                });
                return;
            }
            case 6: { // Factor "onGetFactor": {fullName, date, cells: 16 texts row by row, sum, varize, text}
                Factor screen = (Factor) target;
                JSONObject factor = (JSONObject) args[0];
                Reply.post(() -> {
                    ActivityC4FactorBinding b = screen.binding;
                    // Cells are in row order, so reply index i lands in row i/4+1, column i%4+1.
                    // For example, index 6 fills txR2C3.
                    TextView[] cells = {b.txR1C1, b.txR1C2, b.txR1C3, b.txR1C4, b.txR2C1, b.txR2C2, b.txR2C3, b.txR2C4,
                            b.txR3C1, b.txR3C2, b.txR3C3, b.txR3C4, b.txR4C1, b.txR4C2, b.txR4C3, b.txR4C4};
                    JSONArray texts = factor.optJSONArray("cells");
                    // With no cells array every cell is cleared. A shorter array also leaves the
                    // remaining cells empty, since optString gives an empty string past the end.
                    for (int i = 0; i < cells.length; i++) cells[i].setText(texts == null ? "" : texts.optString(i));
                    b.txvFullName.setText(factor.optString("fullName"));
                    b.txDate.setText(factor.optString("date"));
                    b.txSum.setText(factor.optString("sum"));
                    b.txVarize.setText(factor.optString("varize"));
                    // text is kept on the screen, not shown here.
                    screen.text = factor.optString("text");
                });
                return;
            }
            case 7: // PayImporter "onResultInsertPayInfo"
                // Hands the whole args array, with 7 and the target, to UiDispatcher.
                Reply.post(new UiDispatcher(args, 7, target));
                return;
            case 9: // WorshipDoing "onGetItemsDoingForAmvatCode"
                EventHandler.items((WorshipDoing) target, args[0]);
                return;
            case 12: { // HoghooghPayedBefore "onGetPayedForMi": the settlements paid to the member
                HoghooghPayedBefore screen = (HoghooghPayedBefore) target;
                // Reply.rows gets the screen's payments list and adapter, with args[0] read as
                // PaymentItem rows.
                Reply.rows(screen.payments, screen.adapter, args[0], PaymentItem.class, true);
                return;
            }
            case 13: // PaysMontazer "onGetPaysMontazer"
                // Unlike 7 and the default, this branch parses args[0] into an ItemList before
                // dispatch and passes target first, with 10.
                Reply.post(new UiDispatcher(target, 10, Reply.read(args[0], ItemList.class)));
                return;
            // Every code without its own case lands here, not only 16, and is dispatched with 12
            // and the whole args array.
            default: // 16 SandoghSetter "onSetResult"
                Reply.post(new UiDispatcher(args, 12, target));
        }
    }
}
