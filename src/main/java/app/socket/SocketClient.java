package app.socket;

import android.content.Context;

import com.google.gson.Gson;
import com.tornevo.somos.R;
import com.tornevo.somos.activity.a_main.MainBaseActivity;

import app.ui.dispatch.UiDispatcher;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;
import java.util.ArrayList;

/**
 * The app's one socket.io connection. Connection changes drive connectionState, the status gauge and the
 * listeners on the main thread; server commands ("onClientCommand" [command, arg]) go to UiDispatcher.
 */
public final class SocketClient {
    public static Socket socket;
    public static final Gson gson = new Gson();
    public static Context context;
    public static final ArrayList<Listener> listeners = new ArrayList<>();
    /** The mobile and PIN of the login that succeeded (MainScreenFragment); a reconnect logs in again with them. */
    public static Object[] login;

    public interface Listener {
        void onConnect();

        void onDisconnect();
    }

    /** Connects to the system property somos.server, else the string resource server_url. */
    public static void start(Context app) {
        if (socket != null) socket.close();
        IO.Options options = new IO.Options();
        options.reconnection = true;
        socket = IO.socket(URI.create(System.getProperty("somos.server", app.getString(R.string.server_url))), options);
        listen();
        socket.connect();
    }

    /** (Re)registers the client's own handlers; socket.off() drops them with the screens' ones. */
    public static void listen() {
        // The server forgets the socket's user when the connection drops: the login goes first, before the screens' reloads.
        socket.on(Socket.EVENT_CONNECT, args -> { if (login != null) socket.emit("login", login); });
        socket.on(Socket.EVENT_CONNECT, args -> setState(2));
        socket.on(Socket.EVENT_DISCONNECT, args -> setState(0));
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> setState(1));
        socket.on("onClientCommand", args -> MainBaseActivity.mainHandler.post(new UiDispatcher(args, 13, socket)));
    }

    // 2 connected, 1 trying again after an error, 0 disconnected.
    private static void setState(int state) {
        MainBaseActivity.mainHandler.post(() -> {
            int before = MainBaseActivity.connectionState;
            MainBaseActivity.connectionState = state;
            if (MainBaseActivity.statusView != null) MainBaseActivity.statusView.setStateImmediately(state);
            if ((state == 2) == (before == 2)) return;
            for (Listener listener : new ArrayList<>(listeners)) {
                if (state == 2) listener.onConnect(); else listener.onDisconnect();
            }
        });
    }
}
