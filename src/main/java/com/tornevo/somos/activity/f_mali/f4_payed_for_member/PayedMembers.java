/*
 * Shows a searchable, paged list of RequestPayItem records, fetched over the shared socket client
 * with the event "getPayedForMembers". onCreate binds the layout and asks for offset 0, size 20
 * and an empty search. setupViews registers a handler for "onGetPayedItems". The adapter shares
 * items, searchText and loadingMore with the activity: while loadingMore is set, binding a row
 * near the end emits one request for more rows and then clears the flag. When typing finishes in
 * the search view, the list is reset and loading starts again from offset 0 with the trimmed text.
 */
package com.tornevo.somos.activity.f_mali.f4_payed_for_member;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PayedMembersBinding;
import app.binding.PayedMembersItemBinding;
import app.keyboard.ViewUtilsKt;
import app.listeners.TouchHandler;
import app.socket.FontUtils;
import app.socket.RequestPayItem;
import app.socket.SocketClient;
import kotlin.text.StringsKt;
import app.ui.CallbackHolder;
import app.view.ViewInflater;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.view.SearchViewMi;

import java.util.ArrayList;


public final class PayedMembers extends MainBaseActivity {
  /**
   * Offset sent with every first request; later requests start at items.size() instead.
   */
  public static final int INITIAL_PAGE = 0;

  /**
   * This single adapter reads items directly, so each change to items has to be followed by a
   * notify call before the list is redrawn.
   */
  public final MembersAdapter adapter = new MembersAdapter();

  /**
   * Number of rows in the first request, and also the smallest list size at which the adapter asks
   * for more, so a first answer shorter than 20 rows ends paging.
   */
  public final int pageSize = 20;

  /**
   * Starts empty and changes only when typing finishes; every emit sends it, so next-page requests
   * keep the current filter.
   */
  public String searchText = "";

  /**
   * While this is true, onBindViewHolder may emit one next-rows request, which sets it back to
   * false; while it is false, binds move maxPosition instead.
   */
  public boolean loadingMore;

  public PayedMembersBinding binding;

