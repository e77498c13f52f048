package app.socket;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.toast.AppToast;

import com.google.gson.reflect.TypeToken;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import java.util.ArrayList;
import java.util.List;

// What the reply listeners share: reading a reply into models, and handling it on the main thread.
public final class Reply {
    public static void post(Runnable task) {
        MainBaseActivity.mainHandler.post(task);
    }

    public static <T> T read(Object json, Class<T> type) {
        return SocketClient.gson.fromJson(String.valueOf(json), type);
    }

    public static <T> ArrayList<T> list(Object json, Class<T> type) {
        return SocketClient.gson.fromJson(String.valueOf(json), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** Adds the rows of a reply to a screen's list (in place of the old ones when clear) and redraws it. */
    public static <T> void rows(List<T> items, RecyclerView.Adapter<?> adapter, Object json, Class<T> type, boolean clear) {
        ArrayList<T> rows = list(json, type);
        post(() -> {
            if (clear) items.clear();
            items.addAll(rows);
            adapter.notifyDataSetChanged();
        });
    }

    /** A true / false result: success or failure message; on success with close, the screen closes. */
    public static void result(Activity screen, Object ok, boolean close) {
        post(() -> {
            if (!Boolean.parseBoolean(String.valueOf(ok))) {
                AppToast.showError(screen, "ناموفق. بعدا تلاش نمائید", 0).show();
                return;
            }
            AppToast.showSuccess(screen, "موفق", 0).show();
            if (close) screen.finish();
        });
    }
}
