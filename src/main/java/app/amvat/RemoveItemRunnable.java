package app.amvat;

import app.socket.AmvatItem;

import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;

// Takes a deleted deceased's row out of AmvatActivity's list once its blink is done.
public final class RemoveItemRunnable implements Runnable {
    public final AmvatActivity activity;
    public final int index;
    public final AmvatItem item;

    public RemoveItemRunnable(AmvatActivity activity, int index, AmvatItem item) {
        this.activity = activity;
        this.index = index;
        this.item = item;
    }

    @Override
    public void run() {
        activity.items.remove(item);
        activity.getAdapter().notifyItemRemoved(index);
        // the rows below move up: bound again, their tags hold their new positions
        activity.getAdapter().notifyItemRangeChanged(index, activity.items.size() - index);
        activity.isFirstLoad = true;
    }
}
