package com.tornevo.somos.activity.f_mali.f4_payed_for_member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PayedMembersBinding;
import app.binding.PayedMembersItemBinding;
import app.keyboard.ViewUtilsKt;
import app.listeners.TouchHandler;
import app.runner.ViewFinder;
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
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists payments made for members. Pages are requested over the socket with "getPayedForMembers",
 * passing offset, count and search text, and the replies arrive on "onGetPayedItems".
 */
public final class PayedMembers extends MainBaseActivity {
  public static final int INITIAL_PAGE = 0;

  public final MembersAdapter adapter = new MembersAdapter();

  /**
   * Count sent with every first-page request. New searches also ask for 20 rows starting at offset
   * 0.
   */
  public final int pageSize = 20;

  /**
   * Sent with every request. It starts empty, so the first load asks without a filter.
   */
  public String searchText = "";

  public boolean loadingMore;

  public PayedMembersBinding binding;

  /**
   * Backing list the adapter reads directly. It is cleared whenever a new search is typed.
   */
  public final ArrayList<RequestPayItem> items = new ArrayList<>();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The view is inflated with no parent and not attached. Each required child is then looked up
    // in turn, and id always holds the last one tried.
    View view = getLayoutInflater().inflate(R.layout.activity_f4_payed_members, null, false);
    int id = R.id.constraintLayout8;
    ConstraintLayout constraintLayout8 = (ConstraintLayout)ViewFinder.findChildViewById(view, R.id.constraintLayout8);
    if (constraintLayout8 != null) {
      id = R.id.recyclerPayed;
      RecyclerView recyclerPayed = (RecyclerView)ViewFinder.findChildViewById(view, R.id.recyclerPayed);
      if (recyclerPayed != null) {
        id = R.id.searchViewPayedMembers;
        SearchViewMi searchViewPayedMembers = (SearchViewMi)ViewFinder.findChildViewById(view, R.id.searchViewPayedMembers);
        if (searchViewPayedMembers != null) {
          id = R.id.textView59;
          TextView textView59 = (TextView)ViewFinder.findChildViewById(view, R.id.textView59);
          if (textView59 != null) {
            this.binding = new PayedMembersBinding((ConstraintLayout)view, constraintLayout8, recyclerPayed, searchViewPayedMembers, textView59);
            // The binding is assigned before super.onCreate runs here, while PayedSandogh calls
            // super.onCreate first.
            super.onCreate(savedInstanceState);
            PayedMembersBinding bi = this.binding;
            if (bi == null) {
              Intrinsics.throwUninitializedPropertyAccessException("bi");
              throw null;
            }
            ConstraintLayout constraintLayout = bi.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.root");
            setupLayout(constraintLayout, true);
            Context context = SocketClient.context;
            // Request the first page of payments
            SocketClient.socket.emit("getPayedForMembers", new Object[] { Integer.valueOf(INITIAL_PAGE), Integer.valueOf(this.pageSize), this.searchText });
            return;
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null. id still names that view, so the message names the
    // first missing one.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public final void initViews() {
    PayedMembersBinding bi = this.binding;
    if (bi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    }
    ((RecyclerView)bi.recyclerPayed).setLayoutManager(new LinearLayoutManager(this));
    bi = this.binding;
    if (bi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    }
    ((RecyclerView)bi.recyclerPayed).setAdapter(this.adapter);
    bi = this.binding;
    if (bi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    }
    ((TextView)bi.textView59).setTypeface(FontUtils.getTypeface(this, "IranSansMediumFA"));
    bi = this.binding;
    if (bi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    }
    TouchHandler touchHandler = new TouchHandler(4, this);
    ((RecyclerView)bi.recyclerPayed).setOnTouchListener(touchHandler);
    bi = this.binding;
    if (bi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bi");
      throw null;
    }
    ((SearchViewMi)bi.searchViewPayedMembers).addOnTypingFinishedListener(new ViewUtilsKt.OnTypingFinishedListener() {
          @Override
          public final void onTypingFinished(Editable editable) {
            // The trimmed text becomes the filter for later requests. Items are emptied and the
            // query restarts at offset 0, so rows from the old search are not kept alongside the
            // new ones.
            String searchTxt = StringsKt.trim(editable.toString()).toString();
            PayedMembers.this.searchText = searchTxt;
            PayedMembers.this.items.clear();
            PayedMembers.this.adapter.notifyDataSetChanged();
            SocketClient.socket.emit("getPayedForMembers", new Object[] { Integer.valueOf(INITIAL_PAGE), Integer.valueOf(PayedMembers.this.pageSize), PayedMembers.this.searchText });
          }
        });
  }

  @Override
  @SuppressLint({"NotifyDataSetChanged"})
  public final void setupViews() {
    // The event name is recorded in pendingTokens before the listener is registered under that
    // same name.
    pendingTokens.add("onGetPayedItems");
    SocketClient.socket.on("onGetPayedItems", new CallbackHolder(22, this));
  }

  /**
   * Reads PayedMembers.items directly, so its item count always follows that list's current size.
   */
  public final class MembersAdapter extends RecyclerView.Adapter {
    public int maxPosition;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, "parent", R.layout.sample_c5_pays_manager_item_payed, parent, false);
      int i = R.id.textView40;
      if ((TextView)ViewFinder.findChildViewById(view, R.id.textView40) != null) {
        i = R.id.textView45;
        if ((TextView)ViewFinder.findChildViewById(view, R.id.textView45) != null) {
          i = R.id.txBeName;
          TextView txBeName = (TextView)ViewFinder.findChildViewById(view, R.id.txBeName);
          if (txBeName != null) {
            i = R.id.txBeName3;
            if ((TextView)ViewFinder.findChildViewById(view, R.id.txBeName3) != null) {
              i = R.id.txDateTime;
              TextView txDateTime = (TextView)ViewFinder.findChildViewById(view, R.id.txDateTime);
              if (txDateTime != null) {
                i = R.id.txInfo1;
                TextView txInfo1 = (TextView)ViewFinder.findChildViewById(view, R.id.txInfo1);
                if (txInfo1 != null) {
                  i = R.id.txMablagh;
                  TextView txMablagh = (TextView)ViewFinder.findChildViewById(view, R.id.txMablagh);
                  if (txMablagh != null) {
                    i = R.id.txMablagh2;
                    if ((TextView)ViewFinder.findChildViewById(view, R.id.txMablagh2) != null) {
                      i = R.id.txPayCode;
                      TextView txPayCode = (TextView)ViewFinder.findChildViewById(view, R.id.txPayCode);
                      if (txPayCode != null) {
                        i = R.id.txTitleA;
                        TextView txTitleA = (TextView)ViewFinder.findChildViewById(view, R.id.txTitleA);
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
      // i holds the id whose lookup failed, so the message names the first missing view.
      String msg = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      MemberViewHolder holder = (MemberViewHolder)viewHolder;
      // maxPosition moves only while loadingMore is false and the position passes it. It is set
      // one below the bound position: binding position 5 with maxPosition 0 gives 4.
      if (!PayedMembers.this.loadingMore && position > this.maxPosition)
        this.maxPosition = position - 1; 
      if (PayedMembers.this.loadingMore) {
        int arraySize = PayedMembers.this.items.size();
        if (arraySize >= PayedMembers.this.pageSize && position > PayedMembers.this.items.size() - this.maxPosition) {
          SocketClient.socket.emit("getPayedForMembers", new Object[] { Integer.valueOf(PayedMembers.this.items.size()), Integer.valueOf(PayedMembers.this.items.size() + this.maxPosition), PayedMembers.this.searchText });
          // One page per touch of the list: the next touch (TouchHandler 4) allows the next one.
          PayedMembers.this.loadingMore = false;
        } 
      } 
      // position must stay below items.size(), the value getItemCount reports.
      RequestPayItem requestPayItem = PayedMembers.this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(requestPayItem, "array[position]");
      RequestPayItem item = requestPayItem;
      holder.title.setText("تسویه شماره  " + item.tasviyehCode);
      Object[] example = { Long.valueOf(item.mablagh) };
      // "%,d" groups digits with the default locale's separator, e.g. 1234567 becomes "1,234,567"
      // in an English locale.
      String formatted = String.format("%,d", Arrays.copyOf(example, 1));
      Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
      String stringArray = formatted.concat("  تومان");
      holder.amount.setText(stringArray);
      ((TextView) holder.itemView.findViewById(R.id.txBeName)).setText(item.name);
      ((TextView) holder.itemView.findViewById(R.id.txDateTime)).setText(item.date + "   " + item.time);
      ((TextView) holder.itemView.findViewById(R.id.txPayCode)).setText("کد پیگیری: " + item.payCode);
      ((TextView) holder.itemView.findViewById(R.id.txInfo1)).setText(item.info);
    }

    @Override
    public final int getItemCount() {
      return PayedMembers.this.items.size();
    }

    /**
     * Keeps only title and amount. The other four views are checked non-null but not stored.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {
      public final TextView amount;
      public final TextView title;

      public MemberViewHolder(PayedMembersItemBinding itemBinding) {
        super(itemBinding.root);
        TextView txTitleA = itemBinding.txTitleA;
        Intrinsics.checkNotNullExpressionValue(txTitleA, "itemBinding.txTitleA");
        this.title = txTitleA;
        TextView txMablagh = itemBinding.txMablagh;
        Intrinsics.checkNotNullExpressionValue(txMablagh, "itemBinding.txMablagh");
        this.amount = txMablagh;
        Intrinsics.checkNotNullExpressionValue(itemBinding.txBeName, "itemBinding.txBeName");
        Intrinsics.checkNotNullExpressionValue(itemBinding.txDateTime, "itemBinding.txDateTime");
        Intrinsics.checkNotNullExpressionValue(itemBinding.txPayCode, "itemBinding.txPayCode");
        Intrinsics.checkNotNullExpressionValue(itemBinding.txInfo1, "itemBinding.txInfo1");
      }
    }
  }
}
