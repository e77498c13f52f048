package app.socket;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

public final class FontUtils {
    /** The app font res/font/<name in lower case>. */
    public static Typeface getTypeface(Context context, String name) {
        int id = context.getResources().getIdentifier(name.toLowerCase(Locale.ROOT), "font", context.getPackageName());
        return ResourcesCompat.getFont(context, id);
    }
}
