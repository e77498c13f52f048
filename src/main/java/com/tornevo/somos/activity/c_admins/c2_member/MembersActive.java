/*
 * Shows a paged, searchable list of active members on an admin screen, fed and driven by socket
 * events. onCreate binds the layout, requests the first page of pageSize members with the current
 * search text and joins SocketClient.listeners; onDestroy leaves it. initViews builds the blur,
 * the RecyclerView adapter, the click handlers, the row menu and three confirm dialogs, and
 * setupViews registers the socket events. The members list is shared by the adapter, the search
 * handler, onConnect and the dialogs, which pick a member by an index passed as their first tag.
 * The adapter asks for the next page when the last row is bound, and it colors search words inside
 * member names.
 */
package com.tornevo.somos.activity.c_admins.c2_member;

import app.socket.AccountItem;
import app.view.ViewInflater;
import app.socket.FontUtils;
import app.socket.SocketClient;
import events.EventCallback;
import app.listeners.ActionListener;
import app.listeners.ClickHandler;
import app.listeners.TouchHandler;
import app.ui.ActionClickListener;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickRouter;
import app.ui.listeners.ViewClickDispatcher;
import app.ui.widget.AlertView;
import app.ui.widget.MenuView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import access.AdminPermissions;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.view.SearchViewMi;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.socket.client.Socket;

import search.SearchHighlighter;
import shared.TextFormats;
import spans.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityC2MembersActiveBinding;
import databinding.SampleC2ItemMembersBinding;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Implements SocketClient.Listener so onConnect can reload the list after the socket reconnects;
 * it is registered in onCreate and removed in onDestroy.
 */
