/*
 * Backs the activity's saved-state entry: saveState fetches the activity's delegate, discards the
 * result, and hands the registry a new, empty Bundle each time.
 */
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class AppCompatSavedStateProvider implements SavedStateRegistry.SavedStateProvider
{

    public final AppCompatActivity activity;

    public AppCompatSavedStateProvider(AppCompatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState()
    {
        Bundle bundle = new Bundle();
        activity.getDelegate();
        return bundle;
    }
}
