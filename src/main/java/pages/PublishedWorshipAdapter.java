/*
 * Shows an ObjectList as RecyclerView rows. onCreateViewHolder inflates
 * sample_e1_published_worship into a Row that finds its three text views once. onBindViewHolder
 * then fills them from the entry at that position. The list is held by reference, so whoever
 * changes items must notify the adapter before the row count and the rows agree.
 */
package pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.socket.ObjectList;
import app.socket.SocketClient;

import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import shared.TextFormats;

/** The rows of a PublishedWorshipFragment page: one free part each; its button asks to take it ("selectItem"). */
public final class PublishedWorshipAdapter extends RecyclerView.Adapter<PublishedWorshipAdapter.Row> {
    public final ObjectList items;

    public PublishedWorshipAdapter(ObjectList items) {
        this.items = items;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_e1_published_worship, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ObjectList.Entry entry = items.get(position);
        // deceasedLabel adds a title only for jens 1 or 2; any other jens shows the bare full
        // name.
        row.txFullName.setText(TextFormats.deceasedLabel(entry.jens) + entry.fullName);
        // unitLabel gives "" for types outside 1 to 4, leaving the amount followed by a lone
        // space.
        row.txAmount.setText(entry.amount + " " + TextFormats.unitLabel(entry.worshipType));
        // The listener is set again on every bind, replacing the one from the row's previous
        // position. It captures this entry, so a click sends the shown entry's code, type and
        // number with MainBaseActivity.userMobile.
        row.btnSelect.setOnClickListener(v -> SocketClient.socket.emit("selectItem", entry.code, entry.worshipType, entry.number, MainBaseActivity.userMobile));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView txFullName, txAmount, btnSelect;

        Row(View view) {
            super(view);
            txFullName = view.findViewById(R.id.txFullName);
            txAmount = view.findViewById(R.id.txAmount);
            btnSelect = view.findViewById(R.id.btnSelect);
        }
    }
}
