/*
 * Turns a single tap on a part's control into one call to the adapter's static decrementPart. It
 * passes the part index, holder, adapter, publisher and shared counter fixed at construction.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import com.tornevo.somos.activity.c_admins.c4_worships.WorshipPublisher;

/** Click: forwards to PartAdapter.decrementPart. */
public final class WorshipPartResetClickListener implements View.OnClickListener {
    /**
     * Shared Ref box, so a change decrementPart makes through it reaches every listener built with
     * the same box.
     */
    public final IntRef numberOfPart;
	public final WorshipPublisher publisher;
	public final WorshipPublisher.PartAdapter.PartViewHolder holder;
    public final    WorshipPublisher.PartAdapter owner;
    public final int part ;
	
	
	public WorshipPartResetClickListener(
            int part ,
            WorshipPublisher.PartAdapter.PartViewHolder holder, 
            WorshipPublisher.PartAdapter owner,
            WorshipPublisher publisher,
            final IntRef numberOfPart) {
		this.numberOfPart = numberOfPart;
		this.publisher = publisher;
        this.holder = holder;
        this.owner = owner;
        // part is copied as a plain int, so each listener stays tied to the index given at
        // construction.
        this.part = part;

	}

	@Override
	public void onClick(View view) {
		IntRef numberOfPart = this.numberOfPart;
        Intrinsics.checkNotNullParameter(numberOfPart, "$numberOfPart");

        WorshipPublisher.PartAdapter.PartViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");

        WorshipPublisher.PartAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        WorshipPublisher publisher = this.publisher;
        Intrinsics.checkNotNullParameter(publisher, "this$1");
        int part =   this.part ;
        // No null argument reaches decrementPart, because each check above throws first.
        WorshipPublisher.PartAdapter.decrementPart( part   ,  holder  ,    owner , publisher , numberOfPart);
	}
}
