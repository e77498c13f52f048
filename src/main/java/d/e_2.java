package d;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class e_2 implements SavedStateRegistry.SavedStateProvider
{

    public final g_2 a;

    public e_2(g_2 activity)
    {
        a = activity;
    }

    @Override
    public final Bundle saveState()
    {
        Bundle bundle = new Bundle();
        // This call runs only for its side effect. Its result is discarded, and the saved bundle
        // is always empty.
        a.v();
        return bundle;
    }
}
