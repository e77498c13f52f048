// Stand-in for androidx.fragment.app.DialogFragment: shows a Dialog whose content is the onCreateView view.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment {
    private Dialog mDialog;
    private boolean mDismissed = true;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /**
     * AndroidX dismisses the dialog at once; here the dialog closes only when the posted removal
     * reaches onDestroyView.
     */
    public void dismiss() {
        if (!mDismissed) {
            mDismissed = true;
            if (mFragmentManager != null) {
                mFragmentManager.beginTransaction().remove(this).commit();
            }
        }
    }

    /**
     * AndroidX passes the fragment's theme as well.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    void createView(LayoutInflater inflater) {
        mDialog = onCreateDialog(null);
        super.createView(LayoutInflater.from(mDialog.getContext()));
        if (getView() != null) {
            mDialog.setContentView(getView());
        }
        // Closing the dialog (back, outside touch) removes the fragment.
        mDialog.setOnDismissListener(dialog -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        mDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDialog.setOnDismissListener(null);
        mDialog.dismiss();
        mDialog = null;
    }
}
