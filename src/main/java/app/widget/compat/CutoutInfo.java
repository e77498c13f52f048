/*
 * Wraps a possibly null platform DisplayCutout so it can be compared, hashed and printed by value.
 * A nested class of static helpers calls DisplayCutout's constructor and getters directly.
 */
package app.widget.compat;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;
import java.util.Objects;

public final class CutoutInfo {

    public final DisplayCutout cutout;

    public CutoutInfo(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // Equal only to an object of exactly this class whose wrapped cutout is equal, so two
            // wrappers of null are equal.
            return object != null && CutoutInfo.class == object.getClass()
                    && Objects.equals(this.cutout, ((CutoutInfo) object).cutout);
        }
    }

    @Override
    public final int hashCode() {
        // A null cutout hashes to 0, which keeps hashCode consistent with equals for two empty
        // wrappers.
        boolean noCutout = false;
        DisplayCutout displayCutout = this.cutout;
        if (displayCutout == null) {
            noCutout = true;
        }
        if (noCutout) {
            return 0;
        } else {
            return this.cutout.hashCode();
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DisplayCutoutCompat{");
        // A null cutout prints as DisplayCutoutCompat{null}.
        stringBuilder.append(this.cutout);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * DisplayCutout exists only from API 28, so these helpers may be called only there. Each
     * getter throws NullPointerException on a null cutout.
     */
    public static final class CutoutApi {

        public static DisplayCutout create(Rect rect, List<Rect> list) {
            return new DisplayCutout(rect, list);
        }

        public static List<Rect> boundingRects(DisplayCutout displayCutout) {
            return displayCutout.getBoundingRects();
        }

        public static int safeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int safeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int safeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int safeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }
}
