package d;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

public final class e_2 implements SavedStateRegistry.SavedStateProvider
{

    public final AppCompatActivity a;

    public e_2(AppCompatActivity activity)
    {
        a = activity;
    }

    @Override
    public final Bundle saveState()
    {
        Bundle bundle = new Bundle();
        // This call runs only for its side effect. Its result is discarded, and the saved bundle
        // is always empty.
        a.getDelegate();
        return bundle;
    }
}
