// Stand-in for androidx.savedstate.SavedStateRegistry. Activities here are never recreated from saved
// state, so nothing is restored.
package androidx.savedstate;

import android.os.Bundle;

public final class SavedStateRegistry {
    public Bundle consumeRestoredStateForKey(String key) {
        return null;
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }
}
