/*
 * Draws a round gauge: a filled circle, a light track over its top half, a colored arc along that
 * track whose length follows the state, and a centered label. States 2, 1, 0 and -1 each set an
 * arc color, a label color, a label and a target sweep of 180, 120, 30 or 15 degrees. setState
 * animates the sweep from beforeAngle over 800 ms, while setStateImmediately jumps to the target
 * and stores it in beforeAngle as the next animation's start. onMeasure keeps the view square and
 * sizes the stroke and arc bounds from its side.
 */
package app.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;

import app.keyboard.RippleUpdateListener;
import app.socket.AttrIds;
import app.socket.FontUtils;

import com.tornevo.somos.activity.a_main.MainBaseActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircularProgressView extends View {
    public float strokeWidth;
    public float centerX;
    public float centerY;
    public float radius;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public boolean initialized;
    public int state;
    public int immediateState;
    public ProgressListener listener;
    public RectF arcRect;
    public int sweepAngle;
    @ColorInt
    public int fillColor;
    @ColorInt
    public int strokeColor;
    public @NotNull ValueAnimator valueAnimator;
    public @NotNull String label;
    public int beforeAngle;
    public final @NotNull Paint textPaint;
    public final @NotNull Paint fillPaint;
    public final @NotNull Paint trackPaint;
    public final @NotNull Paint arcPaint;

    @Nullable
    public final ProgressListener getProgressReceiver() {
        return listener;
    }

    public final int getState() {
        return state;
    }

    public final int getImmediateState() {
        return immediateState;
    }

    @Override
    public final void onDraw(
            @NotNull
            final Canvas canvas
    ) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // strokeColor tints the progress arc and fillColor tints the label text; the circle keeps
        // the fillPaint color read from the style in the constructor, so the per-state fillColor
        // never reaches it.
        arcPaint.setColor(strokeColor);
        textPaint.setColor(fillColor);

        // radius equals centerX, half the measured side, so the circle fills the whole square and
        // ignores padding, while the arcs sit inside the padded, stroke-inset arcRect.
        canvas.drawCircle(centerX, centerY, radius, this.fillPaint);
        RectF rect = this.arcRect;
        if (rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectF");
        }

        // Canvas angles run clockwise from three o'clock, so starting at 180 and sweeping 180
        // draws the top half from nine o'clock over to three.
        canvas.drawArc(
                rect,
                180f, 180f, false, trackPaint
        );

        rect = this.arcRect;
        if (rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rectF");
        }

        // Same start as the track; for example, the sweep of 120 in state 1 covers two thirds of
        // the track and ends at one o'clock.
        canvas.drawArc(
                rect,
                180f, sweepAngle, false, arcPaint
        );

        // The y passed is the text baseline, so the label sits just above the center; the
        // constructor's CENTER alignment centers it horizontally.
        canvas.drawText(label, centerX, centerY, this.textPaint);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onMeasure(
            final int widthMeasureSpec, final int heightMeasureSpec
    ) {
        // size is the smaller of the two offered sizes, and resolving it against each spec keeps
        // the result square. Example: with exact 300 by 400 specs and no padding, side is 300,
        // stroke 15, center and radius 150, and arcRect runs from (15, 15) to (285, 285); the
        // right and bottom edges subtract both paddings of their axis from side.
        final int size = Math.min(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        );
        final int side = Math.min(
                View.resolveSize(size, widthMeasureSpec),
                View.resolveSize(size, heightMeasureSpec)
        );

        setMeasuredDimension(side, side);
        float stroke = this.strokeWidth = (float) side / 20.0F;
        this.radius = this.centerX = this.centerY = (float) side / 2.0F;
        left = this.getPaddingLeft() + stroke;
        this.right = (float) side - (float) this.getPaddingLeft() -
                (float) this.getPaddingRight() - stroke;
        this.top = this.getPaddingTop() + stroke;
        this.bottom = (float) side - (float) this.getPaddingTop() -
                (float) this.getPaddingBottom() - stroke;
        this.arcRect = new RectF(this.left, this.top, this.right, this.bottom);
        trackPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(trackPaint.getStrokeWidth());
    }

    public final void setInit(boolean initialized) {
        this.initialized = initialized;
    }

    public final void setProgressReceiver(
            @Nullable
            ProgressListener listener
    ) {
        this.listener = listener;
    }

    /**
     * The running animator is cancelled only once initialized is true, so the first call skips the
     * cancel. The listener hears the new state before colors and label change.
     */
    public final void setState(int state) {
        this.state = state;

        if (initialized) valueAnimator.cancel();

        if (listener != null) listener.onProgressChanged(state);

        // A state other than 2, 1, 0 or -1 changes no colors or label and creates no animator, so
        // the steps below reconfigure and restart the previous one.
        switch (state) {
            case 2:
                this.strokeColor = Color.rgb(0, 150, 0);
                this.fillColor = Color.rgb(0, 155, 40);

                this.label = "موفق";
                // Animations start from beforeAngle. Only the constructor and setStateImmediately
                // set it; setState does not.
                valueAnimator = ValueAnimator.ofInt(beforeAngle, 180);

                break;
            case 1:
                this.strokeColor = Color.rgb(230, 188, 72);
                this.fillColor = Color.rgb(155, 86, 80);

                this.label = "تلاش";
                valueAnimator = ValueAnimator.ofInt(beforeAngle, 120);

                break;
            case 0:
                this.strokeColor = Color.rgb(220, 0, 0);
                this.fillColor = Color.RED;
                this.label = "قطع";
                valueAnimator = ValueAnimator.ofInt(beforeAngle, 30);

                break;
            case -1:
                this.strokeColor = Color.rgb(220, 0, 0);
                this.fillColor = Color.RED;

                this.label = "اینترنت";
                valueAnimator = ValueAnimator.ofInt(beforeAngle, 15);

                break;
        }

        valueAnimator.setDuration(800L);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // Each call adds a fresh RippleUpdateListener holding this view to the animator, which
        // gets the updates of the 800 ms decelerating run.
        valueAnimator.addUpdateListener(new RippleUpdateListener(this, 1));
        valueAnimator.start();
        initialized = true;
    }

    /**
     * Writes immediateState rather than state, so getState still returns the last animated state.
     * Only state 2 also hides the view, and fields change here without invalidate, so they show on
     * the next draw.
     */
    public final void setStateImmediately(int state) {
        this.immediateState = state;
        if (listener != null) listener.onProgressChanged(state);

        switch (state) {
            case 2:
                setVisibility(View.INVISIBLE);

                this.strokeColor = Color.rgb(0, 150, 0);
                this.fillColor = Color.rgb(0, 155, 40);

                this.label = "موفق";
                this.sweepAngle = 180;
                break;
            case 1:
                this.strokeColor = Color.rgb(230, 188, 72);
                this.fillColor = Color.rgb(155, 86, 80);

                this.label = "تلاش";
                this.sweepAngle = 120;
                break;
            case 0:
                this.strokeColor = Color.rgb(220, 0, 0);
                this.fillColor = Color.RED;

                this.label = "قطع";
                this.sweepAngle = 30;
                break;
            case -1:
                this.strokeColor = Color.rgb(220, 0, 0);
                this.fillColor = Color.RED;

                this.label = "اینترنت";
                this.sweepAngle = 15;
                break;
        }
        // Unknown states leave sweepAngle as it was, and beforeAngle copies it either way.
        this.beforeAngle = this.sweepAngle;
    }

    public CircularProgressView(
            @NotNull
            MainBaseActivity context
    ) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");


        // With a null attribute set only theme defaults for PROGRESS_CONNECTION apply; index 0
        // gives the circle color, index 1 a font resource and index 2 the text size.
        TypedArray typedArray = context.obtainStyledAttributes(
                (AttributeSet) null, AttrIds.PROGRESS_CONNECTION);
        Intrinsics.checkNotNullExpressionValue(typedArray,
                "context.obtainStyledAttr\u2026eable.ProgressConnection)");

        this.strokeWidth = 10.0F;
        this.radius = this.centerX;

        this.strokeColor = Color.RED;
        this.fillColor = Color.RED;
        this.label = "قطع";

        this.sweepAngle = 30;
        this.beforeAngle = 30;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(
                typedArray.getFloat(
                        2,
                        14 * this.getResources().getDisplayMetrics().scaledDensity
                )
        );
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.5F);
        paint.setTextAlign(Paint.Align.CENTER);
        // The FontUtils typeface is used at once; when the style names a font resource,
        // ResourcesCompat loads it and PaintTypefaceCallback sets it on this paint when it is
        // retrieved.
        paint.setTypeface(FontUtils.getTypeface(context, "IranSansFA"));
        int fontId = typedArray.getResourceId(1, 0);
        ResourcesCompat.FontCallback fontCallback = new PaintTypefaceCallback(paint);

        if (fontId != 0) ResourcesCompat.getFont(context, fontId, fontCallback, null);
        this.textPaint = paint;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(typedArray.getColor(0, Color.rgb(245, 245, 245)));


        this.fillPaint = paint;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(230, 230, 230));
        paint.setStyle(Paint.Style.STROKE);


        this.trackPaint = paint;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);


        this.arcPaint = paint;
    }


    /**
     * Called with the raw state number at the start of both setState and setStateImmediately.
     */
    public interface ProgressListener {
        void onProgressChanged(int mode);
    }
}
