package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AppCompatContextAvailableListener
    implements OnContextAvailableListener
{

    public final AppCompatActivity activity;

    @Override
    public final void onContextAvailable(Context context)
    {
        // Order matters: installViewFactory runs before the saved state is consumed, onCreate after.
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // Consumes the state saved under the appcompat key
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(state);
    }

    public AppCompatContextAvailableListener(AppCompatActivity activity)
    {
        this.activity = activity;
    }
}
