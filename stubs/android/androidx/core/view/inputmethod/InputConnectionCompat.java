// Stand-in for androidx.core.view.inputmethod.InputConnectionCompat (its listener interface).
package androidx.core.view.inputmethod;

import android.os.Bundle;

/**
 * Only the listener; no static helpers.
 */
public final class InputConnectionCompat {
    private InputConnectionCompat() {
    }

    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }
}
