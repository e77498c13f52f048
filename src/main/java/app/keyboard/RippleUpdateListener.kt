/*
 * Animator update listener. Mode 0 fades a view by the animated Float. Any other mode drives a
 * CircularProgressView with Int values, mirroring sweepAngle into beforeAngle and redrawing every
 * frame.
 */
package app.keyboard

import android.animation.ValueAnimator
import android.view.View
import app.ui.widget.CircularProgressView
import app.ui.widget.HideOnEndListener

class RippleUpdateListener(private val target: View, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> target.alpha = (animation.animatedValue as Float)
            else -> (target as CircularProgressView).apply {
                sweepAngle = animation.animatedValue as Int
                target.beforeAngle = sweepAngle
                invalidate()

                // Fade out once the half turn is reached
                if (target.sweepAngle == 180) {
                    // The 500 ms fade is started only while the view is still VISIBLE, and
                    // HideOnEndListener receives its end.
                    if (target.visibility == View.VISIBLE) {
                        target.animate().alpha(0f).setDuration(500L).setListener(HideOnEndListener(target))
                    }

                } else target.visibility = View.VISIBLE
            }
        }
    }
}
