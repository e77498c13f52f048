package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.keyboard.ViewUtilsKt;
import app.listeners.MenuActionClickListener;
import app.socket.SocketClient;
import app.ui.listeners.ClickDispatcher;

import com.tornevo.somos.R;

import databinding.FrF2PayedItemBinding;

import java.util.ArrayList;

/**
 * HoghooghPayedBefore's detail panel for one settlement: open(code) asks "getPropOfTasviyehCode";
 * the reply (ActionRunnable 15) fills items, fades panInfoE2 in and calls showItems().
 */
public final class ItemFragment extends Fragment {
    public static final int ITEM_INDEX = 0;

    public FrF2PayedItemBinding binding;
    public boolean isOpen, loaded;
    public final ArrayList<Item> items = new ArrayList<>();

    /** One line of the settlement: what it paid for and how much (toman). */
    public static final class Item {
        public String title;
        public long amount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrF2PayedItemBinding.bind(inflater.inflate(R.layout.fr_f2_payed_item, container, false));
        // The dim background swallows touches meant for the list below it.
        binding.root.setOnClickListener(new MenuActionClickListener(2));
        binding.btnOkE2.setOnClickListener(new ClickDispatcher(13, this));
        binding.root.setVisibility(View.GONE);
        return binding.root;
    }

    public void open(long tasviyehCode) {
        isOpen = true;
        loaded = false;
        items.clear();
        binding.panInfoE2.setVisibility(View.INVISIBLE);
        binding.root.setVisibility(View.VISIBLE);
        SocketClient.socket.emit("getPropOfTasviyehCode", tasviyehCode);
    }

    public void showItems() {
        StringBuilder text = new StringBuilder();
        for (Item item : items) {
            text.append(item.title).append(": ").append(ViewUtilsKt.formatLongWithSeparators(item.amount)).append(" تومان\n");
        }
        binding.txInfoE2.setText(text.toString().trim());
    }

    public void submit() {
        close();
    }

    public void close() {
        isOpen = false;
        ViewUtilsKt.fadeViewWithDuration(binding.root, false, 200L);
    }
}
