package app.socket;

import android.content.Context;
import android.content.Intent;

import com.tornevo.somos.App;
import com.tornevo.somos.activity.a_main.MainActivity;

/** After a server command closed every screen: restores the client's handlers and starts the app again. */
public final class ContextInitializer implements Runnable {
    @Override
    public void run() {
        SocketClient.listen();
        Context context = App.context;
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
