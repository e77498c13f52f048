/*
 * Timer task behind WorshipPublisher's press-and-hold buttons. Each run checks the shared
 * isPressed flag; while it is set, the task posts one step of incrementPart or decrementPart to
 * the UI thread, with up choosing the direction. DecrementTask passes false.
 */
package com.tornevo.somos.activity.c_admins.c4_worships;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.TimerTask;

/** Repeats PartAdapter.incrementPart on the UI thread while the row's button stays pressed. */
public class IncrementTask extends TimerTask {
    public final int part;
    public final WorshipPublisher.PartAdapter.PartViewHolder holder;
    public final WorshipPublisher.PartAdapter owner;
    public final WorshipPublisher publisher;
    public final BooleanRef isPressed;
    public final IntRef numberOfPart;
    public final boolean up;

    public IncrementTask(int part, WorshipPublisher.PartAdapter.PartViewHolder holder, WorshipPublisher.PartAdapter owner,
            WorshipPublisher publisher, BooleanRef isPressed, IntRef numberOfPart) {
        this(part, holder, owner, publisher, isPressed, numberOfPart, true);
    }

    IncrementTask(int part, WorshipPublisher.PartAdapter.PartViewHolder holder, WorshipPublisher.PartAdapter owner,
            WorshipPublisher publisher, BooleanRef isPressed, IntRef numberOfPart, boolean up) {
        this.part = part;
        this.holder = holder;
        this.owner = owner;
        this.publisher = publisher;
        this.isPressed = isPressed;
        this.numberOfPart = numberOfPart;
        this.up = up;
    }

    @Override
    public void run() {
        // The flag is the one the row's touch listeners set. The task therefore stops itself on
        // the first tick after release, without an outside cancel.
        if (!isPressed.element) {
            cancel();
            return;
        }
        // Timer runs tasks on its own thread, while the step changes views and the shared count,
        // so it is posted to the UI thread.
        publisher.runOnUiThread(() -> {
            if (up) {
                WorshipPublisher.PartAdapter.incrementPart(part, holder, owner, publisher, numberOfPart);
            } else {
                WorshipPublisher.PartAdapter.decrementPart(part, holder, owner, publisher, numberOfPart);
            }
        });
    }
}
