// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer (its type, Handler28Impl and the background write are used).
package androidx.profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
    // The profile write is left out: nothing here installs a profile.
    public static void writeInBackground(Context context) {
    }

    public static class Handler28Impl {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
