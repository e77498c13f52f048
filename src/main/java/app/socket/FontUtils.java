package app.socket;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

public final class FontUtils {
    // The code also reads two replies as this class: the worship timing (minutes) and PayAcceptor's worship info.
    public int window, namazRooz, namazAyat, quran, jens;
    public long code, amount, payed;
    public String fullName;
    public java.util.ArrayList<PaymentRecord> pays = new java.util.ArrayList<>();

    /** The app font res/font/<name in lower case>. */
    public static Typeface getTypeface(Context context, String name) {
        int id = context.getResources().getIdentifier(name.toLowerCase(Locale.ROOT), "font", context.getPackageName());
        return ResourcesCompat.getFont(context, id);
    }
}
