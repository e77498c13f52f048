package com.tornevo.somos.activity.c_admins.c4_worships;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

/** Repeats PartAdapter.decrementPart on the UI thread while the row's button stays pressed. */
public final class DecrementTask extends IncrementTask {
    public DecrementTask(int part, WorshipPublisher.PartAdapter.PartViewHolder holder, WorshipPublisher.PartAdapter owner,
            WorshipPublisher publisher, BooleanRef isPressed, IntRef numberOfPart) {
        super(part, holder, owner, publisher, isPressed, numberOfPart, false);
    }
}
