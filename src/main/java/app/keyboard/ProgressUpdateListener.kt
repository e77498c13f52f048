/*
 * Animator update listener for a view. Mode 0 copies the animated Float into alpha. Any other mode
 * casts the view to CircularProgressBar, sets its sweepAngle and forces a redraw.
 */
package app.keyboard

import android.animation.ValueAnimator
import android.view.View
import com.tornevo.somos.view.CircularProgressBar

class ProgressUpdateListener(private val target: View, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> target.alpha = (animation.animatedValue as Float)
            else -> (target as CircularProgressBar).apply {
                sweepAngle = animation.animatedValue as Float
                invalidate()
            }
        }
    }
}
