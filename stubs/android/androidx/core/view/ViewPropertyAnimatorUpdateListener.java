// Stand-in for androidx.core.view.ViewPropertyAnimatorUpdateListener.
package androidx.core.view;

import android.view.View;

public interface ViewPropertyAnimatorUpdateListener {
    void onAnimationUpdate(View view);
}
