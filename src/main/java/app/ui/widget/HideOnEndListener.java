/*
 * When an animation ends, hides the given progress view and restores its alpha to 1, so any alpha
 * the animation changed is undone before the view is shown again.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HideOnEndListener extends AnimatorListenerAdapter {
	public final CircularProgressView progressView;

	@Override
	public void onAnimationEnd(
			@NotNull
			final Animator animation
	) {
		Intrinsics.checkNotNullParameter(animation, "animation");
		progressView.setVisibility(View.INVISIBLE);
		progressView.setAlpha(1.0F);

	}

	public HideOnEndListener(
		CircularProgressView progressView
	) {
        super();
		this.progressView = progressView;
	}
}
