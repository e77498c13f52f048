/*
 * Animates a view's layout width and height toward targets by rewriting its layout params each
 * frame. A null target leaves that side alone.
 */
package anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Resizes a view to a width and a height; a null one stays as it is. */
public class IntResizeAnimation extends Animation {
    private final View view;
    private final Integer width, height;
    private int startWidth, startHeight;

    public IntResizeAnimation(View view, Integer width, Integer height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Inside initialize, width and height are the parameters, not the target fields, so the
        // start sizes come from the view's current size.
        startWidth = view.getWidth();
        startHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float time, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The value is truncated: from 100 toward 201 at time 0.5 gives 150.5, which is set as
        // 150.
        if (width != null) params.width = (int) (startWidth + (width - startWidth) * time);
        if (height != null) params.height = (int) (startHeight + (height - startHeight) * time);
        view.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        // True tells the animation system the view's bounds change while it runs.
        return true;
    }
}