public final class MembersActive extends MainBaseActivity implements SocketClient.Listener {
    public ActivityC2MembersActiveBinding binding;
    /**
     * Backing list for the adapter, in the order the rows were received; every row position and
     * every dialog tag index refers into it, so clearing it must be followed by
     * notifyDataSetChanged.
     */
    public final ArrayList<AccountItem> members = new ArrayList<>();
    public MembersAdapter adapter;
    /**
     * Gates paging in onBindViewHolder: while false, binding the last row requests nothing more.
     */
    public boolean canLoadMore = true;
    /**
     * Set when a next-page request goes out from onBindViewHolder; while true, no further page is
     * requested and lastPrefetchIndex stops moving.
     */
    public boolean isLoading;
    public boolean itemClickEnabled = true;
    /**
     * Trimmed search text sent with every getMembersInfo request; an empty value also means rows
     * are drawn without highlighting.
     */
    public String searchText = "";
    /**
     * Row count of a first page, used by onCreate, onConnect and the search handler; later
     * requests take their range from onBindViewHolder instead.
     */
    public final int pageSize = 15;
    /**
     * The three confirm dialogs and the row menu are built once in initViews and stay null until
     * then.
     */
    public AlertView disableDialog;
    public AlertView tasviyehDialog;
    public AlertView cancelWorshipsDialog;
    public MenuView menu;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, the layout params written on the root in XML are not applied at
        // inflation.
        View view = getLayoutInflater().inflate(R.layout.activity_c2_members_active, null, false);
        // Bind every view of the layout; a missing view ends in an exception naming its id
        int id;
        // The block is left by break as soon as one lookup returns null, and id then still holds
        // that view's id for the message below. The textView ids are only checked for presence and
        // not kept in the binding.
        missingId:
        {
            id = R.id.blurView;
            BlurView blurView = (BlurView) ViewBindings.findChildViewById(view, id);
            if (blurView == null) break missingId;
            id = R.id.btnDisableMembers;
            TextView btnDisableMembers = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnDisableMembers == null) break missingId;
            id = R.id.btnNewSignup;
            TextView btnNewSignup = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnNewSignup == null) break missingId;
            id = R.id.constraintRoot;
            ConstraintLayout constraintRoot = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintRoot == null) break missingId;
            id = R.id.imgNotify;
            TextView imgNotify = (TextView) ViewBindings.findChildViewById(view, id);
            if (imgNotify == null) break missingId;
            id = R.id.panMemberInfo;
            ConstraintLayout panMemberInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (panMemberInfo == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;
            id = R.id.searchViewMembers;
            SearchViewMi searchViewMembers = (SearchViewMi) ViewBindings.findChildViewById(view, id);
            if (searchViewMembers == null) break missingId;
            id = R.id.textView10;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView11;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView12;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView13;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView14;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView15;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView17;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView26;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView37;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView49;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView5;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView50;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView55;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView7;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.textView9;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tx_AccountType;
            TextView txAccountType = (TextView) ViewBindings.findChildViewById(view, id);
            if (txAccountType == null) break missingId;
            id = R.id.tx_Address;
            TextView txAddress = (TextView) ViewBindings.findChildViewById(view, id);
            if (txAddress == null) break missingId;
            id = R.id.txBirthDate2;
            TextView txBirthDate2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (txBirthDate2 == null) break missingId;
            id = R.id.tx_CardBank;
            TextView txCardBank = (TextView) ViewBindings.findChildViewById(view, id);
            if (txCardBank == null) break missingId;
            id = R.id.tx_CodeMelli;
            TextView txCodeMelli = (TextView) ViewBindings.findChildViewById(view, id);
            if (txCodeMelli == null) break missingId;
            id = R.id.tx_dateOfAccountChange;
            TextView txDateOfAccountChange = (TextView) ViewBindings.findChildViewById(view, id);
            if (txDateOfAccountChange == null) break missingId;
            id = R.id.tx_Education;
            TextView txEducation = (TextView) ViewBindings.findChildViewById(view, id);
            if (txEducation == null) break missingId;
            id = R.id.tx_FirstName;
            TextView txFirstName = (TextView) ViewBindings.findChildViewById(view, id);
            if (txFirstName == null) break missingId;
            id = R.id.tx_Jens;
            TextView txJens = (TextView) ViewBindings.findChildViewById(view, id);
            if (txJens == null) break missingId;
            id = R.id.tx_LastName;
            TextView txLastName = (TextView) ViewBindings.findChildViewById(view, id);
            if (txLastName == null) break missingId;
            id = R.id.tx_mobile;
            TextView txMobile = (TextView) ViewBindings.findChildViewById(view, id);
            if (txMobile == null) break missingId;
            id = R.id.tx_RegistrantName;
            TextView txRegistrantName = (TextView) ViewBindings.findChildViewById(view, id);
            if (txRegistrantName == null) break missingId;
            id = R.id.tx_Religion;
            TextView txReligion = (TextView) ViewBindings.findChildViewById(view, id);
            if (txReligion == null) break missingId;
            id = R.id.tx_Shaba;
            TextView txShaba = (TextView) ViewBindings.findChildViewById(view, id);
            if (txShaba == null) break missingId;
            // The inflated view itself is passed as the binding's root, so getBinding().root is
            // the whole layout.
            this.binding = new ActivityC2MembersActiveBinding((ConstraintLayout) view, blurView, btnDisableMembers,
                    btnNewSignup, constraintRoot, imgNotify, panMemberInfo, recyclerView, searchViewMembers,
                    txAccountType, txAddress, txBirthDate2, txCardBank, txCodeMelli, txDateOfAccountChange,
                    txEducation, txFirstName, txJens, txLastName, txMobile, txRegistrantName, txReligion, txShaba);
            ConstraintLayout root=getBinding().root;
            // The binding is assigned before this call and before any socket traffic, so everything
            // that runs afterwards can use getBinding().
            setupLayout(root, true);
            // The first page is offset 0 with pageSize rows and the current search text, which is
            // still empty here; checkSignupRequest is sent alongside it.
            Socket socket=SocketClient.socket;
            socket.emit("getMembersInfo", 0, pageSize, searchText);
            socket.emit("checkSignupRequest");
            // Joined after the requests are sent; onDestroy removes it again.
            SocketClient.listeners.add(this);
            return;
        }
        // Reached only through a break above; getResourceName turns the failing id into its
        // resource name for the exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroy() {
        // Removed before super.onDestroy, so the static listener list stops holding and calling
        // this activity before teardown.
        SocketClient.listeners.remove(this);
        super.onDestroy();
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void initViews() {
        {
            //Effect blur
            float radius=12.5f;
            ConstraintLayout constraintRoot=getBinding().constraintRoot;
            Window window=getWindow();
            Context context=constraintRoot.getContext();
            // The blur draws what constraintRoot renders, blurred by RenderScriptBlur; the window
            // background is used to clear each frame so transparent areas are not left empty.
            BlurViewFacade blurController=getBinding().blurView.setupWith(constraintRoot, new RenderScriptBlur(context));
            blurController.setFrameClearDrawable(window.getDecorView().getBackground());
            blurController.setBlurRadius(radius);
            // Black with alpha 100 of 255, about 39 percent, dims the blurred content.
            blurController.setOverlayColor(Color.argb(100, 0, 0, 0));
        }
        {
            //Set list adapter
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // adapter must exist before onConnect or the search handler run, since both call
            // notifyDataSetChanged on it.
            adapter=new MembersAdapter();
            getBinding().recyclerView.setAdapter(adapter);
            getBinding().recyclerView.setOnTouchListener(new TouchHandler(0, this));
        }
        {
            getBinding().imgNotify.setOnClickListener(new ActionClickListener(1));
        }
        {
            //Button click
            getBinding().btnDisableMembers.setOnClickListener(new ViewClickDispatcher(2, this));
            getBinding().btnNewSignup.setOnClickListener(new ClickHandler(this, 0));
            getBinding().txAddress.setOnClickListener(new ClickRouter(3, this));
            getBinding().txAccountType.setOnClickListener(new ClickDispatcher(2, this));
        }
        {
            //Typing handler search
            getBinding().searchViewMembers.addOnTypingFinishedListener(text -> {
                // Trimmed, so "  ali " and "ali" send the same request.
                searchText=StringsKt.trim(text.toString()).toString();
                // Old rows are dropped before the request so the results of the new search start
                // at offset 0; canLoadMore, isLoading and lastPrefetchIndex keep their values.
                members.clear();
                adapter.notifyDataSetChanged();
                SocketClient.socket.emit("getMembersInfo", 0, pageSize, searchText);
            });
        }
        {
            //Item sub menu
            MenuView.MenuBuilder menuBuilder=new MenuView.MenuBuilder(getBinding().root);
            menuBuilder.blurMode=2;
            menuBuilder.blurPercent=50;
            menuBuilder.showDividers=false;
            menuBuilder.setWidthPercent(80);
            // Items appear in the order added. Those added through addOptionalItem also get the
            // result of AdminPermissions.MenuOption.check with a number, the others go through
            // addSimpleItem with no such check; each item's key string, such as "disable" or
            // "tasviyeh", names it to the menu.
            MenuView.MenuBuilder.addSimpleItem(menuBuilder, "disable", "غیر فعال کردن", Color.rgb(0xc9, 0x55, 0x5d), "مجوز ایشان برای استفاده از نرم افزار باطل می گردد.", R.drawable.e_icon_disable, 96);
            MenuView.MenuBuilder.addOptionalItem(menuBuilder, AdminPermissions.MenuOption.check(19), "changeAccountType", "تغییر عضویت", null, R.drawable.c2_members_xx_icon_change_account, 192);
            MenuView.MenuBuilder.addSimpleItem(menuBuilder, "showInfo", "مشاهده اطلاعات فرد", null, null, R.drawable.e_icon_info, 96);
            MenuView.MenuBuilder.addOptionalItem(menuBuilder, AdminPermissions.MenuOption.check(24), "editAccount", "ویرایش اطلاعات فرد", null, R.drawable.e_icon_edit, 192);
            MenuView.MenuBuilder.addSimpleItem(menuBuilder, "call", "برقراری تماس", null, null, R.drawable.e_icon_call, 96);
            MenuView.MenuBuilder.addSimpleItem(menuBuilder, "sms", "ارسال پیامک", null, null, R.drawable.e_icon_sms, 96);
            MenuView.MenuBuilder.addOptionalItem(menuBuilder, AdminPermissions.MenuOption.check(27), "cancelWorships", "لغو اجباری عبادات", "در صورت نیاز، تمام عبادات پذیرفته شده عامل را لغو نمائید", R.drawable.e_icon_cancel, 192);
            MenuView.MenuBuilder.addOptionalItem(menuBuilder, AdminPermissions.MenuOption.check(23), "tasviyeh", "تسویه حساب مالی", null, R.drawable.e_icon_mali, 192);
            MenuView.MenuBuilder.addOptionalItem(menuBuilder, AdminPermissions.MenuOption.check(5), "report1", "گزارش حقوق", null, R.drawable.e_icon_mali, 192);
            MenuView.MenuBuilder.addSimpleItem(menuBuilder, "report2", "گزارش عملکرد", null, "ارائه گزارشی از عبادات عاملین (عبادت کنندگان)", R.drawable.e_icon_report_amalkard, 96);
            menuBuilder.itemListener=new ActionListener(this);
            MenuView.MenuBuilder.applyDefaultStyle(menuBuilder, FontUtils.getTypeface(this, "IranSansMediumFA"));
            menu=menuBuilder.build();
        }
        {
            //Alert dialog disable
            AlertView.AlertBuilder disableBuilder=new AlertView.AlertBuilder(getBinding().root, this);
            disableBuilder.enableBlur(40);
            disableBuilder.setTitle("غیرفعال کردن");
            disableBuilder.setWidthPercent(80);
            disableBuilder.setNegativeButton("بله", tags -> {
                int location=Integer.parseInt(tags.get(0));
                // firstName "A" and lastName "B" give "A B"; the member's mobile and full name are
                // sent with the signed-in admin's mobile and name from MainBaseActivity.
                String fullName=new StringBuilder().append(members.get(location).firstName).append(' ').append(members.get(location).lastName).toString();
                SocketClient.socket.emit("disableActiveState", members.get(location).mobile, fullName, MainBaseActivity.userMobile, MainBaseActivity.userFullName);
            });
            disableBuilder.setPositiveButton("خیر", null);
            disableDialog=disableBuilder.build();
            
            //Alert dialog Tasviyeh
            AlertView.AlertBuilder tasviyehBuilder=new AlertView.AlertBuilder(getBinding().root, this);
            tasviyehBuilder.enableBlur(40);
            tasviyehBuilder.setTitle("تسویه حساب مالی");
            tasviyehBuilder.message=getString(R.string.c2_st_message_tasviyeh);
            tasviyehBuilder.setWidthPercent(80);
            tasviyehBuilder.setNegativeButton("بله", tags -> {
                int location=Integer.parseInt(tags.get(0));
                // The member is looked up when the button is pressed, by index into the current
                // list, and its mobile and accountType are sent.
                SocketClient.socket.emit("sendRequestTasviyehFromAdmin", members.get(location).mobile, members.get(location).accountType);
            });
            tasviyehBuilder.setPositiveButton("خیر", null);
            tasviyehDialog=tasviyehBuilder.build();
            
            //Alert dialog cancelWorships
            AlertView.AlertBuilder cancelWorshipsBuilder=new AlertView.AlertBuilder(getBinding().root, this);
            cancelWorshipsBuilder.enableBlur(40);
            cancelWorshipsBuilder.setTitle("لغو اجباری عبادات");
            cancelWorshipsBuilder.message=getString(R.string.c2_st_message_cancelWorships);
            cancelWorshipsBuilder.setWidthPercent(80);
            cancelWorshipsBuilder.setNegativeButton("بله", tags -> {
                int location=Integer.parseInt(tags.get(0));
                // Only the member's mobile is sent for this request.
                SocketClient.socket.emit("allWorshipCancelFromSideAdmin", members.get(location).mobile);
            });
            cancelWorshipsBuilder.setPositiveButton("خیر", null);
            cancelWorshipsDialog=cancelWorshipsBuilder.build();
        }
    }
    
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void setupViews() {
        // Each event name is added to socketEvents next to its socket registration. Keep the two
        // in step when an event is added or removed.
        socketEvents.add("onGetMembersList");
        // Each EventCallback gets this activity and a distinct number: 0, 3, 4, 5, 1, 6, 7, 8 and
        // 2 in this order, so an event's number cannot be inferred from its place in the list.
        SocketClient.socket.on("onGetMembersList", new EventCallback(this, 0));
        
        socketEvents.add("onChangeAccountType");
        SocketClient.socket.on("onChangeAccountType", new EventCallback(this, 3));
        
        socketEvents.add("onEditAccount2");
        SocketClient.socket.on("onEditAccount2", new EventCallback(this, 4));
        
        socketEvents.add("onDisableActiveState");
        SocketClient.socket.on("onDisableActiveState", new EventCallback(this, 5));
        
        socketEvents.add("onInsertUserToUserList");
        SocketClient.socket.on("onInsertUserToUserList", new EventCallback(this, 1));
        
        socketEvents.add("onGetInfoSignupRequest");
        SocketClient.socket.on("onGetInfoSignupRequest", new EventCallback(this, 6));
        
        socketEvents.add("onUserInfo");
        SocketClient.socket.on("onUserInfo", new EventCallback(this, 7));
        
        socketEvents.add("onSendRequestTasviyehFromAdmin");
        SocketClient.socket.on("onSendRequestTasviyehFromAdmin", new EventCallback(this, 8));
        
        socketEvents.add("onAllWorshipCancelFromSideAdmin");
        SocketClient.socket.on("onAllWorshipCancelFromSideAdmin", new EventCallback(this, 2));
    }
    
    @Override
    public void onConnect() {
        // After a reconnect the list is rebuilt from offset 0 with the current search text, the
        // same way the search handler does; it is cleared first so old rows do not stay ahead of
        // the first page.
        members.clear();
        adapter.notifyDataSetChanged();
        SocketClient.socket.emit("getMembersInfo", 0, pageSize, searchText);
    }
    
    @Override
    public void onDisconnect() {
    
    }
    
    /**
     * Start value of lastPrefetchIndex.
     */
    public final static int DEFAULT_FLAG = 0;
    /**
     * Adapter over members that also drives paging and search highlighting; as an inner class it
     * reads the activity's fields directly.
     */
    public final class MembersAdapter extends RecyclerView.Adapter {
        /**
         * Trails the highest bound position by one while no page request is pending, and is added
         * to members.size() to form the second argument of the next page request.
         */
        public int lastPrefetchIndex = DEFAULT_FLAG;

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is created without being attached to parent; the RecyclerView adds it
            // itself.
            View itemView = ViewInflater.inflate(parent, "parent", R.layout.sample_c2_item_members, parent, false);
            int id;
            missingId:
            {
                id = R.id.img_member;
                ImageView imgMember = (ImageView) ViewBindings.findChildViewById(itemView, id);
                if (imgMember == null) break missingId;
                // The row root is a ConstraintLayout and is passed twice, as the binding's root
                // and as its panItem, so itemPanel is the whole row.
                ConstraintLayout layout = (ConstraintLayout) itemView;
                id = R.id.textViewAccountType;
                TextView textViewAccountType = (TextView) ViewBindings.findChildViewById(itemView, id);
                if (textViewAccountType == null) break missingId;
                id = R.id.textView_fullName;
                TextView textViewFullName = (TextView) ViewBindings.findChildViewById(itemView, id);
                if (textViewFullName == null) break missingId;
                return new MemberViewHolder(new SampleC2ItemMembersBinding(layout, imgMember, layout, textViewAccountType, textViewFullName));
            }
            // Reached only through a break above; the failing id is named in the exception.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MemberViewHolder holder = (MemberViewHolder) viewHolder;
            // While a request is pending the index is frozen, so rows bound during loading cannot
            // change the next request. Binding positions 0 to 14 in turn leaves it at 13, since
            // each larger position sets it to position - 1.
            if (!isLoading) {
                if (position > lastPrefetchIndex)
                    lastPrefetchIndex = position - 1;
            }
            // Only binding the last row triggers a request. With 15 members and lastPrefetchIndex
            // 13, binding position 14 sends getMembersInfo(15, 28, searchText) and sets isLoading
            // so the next binds do not send it again.
            if (canLoadMore && !isLoading && position == members.size() - 1) {
                isLoading = true;
                SocketClient.socket.emit("getMembersInfo", members.size(), (members.size() + lastPrefetchIndex), searchText);
            }

            // The tag carries this row's adapter position and is set on every bind because
            // recycled holders are reused for other positions.
            holder.itemPanel.setTag(position);
            CharSequence text;
            String fullName;
            // Whether to highlight is decided by searchText, but the words matched below are read
            // again from the search view, trimmed, at bind time.
            if (!searchText.isEmpty()) {
                fullName = new StringBuilder()
                        .append(members.get(position).firstName)
                        .append(' ')
                        .append(members.get(position).lastName)
                        .toString();
                MessageBuilder spannable = new MessageBuilder(fullName);
                text = spannable;
                // Collect the spans of the name's words that contain a word of the search text
                String query = StringsKt.trim(getBinding().searchViewMembers.getText()).toString();
                // Split on single spaces, so two spaces in a row give an empty word.
                Iterable<String> queryWords = new Regex(" ").split(query, 0);
                List<String> words = new Regex(" ").split(fullName, 0);
                ArrayList<SearchHighlighter.Match> matches = new ArrayList<>();
                // offset is the character index in fullName where the current word starts. It is a
                // static field, so it is reset for every bind.
                SearchHighlighter.offset = 0;
                int wordCount = words.size();
                // Each name word is checked against each query word, case-sensitively, and only
                // the first occurrence per pair is marked, as a range in fullName. For fullName "A
                // Rez" and query "Re": word 0 "A" has no match and offset becomes 2; word 1 "Rez"
                // matches at 0, giving the range 2 to 4.
                for (int wordIndex = 0; wordIndex < wordCount; wordIndex++) {
                    for (String queryWord : queryWords) {
                        if (StringsKt.indexOf(words.get(wordIndex), queryWord, 0, false) >= 0) {
                            int index = StringsKt.indexOf(words.get(wordIndex), queryWord, 0, false);
                            int start = SearchHighlighter.offset + index;
                            matches.add(new SearchHighlighter.Match(wordIndex, start, queryWord.length() + start));
                        }
                    }
                    // Adds the word and the one space after it, which keeps offset in step with
                    // fullName because fullName was split on single spaces.
                    SearchHighlighter.offset = words.get(wordIndex).length() + 1 + SearchHighlighter.offset;
                }
                for (SearchHighlighter.Match match : matches) {
                    // Every match gets the same color, rgb 200, 100, 60.
                    int rgb = Color.rgb(200, 100, 60);
                    // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
                    // not take the highlight color.
                    spannable.setSpan(new ForegroundColorSpan(rgb), match.start, match.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Without a search the name is plain text, first and last name joined by one
                // space.
                text = new StringBuilder()
                        .append(members.get(position).firstName)
                        .append(' ')
                        .append(members.get(position).lastName)
                        .toString();
            }
            holder.fullNameView.setText(text);
            // TextFormats.accountTypeName turns the stored accountType into the text shown.
            holder.accountTypeView.setText(TextFormats.accountTypeName(members.get(position).accountType));
            // A new ClickHandler bound to the activity is set on every bind.
            holder.itemPanel.setOnClickListener(new ClickHandler(MembersActive.this, 1));
        }

        @Override
        public final int getItemCount() {
            // The row count follows members directly, so any change to the list must be followed
            // by a notify call.
            return members.size();
        }

        /**
         * Keeps the row's views from the item binding, taken once when the holder is created, so
         * binds do not look them up again.
         */
        public final class MemberViewHolder extends RecyclerView.ViewHolder {
            public final TextView fullNameView;
            public final ConstraintLayout itemPanel;
            public final TextView accountTypeView;

            public MemberViewHolder(@NonNull SampleC2ItemMembersBinding itemBinding) {
                super(itemBinding.root);
                TextView textView=itemBinding.textViewFullName;
                fullNameView=textView;
                ConstraintLayout constraintLayout=itemBinding.panItem;
                itemPanel=constraintLayout;
                accountTypeView=itemBinding.textViewAccountType;
            }
        }
    }
    /**
     * Returns null until onCreate assigns binding.
     */
    public final ActivityC2MembersActiveBinding getBinding() {
        return binding;
    }
}
