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
import androidx.fragment.app.f0_2;
import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a5.a_2;

import b5.Intrinsics;
import b5.h_2;

public final class PublishedWorshipFragmentOne extends n_2 {

    public static final v4.b_2 FACTORY = new v4.b_2<>(Creator.INSTANCE);

    public f0_2 binding;

    @Override
    public final void G() {
        // The event name here must match the one bound in H; both carry this fragment's suffix 1.
        SocketClient.socket.a("onGetPublishedWorship1");

        D = true;
    }

    @Override
    public final void H(final View view) {
        Intrinsics.f(view, "view");

        final n4.e_2 apiClient = SocketClient.socket;
        // The suffix 1, the holder codes 10 and 15 and the request argument 1 set this fragment
        // apart from the other three.
        apiClient.b("onGetPublishedWorship1", new ValueHolder(10, this));
        apiClient.b("onSelectedItemSuccess1", new CallbackHolder(15, this));
        // This depends on x having run first; otherwise getBinding does not return.
        final RecyclerView recyclerView = (RecyclerView) getBinding().b;
        Q();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // The request is sent only after both handlers are bound.
        apiClient.c("getPublishedWorship", 1);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");

        binding = f0_2.h(inflater, container);

        return ((ConstraintLayout) getBinding().a);
    }

    /**
     * When binding is null, Intrinsics.j is called and this method never returns normally.
     */
    public final f0_2 getBinding() {
        final f0_2 res = binding;

        if (res == null) {
            Intrinsics.j("bi");
            throw null;
        }
        return res;
    }

    /**
     * This never returns normally.
     */
    public final ObjectList getList() {
        Intrinsics.j("list");
        throw null;
    }

    /**
     * Each call to a builds a new fragment, and FACTORY wraps this creator.
     */
    public static final class Creator extends h_2 implements a_2 {

        public static final Creator INSTANCE = new Creator();

        @Override
        public final Object a() {
            return new PublishedWorshipFragmentOne();
        }
    }
}
