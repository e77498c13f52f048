package pages;

import app.socket.ObjectList;
import app.socket.SocketClient;
import app.ui.CallbackHolder;
import app.ui.ValueHolder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.FrPublishedWorshipBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PublishedWorshipFragmentTwo extends Fragment {

    public static final kotlin.Lazy FACTORY = kotlin.LazyKt.lazy(Creator.INSTANCE);

    public FrPublishedWorshipBinding binding;
    public ObjectList list = new ObjectList();

    @Override
    public final void onDestroyView() {
        // The event name here must match the one bound in onViewCreated; both carry this fragment's suffix 2.
        SocketClient.socket.off("onGetPublishedWorship2");
        // The selected-item handler goes too, so that no handler of a dead view stays bound.
        SocketClient.socket.off("onSelectedItemSuccess2");

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final io.socket.client.Socket apiClient = SocketClient.socket;
        // The suffix 2, the holder codes 11 and 16 and the request argument 2 set this fragment
        // apart from the other three.
        apiClient.on("onGetPublishedWorship2", new ValueHolder(11, this));
        apiClient.on("onSelectedItemSuccess2", new CallbackHolder(16, this));

        // This depends on onCreateView having run first; otherwise getBinding does not return.
        final RecyclerView recyclerView = getBinding().recyclerView;

        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new PublishedWorshipAdapter(getList()));

        // The request is sent only after both handlers are bound.
        apiClient.emit("getPublishedWorship", 2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = FrPublishedWorshipBinding.inflate(inflater, container, false);

        return getBinding().getRoot();
    }

    /**
     * When binding is null, Intrinsics.throwUninitializedPropertyAccessException is called and this method never returns normally.
     */
    public final FrPublishedWorshipBinding getBinding() {
        final FrPublishedWorshipBinding res = binding;

        if (res == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return res;
    }

    /**
     * When list is null, this never returns normally.
     */
    public final ObjectList getList() {
        if (list != null) return list;
        Intrinsics.throwUninitializedPropertyAccessException("list");
        throw null;
    }

    /**
     * Each call to invoke builds a new fragment, and FACTORY wraps this creator.
     */
    public static final class Creator extends Lambda implements Function0 {

        public static final Creator INSTANCE = new Creator();

        Creator() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new PublishedWorshipFragmentTwo();
        }
    }
}
