/*
 * Shows a scrollable list of worship entries, each with a circular progress of done over total,
 * fed over a shared socket. onCreate reads the Mode and amvatCode extras and joins the report
 * room, setupViews registers reply handlers for the mode, and onReady sizes a page from the list
 * height and sends the first request. In mode 1 the list is paged and filtered by a search box and
 * a show-finished switch, with WorshipAdapter asking for the next page as rows near the end. In
 * mode 2 one request by amvatCode is sent and those controls are hidden. The items list,
 * hasMorePages, pageSize and totalCount are shared between the reply handlers and the adapter.
 */
package com.tornevo.somos.activity.c_admins.c5_worship_doing;

import actions.ScreenReplyListener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.socket.AddValueListener;
import app.socket.SocketClient;
import app.socket.ValueList;

import app.ui.listeners.ClickRouter;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.view.CircularProgressBar;

import databinding.ActivityC5WorshipDoingBinding;
import databinding.SampleC5WorshipDoingItemBinding;

import events.EventHandler;

import kotlin.text.StringsKt;

import app.listeners.ActionListener;
import app.listeners.TouchHandler;

import app.signup.bank.BiometricSwitchListener;


import shared.TextFormats;

import app.keyboard.ViewUtilsKt;

import java.util.ArrayList;

public final class WorshipDoing extends MainBaseActivity {
    public ActivityC5WorshipDoingBinding bi;
    public boolean trackTouches, userTouched;
    public final ActivityC5WorshipDoingBinding getBinding() { return bi; }
    /**
     * Registers one reply handler for the current mode plus the onAddToValue2 handler used in
     * every mode, adding each event name to socketEvents. A mode other than 1 or 2 registers only
     * onAddToValue2.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setupViews() {
        if (mode == 1) {
            socketEvents.add("onGetItemsDoing");
            SocketClient.socket.on("onGetItemsDoing", new EventHandler(11, this));
        }
        else if (mode == 2) {
            socketEvents.add("onGetItemsDoingForAmvatCode");
            SocketClient.socket.on("onGetItemsDoingForAmvatCode", new ScreenReplyListener(this, 9));
        }
        socketEvents.add("onAddToValue2");
        SocketClient.socket.on("onAddToValue2", new AddValueListener(this, 8));
    }
    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public void initViews() {
        bi.recyclerViewC10.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        bi.recyclerViewC10.setAdapter(adapter);
        bi.recyclerViewC10.setOnTouchListener(new TouchHandler(2, this));
        bi.switchShowFinished.setOnCheckedChangeListener(new BiometricSwitchListener(1, this));
        bi.searchViewC10.addOnTypingFinishedListener(new ViewUtilsKt.OnTypingFinishedListener() {
            @Override
            public void onTypingFinished(Editable s) {
                query = s.toString();

                // A new search starts from an empty list: items are cleared and both paging flags
                // reset before the first page is requested at offset 0, so rows of the old query
                // are not mixed with the new one.
                items.clear();
                hasMorePages = false;
                isLoading = false;
                adapter.notifyDataSetChanged();

                // Both branches send the same request with the show-finished switch state; an
                // empty box sends an empty query string.
                if (s.length() > 0)
                    SocketClient.socket.emit("getItemsDoing", bi.switchShowFinished.isChecked(), query, 0, pageSize);
                else {
                    query = "";

                    SocketClient.socket.emit("getItemsDoing", bi.switchShowFinished.isChecked(), query, 0, pageSize);
                }
            }
        });

        bi.swipeRefresh1C10.setColorSchemeColors(new int[] { Color.RED });
        bi.swipeRefresh1C10.setOnRefreshListener(new ActionListener(this));
    }

    @Override
    public void onReady() {

        // one row per 100dp of list height, plus two
        int listHeight = bi.recyclerViewC10.getHeight();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // applyDimension with PX returns the height unchanged, and dividing by the DIP value of 1,
        // which is the density, turns it into dp; the cast truncates after the division by 100.
        // Example: 1600 px at density 2.0 is 800 dp, so 8 + 2 = 10 rows per page.
        pageSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, listHeight, metrics)
                / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics) / 100) + 2;

        // Mode 2 asks only by amvatCode, with no offset or size, and hides the switch, textView21
        // and the search box, whose listeners drive the mode 1 request.
        if (mode==1) {
            SocketClient.socket.emit("getItemsDoing", bi.switchShowFinished.isChecked(), query, 0, pageSize);
        }
        else if (mode==2) {
            SocketClient.socket.emit("getItemsDoingForAmvatCode", amvatCode);
            bi.switchShowFinished.setVisibility(View.GONE);
            bi.textView21.setVisibility(View.GONE);
            bi.searchViewC10.setVisibility(View.GONE);
        }


    }

    /**
     * Set from the Mode extra in onCreate: 1 for the paged, searchable list and 2 for the
     * amvatCode list; defaults to 1.
     */
    public int mode = 1;
    /**
     * Stays -1 when the extra is absent; sent only in mode 2.
     */
    public long amvatCode = -1L;
    public String query = "";

    /**
     * Backing rows for the adapter; cleared on each new search.
     */
    public ArrayList<ValueList.ValueEntry> items = new ArrayList<>();
    /**
     * Gates the next-page request in onBindViewHolder, which clears it after one request.
     */
    public boolean hasMorePages;
    public boolean isLoading;
    /**
     * Set in onReady; the first request and each next-page request use it.
     */
    public int pageSize;
    /** How many worships the list has in all (onGetItemsDoing). */
    public int totalCount;
    public static final int DEFAULT_VALUE = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bi = ActivityC5WorshipDoingBinding.inflate(getLayoutInflater());

