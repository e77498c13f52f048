// Stand-in for androidx.fragment.app.FragmentManager. Transactions run synchronously, on the calling
// (main) thread, when committed; the fragments follow the state of the hosting activity.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity mHost;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    /**
     * AndroidX starts at INITIALIZING; here views can be made before any dispatch.
     */
    int mState = Fragment.VIEW_CREATED;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        // AndroidX checks the newest added fragment first, then active fragments that are not
        // added; this scans only the added fragments, oldest first.
        for (Fragment fragment : mAdded) {
            if (tag != null && tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    void add(Fragment fragment, ViewGroup container, int containerId, String tag) {
        if (mAdded.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.mHost = mHost;
        fragment.mFragmentManager = this;
        fragment.mContainer = container;
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        fragment.mDetached = false;
        mAdded.add(fragment);
        fragment.moveTo(mState);
    }

    void remove(Fragment fragment) {
        if (mAdded.remove(fragment)) {
            fragment.moveTo(Fragment.INITIALIZING);
            fragment.mHost = null;
            fragment.mFragmentManager = null;
        }
    }

    void setDetached(Fragment fragment, boolean detached) {
        fragment.mDetached = detached;
        fragment.moveTo(mState);
    }

    void dispatch(int state) {
        mState = state;
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            fragment.moveTo(state);
        }
    }
}
