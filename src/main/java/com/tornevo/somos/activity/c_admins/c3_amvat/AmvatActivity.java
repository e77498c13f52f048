/*
 * Lists amvat records in a searchable RecyclerView that loads in pages, and offers an options menu
 * for the records. Pages are requested by emitting "getAmvatData" with a start offset, a second
 * bound and the static searchQuery. The request is sent in onReady, on socket reconnect, after
 * each search and from onBindViewHolder near the end of the list. Replies reach the handlers
 * registered in setupViews. The inner adapter shares items, totalCount and canLoadMore with the
 * activity. The activity is in SocketClient.listeners from onReady until onDestroy. A back press
 * hides the menu if it is showing and otherwise finishes the activity.
 */
package com.tornevo.somos.activity.c_admins.c3_amvat;

import access.AdminPermissions;
import actions.ScreenReplyListener;
import app.socket.AmvatItem;
import app.socket.FontUtils;
import app.socket.SocketClient;
import core.UpdateHandler;
import databinding.ActivityC3AmvatBinding;
import databinding.SampleC3ItemAmvatBinding;
import spans.MessageBuilder;
import search.SearchHighlighter;
import handlers.SocketCallback;
import handlers.SocketHandler;
import app.view.ViewInflater;
import app.keyboard.ViewUtilsKt;
import app.ui.listeners.ClickRouter;
import app.ui.listeners.ViewClickDispatcher;
import app.ui.widget.MenuView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.listeners.TouchHandler;
import androidx.viewbinding.ViewBindings;
import app.widget.compat.ActionContentHandler;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.view.SearchViewMi;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AmvatActivity extends MainBaseActivity implements SocketClient.Listener {
    /**
     * Is static, so the last search persists across instances of this activity within the process.
     * Every page request sends it.
     */
    public static String searchQuery = "";
    public ActivityC3AmvatBinding binding;
    public AmvatAdapter adapter;
    /**
     * Is shared with the adapter, which binds from it and compares its size with totalCount to
     * decide when to request more. Each fresh request from offset 0 first clears this list.
     */
    public final ArrayList<AmvatItem> items;
    /**
     * Is read by the adapter. When false, no further pages are requested and prefetchOffset keeps
     * growing instead.
     */
    public boolean canLoadMore;
    public boolean isFirstLoad;
    /**
     * Is the total number of records compared against items.size() in onBindViewHolder. Requests
     * stop once the loaded list reaches it.
     */
    public int totalCount;
    /**
     * Is the number sent as the second argument of every request from offset 0.
     */
    public final int pageSize;
    public MenuView menuBar;

    public AmvatActivity() {
        isFirstLoad = true;
        items = new ArrayList<>();
        pageSize = 20;
    }

    @Override
    public final void onReady() {
        // Requests the first page, then registers this activity so that onConnect and onDisconnect
        // reach it.
        SocketClient.socket.emit("getAmvatData", 0, pageSize, searchQuery);
        SocketClient.listeners.add(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_c3_amvat, null, false);
        int id = R.id.btnAdd;
        TextView btnAdd = (TextView) ViewBindings.findChildViewById(view, R.id.btnAdd);
        if (btnAdd != null) {
            id = R.id.constraintRoot;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintRoot) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.recyclerViewAmvat;
                RecyclerView recyclerViewAmvat = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewAmvat);
                if (recyclerViewAmvat != null) {
                    id = R.id.searchViewAmvat;
                    SearchViewMi searchViewAmvat = (SearchViewMi) ViewBindings.findChildViewById(view, R.id.searchViewAmvat);
                    if (searchViewAmvat != null) {
                        id = R.id.textViewAm1;
                        TextView textViewAm1 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewAm1);
                        if (textViewAm1 != null) {
                            id = R.id.textViewTitle;
                            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewTitle);
                            if (textViewTitle != null) {
                                id = R.id.toolbar;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                    binding = new ActivityC3AmvatBinding(root, btnAdd, recyclerViewAmvat, searchViewAmvat,
                                            textViewAm1, textViewTitle);
                                    ConstraintLayout bindingRoot = getBinding().root;
                                    Intrinsics.checkNotNullExpressionValue(bindingRoot, "bi.root");
                                    setupLayout(bindingRoot, true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Unregisters before destruction so that a later reconnect does not call onConnect on a
        // destroyed activity.
        SocketClient.listeners.remove(this);
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void initViews() {
        RecyclerView recyclerView = getBinding().recyclerViewAmvat;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be created before getAdapter is called on the next line, because
        // getAdapter throws while adapter is null.
        adapter = new AmvatAdapter();
        getBinding().recyclerViewAmvat.setAdapter(getAdapter());
        // Focus goes to the add button.
        getBinding().btnAdd.requestFocus();
        getBinding().recyclerViewAmvat.setOnTouchListener(new TouchHandler(0, this));
        getBinding().btnAdd.setOnClickListener(new ClickRouter(6, this));
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "bi.root");
        // Options menu shown for a selected item
        MenuView.MenuBuilder builder = new MenuView.MenuBuilder(root);
        builder.blurMode = 2;
        builder.blurPercent = 50;
        builder.setWidthPercent(90);
        builder.showDividers = false;
        MenuView.MenuBuilder.applyDefaultStyle(builder, FontUtils.getTypeface(this, "IranSansMediumFA"));
        MenuView.MenuBuilder.addSimpleItem(builder, "addWorship",
                "\u0627\u0641\u0632\u0648\u062f\u0646 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0639\u0628\u0627\u062f\u062a",
                null, null, R.drawable.c3_amvat_xx_icon_add_worship, 96);
        // The conditions on this entry and the next are opposite, so exactly one "delete" entry
        // passes. Each has its own description text.
        MenuView.MenuBuilder.addOptionalItem(builder, AdminPermissions.Roles.hasRole("Adm"), "delete", "\u062d\u0630\u0641 \u0645\u06cc\u062a",
                "\u062d\u0630\u0641 \u0645\u06cc\u062a \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u0645\u062c\u0627\u0632 \u0627\u0633\u062a \u06a9\u0647 \u0639\u0628\u0627\u062f\u062a\u06cc \u0628\u0631\u0627\u06cc \u0627\u0648 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0628\u0627\u0634\u062f.",
                R.drawable.c3_amvat_xx_icon_delete, 192);
        MenuView.MenuBuilder.addOptionalItem(builder, !AdminPermissions.Roles.hasRole("Adm"), "delete", "\u062d\u0630\u0641 \u0645\u06cc\u062a",
                "\u062d\u0630\u0641 \u0645\u06cc\u062a \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u0645\u062c\u0627\u0632 \u0627\u0633\u062a \u06a9\u0647 \u0639\u0628\u0627\u062f\u062a\u06cc \u0628\u0631\u0627\u06cc \u0627\u0648 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0628\u0627\u0634\u062f \u0648 \u0647\u0645\u0686\u0646\u06cc\u0646 \u0622\u0646 \u0645\u06cc\u062a \u062a\u0648\u0633\u0637 \u0634\u0645\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f\u0647 \u0628\u0627\u0634\u062f.",
                R.drawable.c3_amvat_xx_icon_delete, 192);
        // The edit entry depends on check(20) and the call entry on check(21). The worship and
        // report entries are added without a condition.
        MenuView.MenuBuilder.addOptionalItem(builder, AdminPermissions.Roles.check(20), "edit",
                "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u06cc\u062a",
                "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u06cc\u062a \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u0645\u062c\u0627\u0632 \u0627\u0633\u062a \u06a9\u0647 \u0639\u0628\u0627\u062f\u062a\u06cc \u0628\u0631\u0627\u06cc \u0627\u0648 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0628\u0627\u0634\u062f",
                R.drawable.c3_amvat_xx_icon_edit, 192);
        MenuView.MenuBuilder.addOptionalItem(builder, AdminPermissions.Roles.check(21), "call",
                "\u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633 \u0628\u0627 \u0646\u0632\u062f\u06cc\u06a9\u0627\u0646 \u0645\u06cc\u062a",
                null, R.drawable.e_icon_call, 192);
        MenuView.MenuBuilder.addSimpleItem(builder, "report", "\u06af\u0632\u0627\u0631\u0634 \u0639\u0628\u0627\u062f\u0627\u062a", null, null,
                R.drawable.e_icon_report_amalkard, 96);
        builder.itemListener = new ActionContentHandler(2, this);
        // The back callback reads menuBar, so it must be built here before any back press.
        menuBar = builder.build();
        // When typing ends, the trimmed text becomes the new searchQuery. The list is cleared and
        // the adapter notified before the request from offset 0, so old results are not mixed with
        // new ones.
        getBinding().searchViewAmvat.addOnTypingFinishedListener(new ViewUtilsKt.OnTypingFinishedListener() {
            @Override
            public final void onTypingFinished(Editable editable) {
                String previousQuery = AmvatActivity.searchQuery;
                String query = StringsKt.trim(editable.toString()).toString();
                Intrinsics.checkNotNullParameter(query, "<set-?>");
                AmvatActivity.searchQuery = query;
                AmvatActivity activity = AmvatActivity.this;
                activity.items.clear();
                activity.getAdapter().notifyDataSetChanged();
                SocketClient.socket.emit("getAmvatData", 0, activity.pageSize, AmvatActivity.searchQuery);
            }
        });
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // The callback is created enabled, so it handles every back press while the activity is
        // alive.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                AmvatActivity activity = AmvatActivity.this;
                MenuView menu = activity.menuBar;
                // menuBar is null only if initViews has not built it. In that case the press
                // throws instead of finishing the activity.
                if (menu == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuBar");
                    throw null;
                }
                if (menu.showing) {
                    menu.hideMenu();
                } else {
                    activity.finish();
                }
            }
        };
        dispatcher.addCallback(callback);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public final void setupViews() {
        // Each event name goes into socketEvents next to its socket.on registration. Keep the two
        // in step when adding or removing an event.
        socketEvents.add("onGetAmvatData");
        SocketClient.socket.on("onGetAmvatData", new SocketHandler(7, this));
        socketEvents.add("onAddAmvat2");
        SocketClient.socket.on("onAddAmvat2", new ScreenReplyListener(this, 4));
        socketEvents.add("onEditAmvat2");
        SocketClient.socket.on("onEditAmvat2", new UpdateHandler(this, 4));
        socketEvents.add("onDeleteAmvat");
        SocketClient.socket.on("onDeleteAmvat", new SocketCallback(4, this));
    }

    /**
     * Throws UninitializedPropertyAccessException until initViews has created the adapter.
     */
    public final AmvatAdapter getAdapter() {
        AmvatAdapter current = adapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return current;
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate has built the binding.
     */
    public final ActivityC3AmvatBinding getBinding() {
        ActivityC3AmvatBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return current;
    }

    /**
     * On every (re)connect the list is emptied and the first page for the current searchQuery is
     * requested again.
     */
    @Override
    public final void onConnect() {
        items.clear();
        getAdapter().notifyDataSetChanged();
        SocketClient.socket.emit("getAmvatData", 0, pageSize, searchQuery);
    }

    @Override
    public final void onDisconnect() {
    }

    /**
     * An inner class, so it reads the activity's items, canLoadMore, totalCount and binding
     * directly.
     */
    public final class AmvatAdapter extends RecyclerView.Adapter {
        /**
         * Starts at 0. While canLoadMore is false, binding a position above it sets it to position
         * - 1. When rows are bound in order 0 to 19, it ends at 18. It then serves as the distance
         * from the end that triggers a request, and as the amount added to the start in that
         * request.
         */
        public int prefetchOffset;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Binds each required child view and throws with the name of the first one that is
            // missing, the same way the activity's onCreate does.
            View itemView = ViewInflater.inflate(parent, "parent", R.layout.sample_c3_item_amvat, parent, false);
            int id = R.id.divider;
            if (ViewBindings.findChildViewById(itemView, R.id.divider) != null) {
                id = R.id.imageView_icon;
                ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageView_icon);
                if (imageViewIcon != null) {
                    // The item root is itself the panItem layout, so it is passed to the binding
                    // both as root and as panItem.
                    ConstraintLayout panItem = (ConstraintLayout) itemView;
                    id = R.id.textView_AmvatName;
                    TextView textViewAmvatName = (TextView) ViewBindings.findChildViewById(itemView, R.id.textView_AmvatName);
                    if (textViewAmvatName != null) {
                        id = R.id.textView_Info;
                        TextView textViewInfo = (TextView) ViewBindings.findChildViewById(itemView, R.id.textView_Info);
                        if (textViewInfo != null) {
                            SampleC3ItemAmvatBinding itemBinding = new SampleC3ItemAmvatBinding(panItem, imageViewIcon, panItem,
                                    textViewAmvatName, textViewInfo);
                            return new AmvatViewHolder(itemBinding);
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AmvatViewHolder viewHolder = (AmvatViewHolder) holder;
            AmvatActivity activity = AmvatActivity.this;
            boolean loadMore = activity.canLoadMore;
            if (!loadMore && position > prefetchOffset) {
                prefetchOffset = position - 1;
            }
            ArrayList<AmvatItem> list = activity.items;
            // Request the next page once the list nears the end of the loaded items
            if (loadMore && list.size() < activity.totalCount && position > list.size() - prefetchOffset) {
                SocketClient.socket.emit("getAmvatData", list.size(), list.size() + prefetchOffset, AmvatActivity.searchQuery);
            }
            // Highlighting applies only while the search view has text. It marks the static
            // searchQuery, not the raw text in the box.
            if (activity.getBinding().searchViewAmvat.getText().length() != 0) {
                MessageBuilder highlighted = new MessageBuilder("".concat(list.get(position).fullName));
                SearchHighlighter.highlight(highlighted, AmvatActivity.searchQuery, Color.rgb(200, 100, 60));
                viewHolder.nameView.setText(highlighted);
            } else {
                String name = "".concat(list.get(position).fullName);
                viewHolder.nameView.setText(name);
            }
            AmvatItem item = list.get(position);
            // The info line joins the record's code, father name and address with fixed labels and
            // separators.
            viewHolder.infoView.setText(" \u06a9\u062f: " + item.code + "  |  \u0641\u0631\u0632\u0646\u062f: " + item.fatherName + "  |  \u0627\u0647\u0644: " + item.address);
            // The row is tagged with its adapter position so that the shared click listener can
            // tell which record was tapped.
            Integer tag = position;
            View itemViewClick = viewHolder.itemLayout;
            itemViewClick.setTag(tag);
            itemViewClick.setOnClickListener(new ViewClickDispatcher(3, activity));
            // Every row gets the same icon.
            viewHolder.iconView.setImageResource(R.drawable.e_icon_woman1);
        }

        @Override
        public final int getItemCount() {
            AmvatActivity activity = AmvatActivity.this;
            return activity.items.size();
        }

        /**
         * Caches the four item views so that onBindViewHolder does not look them up again.
         */
        public final class AmvatViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView infoView;
            public final ConstraintLayout itemLayout;
            public final ImageView iconView;

            public AmvatViewHolder(SampleC3ItemAmvatBinding binding) {
                super(binding.root);
                TextView name = binding.textViewAmvatName;
                Intrinsics.checkNotNullExpressionValue(name, "itemBinding.textViewAmvatName");
                nameView = name;
                TextView info = binding.textViewInfo;
                Intrinsics.checkNotNullExpressionValue(info, "itemBinding.textViewInfo");
                infoView = info;
                ConstraintLayout panItem = binding.panItem;
                Intrinsics.checkNotNullExpressionValue(panItem, "itemBinding.panItem");
                itemLayout = panItem;
                ImageView ivIcon = binding.imageViewIcon;
                Intrinsics.checkNotNullExpressionValue(ivIcon, "itemBinding.imageViewIcon");
                iconView = ivIcon;
            }
        }
    }
}
