/*
 * Animates a view's y position between two values. The start is optional and defaults to where the
 * view is when the animation initializes.
 */
package anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Moves a view's top (y) from a value (null: where it is) to another. */
public class FloatResizeAnimation extends Animation {
    private final View view;
    private final Float from;
    private final float to;
    private float start;

    public FloatResizeAnimation(View view, Float from, Float to) {
        this.view = view;
        this.from = from;
        this.to = to;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The start is read here, not in the constructor. With from null, a view at y 100 moving
        // to 300 sits at 150 when time is 0.25.
        start = from != null ? from : view.getY();
    }

    @Override
    protected void applyTransformation(float time, Transformation t) {
        view.setY(start + (to - start) * time);
    }
}
