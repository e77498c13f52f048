/*
 * Shows one worship code's sub-items as a list of progress rows, with a titled header,
 * pull-to-refresh and a pop-up menu, working with a socket connection. onCreate finds the required
 * views by id, builds the binding, and passes its root to setupLayout. initViews reads the intent
 * extras, sends "getSubItem" with the worship code, and configures the title, list, refresh colour
 * and menu. setupViews registers three socket events and records each name in socketEvents. The
 * nested adapter draws whatever the shared items list holds at bind time. initViews needs binding
 * to be set first.
 */
package com.tornevo.somos.activity.c_admins.c5_worship_doing;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.CallbackHolder;
import app.ui.ValueHolder;

import app.ui.listeners.ClickRouter;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.view.CircularProgressBar;

import databinding.ActivityC5WorshipDoingSubItemsBinding;
import databinding.SampleC6SubItemsBinding;

import io.socket.client.Socket;

import app.widget.compat.ActionContentHandler;
import app.widget.compat.MenuActionHandler;

import app.view.ViewInflater;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

import app.ui.widget.MenuView;

import app.socket.AddValueListener;
import app.socket.SocketClient;
import shared.TextFormats;
import app.socket.WorshipRecord;

public final class WorshipDoingSubItems extends MainBaseActivity {
   public static final int DEFAULT_VALUE;
   public ActivityC5WorshipDoingSubItemsBinding binding;
   public MenuView menuView;
   /**
    * Read from the "worshipCode" intent extra in initViews, 0 when absent, then sent with
    * "getSubItem" and shown in the title.
    */
   public long worshipCode;
   /**
    * Backing list of the adapter: getItemCount and onBindViewHolder read it directly, so
    * RecyclerView shows a change only after the adapter is notified.
    */
   public final ArrayList<WorshipRecord> items = new ArrayList<>();
   public final WorshipDoingSubItems.SubItemsAdapter adapter = new WorshipDoingSubItems.SubItemsAdapter();

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and not attached; the root found here becomes the binding's root.
      View view = this.getLayoutInflater().inflate(R.layout.activity_c5_worship_doing_sub_items, null, false);
      // id always names the view being looked up, so a failed lookup is reported by its own name;
      // if the list is found but the refresh layout is not, id is swipeRefresh2_C10 when the loop
      // falls through.
      int id = R.id.recyclerViewSubItems;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewSubItems);
      if (recyclerView != null) {
         id = R.id.swipeRefresh2_C10;
         SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefresh2_C10);
         if (swipeRefresh != null) {
            id = R.id.txTitle2_c10;
            TextView txTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txTitle2_c10);
            if (txTitle != null) {
               // The layout's root must be a ConstraintLayout, or this cast throws
               // ClassCastException.
               ConstraintLayout root = (ConstraintLayout) view;
               this.binding = new ActivityC5WorshipDoingSubItemsBinding(root, recyclerView, swipeRefresh, txTitle);
               Intrinsics.checkNotNullExpressionValue(root, "bi.root");
               this.setupLayout(root, true);
               return;
            }
         }
      }

      // Reached only when one of the three lookups returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public final void initViews() {
      this.worshipCode = this.getIntent().getLongExtra("worshipCode", 0L);
      // Chooses the word after the slash in the title: 1 picks the first literal, 2 the second,
      // and any other value, including the default 0, adds nothing.
      int jens = this.getIntent().getIntExtra("amvatJens", 0);
      // May be null when the extra is missing; StringBuilder.append then writes the text "null".
      String fullName = this.getIntent().getStringExtra("amvatFullName");
      // The request carries the worship code read just above, so the extra must be read before
      // this emit.
      SocketClient.socket.emit("getSubItem", this.worshipCode);
      ActivityC5WorshipDoingSubItemsBinding bi = this.binding;
      // The binding field is re-read and re-checked before each use; it is null only if onCreate
      // returned without setting it.
      if (bi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      // Example: code 12, jens 1 and name "X" give the prefix, "12 / ", the first word, a space
      // and "X"; with jens 3 the empty choice leaves two spaces, "12 /  X".
      String title = new StringBuilder("\u0639\u0628\u0627\u062f\u062a ").append(this.worshipCode).append(" / ")
            .append(jens != 1 ? (jens != 2 ? "" : "\u0645\u0631\u062d\u0648\u0645\u0647") : "\u0645\u0631\u062d\u0648\u0645")
            .append(' ').append(fullName).toString();
      bi.txTitle.setText(title);
      bi = this.binding;
      if (bi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      // Default LinearLayoutManager lays rows out vertically.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      bi.recyclerView.setLayoutManager(layoutManager);
      bi = this.binding;
      if (bi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      bi.recyclerView.setAdapter(this.adapter);
      bi = this.binding;
      if (bi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      // Colour of the pull-to-refresh spinner.
      bi.swipeRefresh.setColorSchemeColors(Color.RED);
      bi = this.binding;
      if (bi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      bi.swipeRefresh.setOnRefreshListener(new MenuActionHandler(2, this));
      bi = this.binding;
      if (bi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      }

      ConstraintLayout root = bi.root;
      Intrinsics.checkNotNullExpressionValue(root, "bi.root");
      // The menu is built against the activity root so it can be shown over this screen.
      MenuView.MenuBuilder builder = new MenuView.MenuBuilder(root);
      builder.blurMode = 1;
      builder.dimPercent = 40;
      builder.setWidthPercent(80);
      // 50 / 100.0F is 0.5, so both biases centre the menu on each axis.
      builder.horizontalBias = builder.verticalBias = 50 / 100.0F;
      builder.setTopMargin(20);
      // Three items are added with keys "cancel", "call" and "sms"; only "cancel" gets a
      // description, and each passes its icon and 96.
      MenuView.MenuBuilder.addSimpleItem(builder, "cancel",
            "\u0644\u063a\u0648 \u0627\u062c\u0628\u0627\u0631\u06cc \u062a\u0639\u0647\u062f",
            null,
            "\u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0639\u0628\u0627\u062f\u062a \u06a9\u0646\u0646\u062f\u0647 \u062f\u0631 \u0627\u0646\u062c\u0627\u0645 \u0639\u0628\u0627\u062f\u062a \u0633\u0633\u062a\u06cc \u0645\u06cc \u06a9\u0646\u062f\u060c \u0627\u06cc\u0646 \u06af\u0632\u06cc\u0646\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u0626\u06cc\u062f \u062a\u0627 \u0627\u0646\u062c\u0627\u0645 \u0639\u0628\u0627\u062f\u062a \u0628\u0647 \u062f\u06cc\u06af\u0631\u0627\u0646 \u0633\u067e\u0631\u062f\u0647 \u0634\u0648\u062f",
            R.drawable.e_icon_cancel, 96);
      MenuView.MenuBuilder.addSimpleItem(builder, "call",
            "\u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633 \u0628\u0627 \u067e\u0630\u06cc\u0631\u0646\u062f\u0647 \u0639\u0628\u0627\u062f\u062a",
            null, null, R.drawable.e_icon_call, 96);
      MenuView.MenuBuilder.addSimpleItem(builder, "sms",
            "\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0647 \u067e\u0630\u06cc\u0631\u0646\u062f\u0647 \u0639\u0628\u0627\u062f\u062a",
            null, null, R.drawable.e_icon_sms, 96);
      builder.itemListener = new ActionContentHandler(4, this);
      // A fresh menu is built and stored each time initViews runs.
      this.menuView = builder.build();
   }

   @Override
   @SuppressLint({"NotifyDataSetChanged"})
   public final void setupViews() {
      // Every event name registered on the socket is also appended to socketEvents, keeping the
      // list in step with the register calls.
      ArrayList<String> tokens = this.socketEvents;
      tokens.add("onGetSubItem");
      Socket socket = SocketClient.socket;
      // Each handler is given this activity, so callbacks run against its state such as items and
      // adapter.
      socket.on("onGetSubItem", new AddValueListener(this, 9));
      tokens.add("onAddToValue3");
      socket.on("onAddToValue3", new ValueHolder(7, this));
      tokens.add("onWorshipCancelFromSideAdmin");
      socket.on("onWorshipCancelFromSideAdmin", new CallbackHolder(12, this));
   }

   public final class SubItemsAdapter extends RecyclerView.Adapter {
      @Override
      public final int getItemCount() {
         // An empty items list yields zero rows.
         return WorshipDoingSubItems.this.items.size();
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
         SubItemViewHolder holder = (SubItemViewHolder) viewHolder;
         WorshipDoingSubItems activity = WorshipDoingSubItems.this;
         // position must be inside the list's bounds; the not-null check throws if the stored
         // element is null.
         Object item = activity.items.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "array[position]");
         WorshipRecord record = (WorshipRecord) item;
         View panSubItems = holder.panSubItems;
         // Stores the row's adapter position on the clickable panel, so the shared click handler
         // created below is given that view.
         panSubItems.setTag(position);
         CircularProgressBar circleProgress = holder.circleProgress;
         // Styling is reapplied on every bind because holders are recycled between rows.
         circleProgress.setProgressWidth(8.0F);
         circleProgress.setTextColor(Color.rgb(140, 83, 83));
         circleProgress.showText = true;
         circleProgress.invalidate();
         circleProgress.setProgressColor(Color.rgb(77, 182, 172));
         View divider = holder.divider;
         // Only the first row shows the divider; the else branch must hide it, because a recycled
         // holder may have been row 0 before.
         if (position == 0) {
            divider.setVisibility(View.VISIBLE);
         } else {
            divider.setVisibility(View.GONE);
         }

         // Example: a record whose part is 3 shows the type label, a space and "3".
         String worshipTypeText = TextFormats.worshipTypeLabel(record.worshipType).concat(" " + record.part);
         holder.worshipType.setText(worshipTypeText);
         // Each row is drawn at 60% opacity with its part, share, status and operator from what
         // the record holds.
         circleProgress.setAlpha(0.6F);
         TextView acceptorName = holder.acceptorName;
         // A null acceptor hides the view; its text is still set below, to the prefix plus "null",
         // but stays hidden.
         acceptorName.setVisibility(record.acceptorName == null ? View.GONE : View.VISIBLE);
         // state 0 selects the first label, 1 the second, and any other value the third.
         holder.stat.setText(record.state == 0 ? "(\u0645\u0646\u062a\u0638\u0631 \u067e\u0630\u06cc\u0631\u0634)" : record.state == 1 ? "(در حال انجام)" : "(انجام شد)");
         // Done and total amounts are each followed by the same unit label from the record's
         // worship type, e.g. done 5 of total 20 in one unit.
         String sahmText = "\u0633\u0647\u0645 \u0627\u062f\u0627 \u0634\u062f\u0647:  " + record.done + " " + TextFormats.unitLabel(record.worshipType)
               + "   \u0627\u0632   " + record.total + " " + TextFormats.unitLabel(record.worshipType);
         holder.sahm.setText(sahmText);
         acceptorName.setText("\u0646\u0627\u0645 \u0639\u0627\u0645\u0644: " + record.acceptorName);
         // Casting total to float makes the division fractional: done 5 of total 20 gives 0.25 ×
         // 100 = 25, and 1 of 3 truncates 33.3 to 33. With total 0 the quotient is NaN or
         // infinite, and the int cast maps NaN to 0 and positive infinity to Integer.MAX_VALUE.
         circleProgress.animateProgress((int) (record.done / (float) record.total * 100), true);
         // A new listener is attached on every bind, replacing the one a recycled panel had.
         panSubItems.setOnClickListener(new ClickRouter(9, activity));
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The row is inflated against parent but not attached; RecyclerView attaches it itself.
         View view = ViewInflater.inflate(parent, "parent", R.layout.sample_c6_sub_items, parent, false);
         // Same id-tracking pattern as onCreate: all eight child views are required, and the first
         // one missing is named in the exception.
         int id = R.id.circleProgress2_C10;
         CircularProgressBar circleProgress = (CircularProgressBar) ViewBindings.findChildViewById(view, R.id.circleProgress2_C10);
         if (circleProgress != null) {
            id = R.id.imgViewIcon_C10;
            ImageView imgViewIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgViewIcon_C10);
            if (imgViewIcon != null) {
               id = R.id.panSubItems_C10;
               ConstraintLayout panSubItems = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.panSubItems_C10);
               if (panSubItems != null) {
                  id = R.id.txAcceptorName2_C10;
                  TextView acceptorName = (TextView) ViewBindings.findChildViewById(view, R.id.txAcceptorName2_C10);
                  if (acceptorName != null) {
                     id = R.id.txDivider_C10;
                     TextView divider = (TextView) ViewBindings.findChildViewById(view, R.id.txDivider_C10);
                     if (divider != null) {
                        id = R.id.txSahm2_C10;
                        TextView sahm = (TextView) ViewBindings.findChildViewById(view, R.id.txSahm2_C10);
                        if (sahm != null) {
                           id = R.id.txStat2_C10;
                           TextView stat = (TextView) ViewBindings.findChildViewById(view, R.id.txStat2_C10);
                           if (stat != null) {
                              id = R.id.txWorshipType2_C10;
                              TextView worshipType = (TextView) ViewBindings.findChildViewById(view, R.id.txWorshipType2_C10);
                              if (worshipType != null) {
                                 // The row layout's root must be a ConstraintLayout for this cast
                                 // to succeed.
                                 SampleC6SubItemsBinding itemBinding = new SampleC6SubItemsBinding((ConstraintLayout) view,
                                       circleProgress, imgViewIcon, panSubItems, acceptorName, divider, sahm, stat, worshipType);
                                 return new SubItemViewHolder(itemBinding);
                              }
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

      /**
       * Caches the row's views once, so onBindViewHolder avoids id lookups on each bind.
       */
      public final class SubItemViewHolder extends RecyclerView.ViewHolder {
         public final TextView worshipType;
         public final TextView stat;
         public final TextView sahm;
         public final TextView acceptorName;
         public final TextView divider;
         public final CircularProgressBar circleProgress;
         public final ConstraintLayout panSubItems;

         public SubItemViewHolder(SampleC6SubItemsBinding itemBinding) {
            super(itemBinding.root);
            TextView worshipTypeView = itemBinding.txWorshipType2C10;
            Intrinsics.checkNotNullExpressionValue(worshipTypeView, "itemBinding.txWorshipType2C10");
            this.worshipType = worshipTypeView;
            TextView statView = itemBinding.txStat2C10;
            Intrinsics.checkNotNullExpressionValue(statView, "itemBinding.txStat2C10");
            this.stat = statView;
            TextView sahmView = itemBinding.txSahm2C10;
            Intrinsics.checkNotNullExpressionValue(sahmView, "itemBinding.txSahm2C10");
            this.sahm = sahmView;
            TextView acceptorNameView = itemBinding.txAcceptorName2C10;
            Intrinsics.checkNotNullExpressionValue(acceptorNameView, "itemBinding.txAcceptorName2C10");
            this.acceptorName = acceptorNameView;
            TextView dividerView = itemBinding.txDividerC10;
            Intrinsics.checkNotNullExpressionValue(dividerView, "itemBinding.txDividerC10");
            this.divider = dividerView;
            CircularProgressBar progressView = itemBinding.circleProgress2C10;
            Intrinsics.checkNotNullExpressionValue(progressView, "itemBinding.circleProgress2C10");
            this.circleProgress = progressView;
            // The icon is checked for null but not kept, since binding never changes it.
            Intrinsics.checkNotNullExpressionValue(itemBinding.imgViewIconC10, "itemBinding.imgViewIconC10");
            ConstraintLayout panView = itemBinding.panSubItemsC10;
            Intrinsics.checkNotNullExpressionValue(panView, "itemBinding.panSubItemsC10");
            this.panSubItems = panView;
         }
      }
   }
}
