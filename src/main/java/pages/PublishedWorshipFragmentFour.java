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

public final class PublishedWorshipFragmentFour extends Fragment {

    public static final kotlin.Lazy FACTORY = kotlin.LazyKt.lazy(Creator.INSTANCE);

    public FrPublishedWorshipBinding binding;
    public ObjectList list = new ObjectList();

    @Override
    public final void onDestroyView() {
        // The event name here must match the one bound in onViewCreated; both carry this fragment's suffix 4.
        SocketClient.socket.off("onGetPublishedWorship4");
        // The selected-item handler goes too, so that no handler of a dead view stays bound.
        SocketClient.socket.off("onSelectedItemSuccess4");

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final io.socket.client.Socket apiClient = SocketClient.socket;
        // The suffix 4, the holder codes 13 and 18 and the request argument 4 set this fragment
        // apart from the other three.
        apiClient.on("onGetPublishedWorship4", new ValueHolder(13, this));
        apiClient.on("onSelectedItemSuccess4", new CallbackHolder(18, this));

        // This depends on onCreateView having run first; otherwise getBinding does not return.
        final RecyclerView recyclerView = getBinding().recyclerView;
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new PublishedWorshipAdapter(getList()));

        // The request is sent only after both handlers are bound.
        apiClient.emit("getPublishedWorship", 4);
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
            return new PublishedWorshipFragmentFour();
        }
    }
}
