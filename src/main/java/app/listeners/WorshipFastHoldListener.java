/*
 * Starts a repeating increment when a part's button is long-pressed. Each long click schedules a
 * fresh IncrementTask on the Timer it was given, with no initial delay and a 60 ms period, and
 * hands it the part index, view holder, adapter, publisher, press flag and counter. The flag and
 * counter are Ref boxes shared with whoever built the listener, so changes made to them elsewhere
 * are visible to the running task.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import com.tornevo.somos.activity.c_admins.c4_worships.IncrementTask;
import com.tornevo.somos.activity.c_admins.c4_worships.WorshipPublisher;

import java.util.Timer;

public final class WorshipFastHoldListener  implements View.OnLongClickListener {
    public final WorshipPublisher publisher;
    /**
     * Shared with the caller; every long press adds another task to this same timer.
     */
    public final Timer timer;
    public final BooleanRef isPressed;
    public final IntRef numberOfPart;
    public final WorshipPublisher.PartAdapter.PartViewHolder holder;
    public final  WorshipPublisher.PartAdapter owner;
    public final int part ;
    public WorshipFastHoldListener(int part,
           WorshipPublisher.PartAdapter.PartViewHolder holder,
            final WorshipPublisher.PartAdapter owner, WorshipPublisher publisher, Timer timer, BooleanRef isPressed, final IntRef numberOfPart) {
        this.timer = timer;
        this.publisher = publisher;
        this.isPressed = isPressed;
        this.numberOfPart = numberOfPart;
        this.part = part;
        this.holder =holder;
        this.owner = owner;
    }

  @Override
  public boolean onLongClick(View ip) {
 
        Timer timer = this.timer;
        Intrinsics.checkNotNullParameter(timer, "$timer");
        WorshipPublisher publisher = this.publisher;
        Intrinsics.checkNotNullParameter(publisher, "this$0");
        BooleanRef isPressed = this.isPressed;
        Intrinsics.checkNotNullParameter(isPressed, "$isPressed");
        IntRef numberOfPart = this.numberOfPart;
        Intrinsics.checkNotNullParameter(numberOfPart, "$numberOfPart");
        WorshipPublisher.PartAdapter.PartViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        WorshipPublisher.PartAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$1");
        int part = this.part;
        // Timer.schedule with a period runs at fixed delay and throws IllegalStateException if the
        // timer was already cancelled.
        timer.schedule(new IncrementTask(part, holder, owner, publisher, isPressed, numberOfPart), 0L, 60L);
       // Returning true consumes the long press.
       return  true;
    }
}
