/*
 * Shows a searchable, paged list of AmvatAssignItem records, fetched over the shared socket client
 * with the event "getPayedToSandogh". onCreate binds the layout and asks for offset 0, size 7 and
 * an empty search. setupViews registers a handler for "onGetInfoMoneyGeted". The adapter shares
 * items, searchText and loadingMore with the activity: while loadingMore is set, binding a row
 * near the end emits one request for more rows and then clears the flag. Each row's button opens
 * RadyabPool with that row's worshipCode, and finishing typing in the search view restarts loading
 * from offset 0.
 */
package com.tornevo.somos.activity.f_mali.f5_payed_to_sandogh;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PayedSandoghItemBinding;
import app.binding.PayedSandoghBinding;
import app.keyboard.ViewUtilsKt;
import app.listeners.TouchHandler;
import app.socket.AmvatAssignItem;
import app.socket.SocketClient;
import kotlin.text.StringsKt;
import app.ui.ValueHolder;
import app.view.ViewInflater;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.view.SearchViewMi;

import java.util.ArrayList;


public final class PayedSandogh extends MainBaseActivity {
  /**
   * Offset sent with every first request; later requests start at items.size().
   */
  public static final int INITIAL_PAGE = 0;

  public final SandoghAdapter adapter = new SandoghAdapter();

  /**
   * Rows shown by the adapter; they are cleared on each new search and read on every bind.
   */
  public final ArrayList<AmvatAssignItem> items = new ArrayList<>();

  /**
   * Size of the first request and the smallest list size at which paging happens, so with fewer
   * than 7 items no further request is made.
   */
  public final int pageSize = 7;

  /**
   * Trimmed filter sent with first and next requests alike, so loading more keeps the current
   * search.
   */
  public String searchText = "";

  /**
   * Only while this is true does a bind emit a next-rows request; that emit sets it back to false,
   * and while it is false binds move maxPosition.
   */
  public boolean loadingMore;

