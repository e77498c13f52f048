// Stand-in for androidx.core.content.res.ResourcesCompat: fonts come from res/font resources.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }

    // Loads the font and reports it to the callback on the handler's thread (the main thread when null).
    public static void getFont(Context context, int id, FontCallback fontCallback, Handler handler) {
        Typeface typeface;
        try {
            typeface = getFont(context, id);
        } catch (Resources.NotFoundException e) {
            typeface = null;
        }
        Typeface font = typeface;
        new Handler(handler != null ? handler.getLooper() : Looper.getMainLooper()).post(() -> {
            if (font != null) {
                fontCallback.onFontRetrieved(font);
            } else {
                fontCallback.onFontRetrievalFailed(-3); // FAIL_REASON_FONT_LOAD_ERROR
            }
        });
    }

    public abstract static class FontCallback {
        public abstract void onFontRetrieved(Typeface typeface);

        public abstract void onFontRetrievalFailed(int reason);
    }
}
