/*
 * Reply.read converts the first socket argument into an AmvatItem. Reply.post then replaces each
 * list entry with the same code and refreshes the screen's adapter.
 */
package core;

import app.socket.AmvatItem;
import app.socket.Reply;

import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;

import io.socket.emitter.Emitter;

// AmvatActivity's reply "onEditAmvat2" (code 4): a deceased as edited; its row is redrawn.
public final class UpdateHandler implements Emitter.Listener {
    public final Object target;
    public final int code;

    public UpdateHandler(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void call(Object... args) {
        // target must be an AmvatActivity, or the cast throws before the reply is read.
        AmvatActivity screen = (AmvatActivity) target;
        AmvatItem item = Reply.read(args[0], AmvatItem.class);
        Reply.post(() -> {
            for (int i = 0; i < screen.items.size(); i++) {
                // Entries are matched by the code field alone. A code not in the list changes
                // nothing.
                if (screen.items.get(i).code != item.code) continue;
                screen.items.set(i, item);
                screen.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
