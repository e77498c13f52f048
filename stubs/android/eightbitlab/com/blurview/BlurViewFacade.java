// Stand-in for eightbitlab.com.blurview.BlurViewFacade.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/**
 * Offers fewer setters than the library's facade.
 */
public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setOverlayColor(int overlayColor);
}
