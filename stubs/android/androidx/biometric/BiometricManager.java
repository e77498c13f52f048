// Stand-in for androidx.biometric.BiometricManager: answers as a phone with a sensor but no enrolled biometrics.
package androidx.biometric;

import android.content.Context;

public class BiometricManager {
    public static final int BIOMETRIC_ERROR_NONE_ENROLLED = 11;

    public static BiometricManager from(Context context) {
        return new BiometricManager();
    }

    public int canAuthenticate() {
        return BIOMETRIC_ERROR_NONE_ENROLLED;
    }
}
