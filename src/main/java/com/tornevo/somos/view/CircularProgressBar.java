/*
 * Custom view that draws a ring-shaped progress indicator: a faint full-circle track, a coloured
 * arc starting at the top, and an optional percentage label in the centre. Progress is held as
 * sweepAngle in degrees; animateProgress runs a ValueAnimator from the current angle to the new
 * one and hands its updates to a ProgressUpdateListener. onDraw recomputes size, bounds and text
 * from the current width and height on every draw, so the setters only store a value and call
 * invalidate.
 */
package com.tornevo.somos.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.keyboard.ProgressUpdateListener;
import app.socket.FontUtils;

public final class CircularProgressBar extends View {
    /**
     * One Paint is shared by the track, the arc and the text, so onDraw sets every property it
     * needs before each of the three draws.
     */
    public final Paint paint;
    public final int maxProgress = 100;
    public final float maxAngle = 360;
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so -90 starts the arc at 12 o'clock.
     */
    public final float startAngle = -90;
    public final int animationDuration = 400;

    public boolean showText = true;
    public boolean roundCap = true;

    public float strokeWidth = 20;
    public float diameter;
    /**
     * Progress in degrees, from which the label's percentage is derived.
     */
    public float sweepAngle;

    public int viewWidth;
    public int viewHeight;
    public int progressColor = Color.BLACK;
    public int textColor = Color.BLACK;

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public final void setProgressWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public final void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public final void setRoundCap(boolean round) {
        roundCap = round;
        invalidate();
    }

    public final void animateProgress(int progress, boolean anim) {
        final float start = sweepAngle;  // Start value
        // 3.6 degrees per unit; progress 50 gives 180. The value is not clamped, so 150 would give
        // 540.
        float end = (maxAngle / maxProgress) * progress;
        final float[] vals = {start, end};  // Values to animate between
        ValueAnimator animator = ValueAnimator.ofFloat(vals);
        animator.setInterpolator(new DecelerateInterpolator());  // Starts fast, then slows down
        // With anim false the duration is 0, and the animator still runs and goes straight to the
        // end value.
        animator.setDuration(anim ? animationDuration : 0L);
        animator.addUpdateListener(new ProgressUpdateListener(this, 1));
        animator.start();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The shorter side minus the stroke width; for 200×300 with stroke 20 this gives 180, so
        // the bounds run from 20 to 180 and the circle is centred at 100.
        diameter = (viewWidth <= viewHeight ? viewWidth : viewHeight) - strokeWidth;
        RectF trackBounds = new RectF(strokeWidth, strokeWidth, diameter, diameter);  // Bounds of the base circle
        RectF arcBounds = new RectF(strokeWidth, strokeWidth, diameter, diameter);  // Bounds of the progress arc

        // 1st, draw the base track
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        // Faint translucent black for the base track
        paint.setColor(Color.argb(10, 0, 0, 0));
        canvas.drawArc(trackBounds, startAngle, maxAngle, false, paint);

        paint.setColor(progressColor);
        // 3rd, draw the progress arc
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

        // 4th, draw the progress text
        if (showText) {
            // One seventh of the shorter side; 200 px gives about 28.6.
            float textSize = (viewWidth <= viewHeight ? viewWidth : viewHeight) / 7.0f;
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Stroke width 0 and FILL turn the ring's stroke settings into solid text; the next
            // onDraw sets the stroke again before drawing the track.
            paint.setStrokeWidth(0.0f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            Context context = getContext();
            paint.setTypeface(FontUtils.getTypeface(context,"IranSansXFa"));

            // Converts back to a percentage with truncation; 180 gives "50%" and 179.9 gives
            // "49%".
            String progressText = (int) (sweepAngle * maxProgress / maxAngle) + "%";
            Rect bounds = new Rect();  // Get drawing area for the text
            paint.getTextBounds(progressText, 0, progressText.length(), bounds);
            // Vertical center: (textHeight / 2) + yCenter
            int textHeight = bounds.height();

            // (180 + 20) / 2 = 100 in the example above, the same centre as the arc bounds.
            float center = ((diameter + strokeWidth) / 2);  // center of the circle
            // drawText places the baseline at y, so moving it down by half the text height centres
            // the glyphs vertically; textHeight / 2 is integer division.
            canvas.drawText(progressText, center, (textHeight / 2 + center), paint);
        }
    }
}
