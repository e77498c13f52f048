// Stand-in for androidx.fragment.app.Fragment: its FragmentManager moves it through the lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;
    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    ViewGroup mContainer;
    int mContainerId;
    String mTag;
    boolean mDetached;
    View mView;

    public Fragment() {
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public View getView() {
        return mView;
    }

    /**
     * AndroidX also requires the fragment to be in its manager's added list; here being hosted is
     * enough.
     */
    public final boolean isAdded() {
        return mHost != null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    // Steps up or down to the target state, running the callbacks on the way (pause/stop have none).
    void moveTo(int target) {
        if (mDetached && target > CREATED) {
            target = CREATED;
        }
        while (mState < target) {
            switch (++mState) {
                // AndroidX calls onAttach first and passes saved state on recreation; here there
                // is no onAttach and every bundle is null.
                case CREATED: onCreate(null); break;
                case VIEW_CREATED: createView(LayoutInflater.from(mHost)); break;
                case STARTED: onStart(); break;
                case RESUMED: onResume(); break;
            }
        }
        while (mState > target) {
            switch (mState--) {
                case VIEW_CREATED: destroyView(); break;
                case CREATED: onDestroy(); break;
            }
        }
    }

    void createView(LayoutInflater inflater) {
        ViewGroup container = mContainer;
        if (container == null && mContainerId != 0) {
            container = mHost.findViewById(mContainerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(mContainerId) + " for fragment " + this);
            }
        }
        mView = onCreateView(inflater, container, null);
        if (mView != null) {
            if (container != null) {
                container.addView(mView);
            }
            onViewCreated(mView, null);
        }
    }

    void destroyView() {
        onDestroyView();
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }
}