        mode = getIntent().getIntExtra("Mode",1);
        amvatCode = getIntent().getLongExtra("amvatCode",-1);


        setupLayout( bi.getRoot() , true );
        SocketClient.socket.emit("joinWorshipDoingReport");
    }

    @Override
    protected void onDestroy() {

        SocketClient.socket.emit("leveWorshipDoingReport");
        super.onDestroy();
    }

    public final WorshipAdapter adapter = new WorshipAdapter();
    /**
     * Binds items to rows and also triggers paging from inside onBindViewHolder, so loading more
     * depends on rows being bound as the user scrolls.
     */
    public final class WorshipAdapter
            extends RecyclerView.Adapter {

        WorshipAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SampleC5WorshipDoingItemBinding itemBinding = SampleC5WorshipDoingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new WorshipHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            WorshipHolder holder = (WorshipHolder) viewHolder;
            // The next page is requested once the bound row lies within the last pageSize items
            // and fewer than totalCount are loaded. Example: 20 items, pageSize 10 and totalCount
            // 25 trigger at position 11 or later, and the request passes 20 and 30, matching the 0
            // and pageSize of the first request.
            if (hasMorePages) {
                if ( items.size() < totalCount
                        &&
                        position > (items.size() - pageSize)) {

                    SocketClient.socket.emit("getItemsDoing", bi.switchShowFinished.isChecked(), query, items.size(),items.size()+pageSize);
                    // Cleared right after sending so later binds do not send the same page again;
                    // paging resumes only once the flag is set true again.
                    hasMorePages = false;
                }
            }

            CircularProgressBar circularProgressBar = holder.circleProgress;

            // Set Progress
            circularProgressBar.setProgressWidth(10);
            circularProgressBar.setTextColor(Color.rgb(0x4E,0x8C,0x78));
            circularProgressBar.setRoundCap(true);
            circularProgressBar.invalidate();

            // Set ProgressBar Color
            circularProgressBar.setProgressColor( Color.rgb(0x4D,0xB6,0xAC) );

            ValueList.ValueEntry item = items.get(position);

            // Holders are recycled, so the tag and click listener are set on every bind to match
            // the current position.
            holder.itemPanel.setTag(position);
            holder.itemPanel.setOnClickListener( new ClickRouter(8,WorshipDoing.this) );

            {
                // SET FullName
                final String deceasedName = TextFormats.deceasedLabel(item.jens) + item.fullName;
                String fullName = "";

                if (StringsKt.trim(bi.searchViewC10.getText()).toString().length() > 0) {
                    fullName = "عبادت " + item.code + "  /   " + deceasedName;
                }
                else fullName = "عبادت "+item.code+"  /   "+deceasedName;

                // The label is a fixed prefix, the entry code, a separator, the deceased label for
                // item.jens and then the name; both branches build the same text.
                ViewUtilsKt.setColoredText(holder.fullName, fullName );
            }

            // The float cast keeps the fraction: done 3 of total 8 gives 37.5, truncated to 37,
            // where integer division would give 0.
            int progress = (int) ((float) item.done / item.total * 100);
            boolean isAnimate = false;
            // Progress animates only when no further page is pending.
            if (!hasMorePages)
                isAnimate = true;

            circularProgressBar.animateProgress( progress , isAnimate );

            // All four worship columns are hidden on every bind, so a recycled row never shows
            // them.
            hideColumn(holder,1) ;
            hideColumn(holder,2) ;
            hideColumn(holder,3) ;
            hideColumn(holder,4) ;

            holder.iconImage.setBackgroundResource(R.drawable.e_icon_woman2);

        }

        /**
         * Maps column 1 to 4 to its layout; any other number leaves columnView null and nothing
         * changes.
         */
        @SuppressLint("SetTextI18n")
        private void hideColumn(WorshipHolder holder, int column) {
            View columnView = null;

            switch ( column ){
                case 1 :
                    columnView = holder.consWorship1;
                    break;
                case 2 :
                    columnView = holder.consWorship2;
                    break;
                case 3 :
                    columnView = holder.consWorship3;
                    break;
                case 4 :
                    columnView = holder.consWorship4;
                    break;
            }

            if (columnView!=null)
                columnView.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            // Counts only the loaded rows, not totalCount.
            return items.size();
        }

        /**
         * Caches the row views from the binding once, so each bind reuses them without further
         * lookups.
         */
        public final class WorshipHolder extends RecyclerView.ViewHolder {

            public final CircularProgressBar circleProgress;
            public final TextView fullName;
            public final ImageView iconImage;
            public final ConstraintLayout itemPanel;
            public final ConstraintLayout consWorship1 ;
            public final ConstraintLayout consWorship2 ;
            public final ConstraintLayout consWorship3 ;
            public final ConstraintLayout consWorship4 ;

            private WorshipHolder(SampleC5WorshipDoingItemBinding itemBinding){
                super(itemBinding.getRoot());

                CircularProgressBar circularProgressBar = itemBinding.circleProgress;
                circleProgress = circularProgressBar;

                TextView txFullName = itemBinding.txFullNameC10;
                fullName = txFullName;

                ImageView imageIcon = itemBinding.imageIconC10;
                iconImage = imageIcon;

                ConstraintLayout panItemWorship = itemBinding.panItemWorship;
                itemPanel = panItemWorship;
                consWorship1 =  itemBinding.consWorship1;
                consWorship2 =  itemBinding.consWorship2;
                consWorship3 =  itemBinding.consWorship3;
                consWorship4 =  itemBinding.consWorship4;

            }
        }
    }
}