  public PayedSandoghBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Here super.onCreate runs before inflation, so it has already run by the time a missing
    // required view throws below.
    super.onCreate(savedInstanceState);
    // id follows each lookup so that the exception message names the first child that is absent.
    View view = getLayoutInflater().inflate(R.layout.activity_f5_payed_sandogh, null, false);
    int id = R.id.constraintLayout8;
    ConstraintLayout constraintLayout8 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.constraintLayout8);
    if (constraintLayout8 != null) {
      id = R.id.frameF5Fragment;
      FrameLayout frameF5Fragment = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameF5Fragment);
      if (frameF5Fragment != null) {
        id = R.id.recyclerVariz;
        RecyclerView recyclerVariz = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerVariz);
        if (recyclerVariz != null) {
          id = R.id.searchViewPayedSandogh;
          SearchViewMi searchViewPayedSandogh = (SearchViewMi)ViewBindings.findChildViewById(view, R.id.searchViewPayedSandogh);
          if (searchViewPayedSandogh != null) {
            id = R.id.textView57;
            TextView textView57 = (TextView)ViewBindings.findChildViewById(view, R.id.textView57);
            if (textView57 != null) {
              this.binding = new PayedSandoghBinding((ConstraintLayout)view, constraintLayout8, frameF5Fragment, recyclerVariz, searchViewPayedSandogh, textView57);
              setupLayout(binding.root, true);
              // Request the first page of payments
              SocketClient.socket.emit("getPayedToSandogh", INITIAL_PAGE, pageSize, searchText);
              return;
            } 
          } 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public final void initViews() {
    PayedSandoghBinding bi = binding;
    bi.recyclerVariz.setLayoutManager(new LinearLayoutManager(this));
    bi.recyclerVariz.setAdapter(adapter);
    bi.recyclerVariz.setOnTouchListener(new TouchHandler(4, this));
    bi.searchViewPayedSandogh.addOnTypingFinishedListener(new ViewUtilsKt.OnTypingFinishedListener() {
          @Override
          public final void onTypingFinished(Editable editable) {
            // Outer spaces are trimmed, so " 7 " is sent as "7".
            searchText = StringsKt.trim(editable.toString()).toString();
            // The list is emptied and the adapter notified before asking again from offset 0, so
            // rows from the old filter are not shown under the new one.
            PayedSandogh.this.items.clear();
            PayedSandogh.this.adapter.notifyDataSetChanged();
            SocketClient.socket.emit("getPayedToSandogh", INITIAL_PAGE, pageSize, searchText);
          }
        });
  }

  @Override
  @SuppressLint({"NotifyDataSetChanged"})
  public final void setupViews() {
    // The event name is recorded in socketEvents before the listener is registered under that
    // same name.
    socketEvents.add("onGetInfoMoneyGeted");
    SocketClient.socket.on("onGetInfoMoneyGeted", new ValueHolder(17, this));
  }

  /**
   * Fills rows from items and, from inside onBindViewHolder, decides when to request more.
   */
  public final class SandoghAdapter extends RecyclerView.Adapter {
    /**
     * One below the highest position bound while loadingMore was false, starting at 0; it is also
     * the amount added to items.size() in the next request.
     */
    public int maxPosition;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Eight TextViews are required and all eight go into the binding; i names the one being
      // checked, for the exception message.
      View view = ViewInflater.inflate(parent, "parent", R.layout.sample_c5_pays_manager_item_geted, parent, false);
      int i = R.id.btnShowSubItems;
      TextView btnShowSubItems = (TextView)ViewBindings.findChildViewById(view, R.id.btnShowSubItems);
      if (btnShowSubItems != null) {
        i = R.id.textView67;
        TextView textView67 = (TextView)ViewBindings.findChildViewById(view, R.id.textView67);
        if (textView67 != null) {
          i = R.id.tx351;
          TextView tx351 = (TextView)ViewBindings.findChildViewById(view, R.id.tx351);
          if (tx351 != null) {
            i = R.id.tx352;
            TextView tx352 = (TextView)ViewBindings.findChildViewById(view, R.id.tx352);
            if (tx352 != null) {
              i = R.id.tx353;
              TextView tx353 = (TextView)ViewBindings.findChildViewById(view, R.id.tx353);
              if (tx353 != null) {
                i = R.id.txCodes;
                TextView txCodes = (TextView)ViewBindings.findChildViewById(view, R.id.txCodes);
                if (txCodes != null) {
                  i = R.id.txMablagh;
                  TextView txMablagh = (TextView)ViewBindings.findChildViewById(view, R.id.txMablagh);
                  if (txMablagh != null) {
                    i = R.id.txTitlePayedSandogh;
                    TextView txTitlePayedSandogh = (TextView)ViewBindings.findChildViewById(view, R.id.txTitlePayedSandogh);
                    if (txTitlePayedSandogh != null) {
                      PayedSandoghItemBinding itemBinding = new PayedSandoghItemBinding((ConstraintLayout)view, btnShowSubItems, textView67, tx351, tx352, tx353, txCodes, txMablagh, txTitlePayedSandogh);
                      return new SandoghViewHolder(itemBinding);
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
      SandoghViewHolder holder = (SandoghViewHolder)viewHolder;
      // Example: binding positions 0 to 4 while not loading leaves maxPosition at 3.
      if (!PayedSandogh.this.loadingMore && position > this.maxPosition)
        this.maxPosition = position - 1;
      if (PayedSandogh.this.loadingMore) {
        int arraySize = PayedSandogh.this.items.size();
        // With 7 items and maxPosition 3, binding position 5 or 6 (above 7 - 3 = 4) emits a first
        // argument of 7 and a second of 10.
        if (arraySize >= PayedSandogh.this.pageSize && position > PayedSandogh.this.items.size() - this.maxPosition) {
          SocketClient.socket.emit("getPayedToSandogh", PayedSandogh.this.items.size(), PayedSandogh.this.items.size() + this.maxPosition, PayedSandogh.this.searchText);
          // One page per touch of the list: the next touch (TouchHandler 4) allows the next one.
          PayedSandogh.this.loadingMore = false;
        }
      }
      // position is always below getItemCount, so it indexes items directly. The click listener is
      // set again on every bind and captures this item, so a recycled row opens RadyabPool with
      // its current item's worshipCode.
      AmvatAssignItem item = items.get(position);
      ((TextView) holder.itemView.findViewById(R.id.txTitlePayedSandogh)).setText(item.title);
      ((TextView) holder.itemView.findViewById(R.id.txCodes)).setText(item.codes);
      ((TextView) holder.itemView.findViewById(R.id.txMablagh)).setText(String.format("%,d", item.mablagh));
      // The money path of this deposit's worship.
      holder.itemView.findViewById(R.id.btnShowSubItems).setOnClickListener(v -> startActivity(new Intent(PayedSandogh.this, RadyabPool.class).putExtra("worshipCode", item.worshipCode)));
    }

    @Override
    public final int getItemCount() {
      // Count follows items.size(), so the list shows no rows right after a search reset.
      return PayedSandogh.this.items.size();
    }

    /**
     * Stores no views: onBindViewHolder looks them up by id.
     */
    public final class SandoghViewHolder extends RecyclerView.ViewHolder {
      public SandoghViewHolder(PayedSandoghItemBinding itemBinding) {
        super(itemBinding.root);
      }
    }
  }
}