  public final ArrayList<RequestPayItem> items = new ArrayList<>();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Inflated with no parent; each required child is checked in turn, and id holds the one being
    // checked so the exception below names the first view that is absent.
    View view = getLayoutInflater().inflate(R.layout.activity_f4_payed_members, null, false);
    int id = R.id.constraintLayout8;
    ConstraintLayout constraintLayout8 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.constraintLayout8);
    if (constraintLayout8 != null) {
      id = R.id.recyclerPayed;
      RecyclerView recyclerPayed = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerPayed);
      if (recyclerPayed != null) {
        id = R.id.searchViewPayedMembers;
        SearchViewMi searchViewPayedMembers = (SearchViewMi)ViewBindings.findChildViewById(view, R.id.searchViewPayedMembers);
        if (searchViewPayedMembers != null) {
          id = R.id.textView59;
          TextView textView59 = (TextView)ViewBindings.findChildViewById(view, R.id.textView59);
          if (textView59 != null) {
            this.binding = new PayedMembersBinding((ConstraintLayout)view, constraintLayout8, recyclerPayed, searchViewPayedMembers, textView59);
            // super.onCreate runs only after every required view is found and the binding is
            // built; a missing view throws before it is reached.
            super.onCreate(savedInstanceState);
            setupLayout(binding.root, true);
            // Request the first page of payments
            SocketClient.socket.emit("getPayedForMembers", INITIAL_PAGE, pageSize, searchText);
            return;
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null; the message gives the resource name of the id that
    // failed.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public final void initViews() {
    PayedMembersBinding bi = binding;
    bi.recyclerPayed.setLayoutManager(new LinearLayoutManager(this));
    bi.recyclerPayed.setAdapter(adapter);
    bi.textView59.setTypeface(FontUtils.getTypeface(this, "IranSansMediumFA"));
    bi.recyclerPayed.setOnTouchListener(new TouchHandler(4, this));
    bi.searchViewPayedMembers.addOnTypingFinishedListener(new ViewUtilsKt.OnTypingFinishedListener() {
          @Override
          public final void onTypingFinished(Editable editable) {
            // Outer spaces are trimmed, so " 12 " and "12" send the same query.
            searchText = StringsKt.trim(editable.toString()).toString();
            // Old rows are dropped and the adapter is told at once, so rows from the previous
            // filter are not shown while the new first page is requested from offset 0.
            PayedMembers.this.items.clear();
            PayedMembers.this.adapter.notifyDataSetChanged();
            SocketClient.socket.emit("getPayedForMembers", INITIAL_PAGE, pageSize, searchText);
          }
        });
  }

  @Override
  @SuppressLint({"NotifyDataSetChanged"})
  public final void setupViews() {
    // The event name is recorded in socketEvents before the listener is registered under that
    // same name.
    socketEvents.add("onGetPayedItems");
    SocketClient.socket.on("onGetPayedItems", new CallbackHolder(22, this));
  }

  /**
   * Adapter over the outer items list; besides filling rows, it decides inside onBindViewHolder
   * when to ask the server for more.
   */
  public final class MembersAdapter extends RecyclerView.Adapter {
    /**
     * One less than the highest position bound while loadingMore was false; it starts at 0 and
     * serves both as the trigger threshold and as the amount added in the next request.
     */
    public int maxPosition;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The item layout must contain ten TextViews, found with the same id-tracking checks as
      // onCreate; four of them are required but not kept in the binding.
      View view = ViewInflater.inflate(parent, "parent", R.layout.sample_c5_pays_manager_item_payed, parent, false);
      int i = R.id.textView40;
      if ((TextView)ViewBindings.findChildViewById(view, R.id.textView40) != null) {
        i = R.id.textView45;
        if ((TextView)ViewBindings.findChildViewById(view, R.id.textView45) != null) {
          i = R.id.txBeName;
          TextView txBeName = (TextView)ViewBindings.findChildViewById(view, R.id.txBeName);
          if (txBeName != null) {
            i = R.id.txBeName3;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.txBeName3) != null) {
              i = R.id.txDateTime;
              TextView txDateTime = (TextView)ViewBindings.findChildViewById(view, R.id.txDateTime);
              if (txDateTime != null) {
                i = R.id.txInfo1;
                TextView txInfo1 = (TextView)ViewBindings.findChildViewById(view, R.id.txInfo1);
                if (txInfo1 != null) {
                  i = R.id.txMablagh;
                  TextView txMablagh = (TextView)ViewBindings.findChildViewById(view, R.id.txMablagh);
                  if (txMablagh != null) {
                    i = R.id.txMablagh2;
                    if ((TextView)ViewBindings.findChildViewById(view, R.id.txMablagh2) != null) {
                      i = R.id.txPayCode;
                      TextView txPayCode = (TextView)ViewBindings.findChildViewById(view, R.id.txPayCode);
                      if (txPayCode != null) {
                        i = R.id.txTitleA;
                        TextView txTitleA = (TextView)ViewBindings.findChildViewById(view, R.id.txTitleA);
                        if (txTitleA != null) {
                          PayedMembersItemBinding itemBinding = new PayedMembersItemBinding((ConstraintLayout)view, txBeName, txDateTime, txInfo1, txMablagh, txPayCode, txTitleA);
                          return new MemberViewHolder(itemBinding);
                        } 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
      String msg = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      MemberViewHolder holder = (MemberViewHolder)viewHolder;
      // Example: binding positions 0 to 9 while not loading leaves maxPosition at 8, because
      // position 9 is greater than 8 and sets it to 9 - 1.
      if (!PayedMembers.this.loadingMore && position > this.maxPosition)
        this.maxPosition = position - 1;
      if (PayedMembers.this.loadingMore) {
        int arraySize = PayedMembers.this.items.size();
        // With 20 items and maxPosition 8, binding any row above position 12 emits a first
        // argument of 20 and a second of 28; a list shorter than pageSize never triggers a
        // request.
        if (arraySize >= PayedMembers.this.pageSize && position > PayedMembers.this.items.size() - this.maxPosition) {
          SocketClient.socket.emit("getPayedForMembers", PayedMembers.this.items.size(), PayedMembers.this.items.size() + this.maxPosition, PayedMembers.this.searchText);
          // One page per touch of the list: the next touch (TouchHandler 4) allows the next one.
          PayedMembers.this.loadingMore = false;
        }
      }
      // position is always below getItemCount, so it indexes items directly.
      RequestPayItem item = items.get(position);
      holder.title.setText("تسویه شماره  " + item.tasviyehCode);
      // %,d groups digits by the default locale, so 1500000 becomes 1,500,000 before the fixed
      // suffix is appended.
      holder.amount.setText(String.format("%,d", item.mablagh).concat("  تومان"));
      ((TextView) holder.itemView.findViewById(R.id.txBeName)).setText(item.name);
      ((TextView) holder.itemView.findViewById(R.id.txDateTime)).setText(item.date + "   " + item.time);
      ((TextView) holder.itemView.findViewById(R.id.txPayCode)).setText("کد پیگیری: " + item.payCode);
      ((TextView) holder.itemView.findViewById(R.id.txInfo1)).setText(item.info);
    }

    @Override
    public final int getItemCount() {
      // Row count follows the list size, so it is 0 right after a search clears items.
      return PayedMembers.this.items.size();
    }

    /**
     * Keeps only title and amount; the other four views are looked up by id when bound.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {
      public final TextView amount;
      public final TextView title;

      public MemberViewHolder(PayedMembersItemBinding itemBinding) {
        super(itemBinding.root);
        title = itemBinding.txTitleA;
        amount = itemBinding.txMablagh;
      }
    }
  }
}
