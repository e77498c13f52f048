// Stand-in for androidx.fragment.app.FragmentTransaction: commit() runs the collected operations later on the main thread.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final ArrayList<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(() -> mManager.add(fragment, null, containerViewId, null));
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(() -> mManager.add(fragment, null, 0, tag));
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        op(() -> {
            for (Fragment added : new ArrayList<>(mManager.mAdded)) {
                if (added.mContainerId == containerViewId) {
                    mManager.remove(added);
                }
            }
        });
        return add(containerViewId, fragment);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(() -> mManager.remove(fragment));
    }

    /**
     * AndroidX throws IllegalStateException on a second commit or after state is saved; this one
     * posts each time without a check.
     */
    public int commit() {
        ArrayList<Runnable> ops = new ArrayList<>(mOps);
        mOps.clear();
        new Handler(Looper.getMainLooper()).post(() -> ops.forEach(Runnable::run));
        return -1;
    }

    private FragmentTransaction op(Runnable op) {
        mOps.add(op);
        return this;
    }
}
