package d;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class f_2
    implements OnContextAvailableListener
{

    public final AppCompatActivity a;

    @Override
    public final void onContextAvailable(Context context)
    {
        AppCompatActivity activity = a;
        // Order matters: installViewFactory runs before the saved state is consumed, onCreate after.
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // Consumes the state saved under the appcompat key
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(state);
    }

    public f_2(AppCompatActivity activity)
    {
        a = activity;
    }
}
