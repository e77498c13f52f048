/*
 * Receives a font loaded through ResourcesCompat and sets it on the one Paint given at
 * construction; on retrieval failure it does nothing, so the paint keeps the typeface it already
 * had.
 */
package app.ui.widget;

import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaintTypefaceCallback extends ResourcesCompat.FontCallback {
    public final @NotNull Paint paint;

    @Override
    public void onFontRetrieved(
            final @NotNull
            Typeface typeface
    ) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        paint.setTypeface(typeface);
    }

    @Override
    public void onFontRetrievalFailed(final int reason) {
    }

    public PaintTypefaceCallback(
            final @NotNull
            Paint paint
    ) {
        this.paint = paint;
    }


}
