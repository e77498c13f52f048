// Stand-in for eightbitlab.com.blurview.BlurView: a FrameLayout that draws the overlay colour, no real blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The algorithm and blur radius are ignored, so nothing behind is blurred; only the overlay colour
 * is painted under the children, unlike the library.
 */
public class BlurView extends FrameLayout {
    private int overlayColor;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        return setupWith(rootView, new RenderScriptBlur(getContext()));
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        return new BlurViewFacade() {
            public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
                return this;
            }

            public BlurViewFacade setBlurRadius(float radius) {
                return this;
            }

            public BlurViewFacade setOverlayColor(int color) {
                overlayColor = color;
                invalidate();
                return this;
            }
        };
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
        super.dispatchDraw(canvas);
    }
}
