// Stand-in for androidx.activity.ComponentActivity: back presses go through its OnBackPressedDispatcher.
package androidx.activity;

import android.app.Activity;

import androidx.savedstate.SavedStateRegistry;

/**
 * Unlike the library class, extends Activity directly, with no lifecycle or view-model store.
 */
public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> super.onBackPressed());
    private final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }
}
