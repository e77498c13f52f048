package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tornevo.somos.R;

import app.socket.SocketClient;

import kotlin.jvm.internal.Intrinsics;

public final class CheckVersionFragment extends Fragment {
    public static CheckVersionFragment instance;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            // The onCheckVersion name must match the one passed to socket.off in onDestroyView.
            SocketClient.socket.on("onCheckVersion", new CallbackHolder(0, this));
            // getPackageInfo throws the checked NameNotFoundException, which this override cannot
            // declare, so the catch rethrows it unchanged.
            String versionName = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "requireActivity().packag…ackageName,0).versionName");
            // The version name must parse as a float. For example, "1.5" gives 1.5f, but "1.5.2"
            // throws NumberFormatException, which propagates out of onViewCreated.
            SocketClient.socket.emit("checkVersion", Float.parseFloat(versionName));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_a_check_version, container, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        } else {
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return (ConstraintLayout) root;
        }
    }

    @Override
    public final void onDestroyView() {
        // marks the lifecycle callback as handled
        super.onDestroyView();
        SocketClient.socket.off("onCheckVersion");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
