package task;

import android.app.Activity;
import android.os.Looper;

import com.tornevo.somos.activity.a_main.MainBaseActivity;

/** Runs tasks on the main thread: at once when called there, else posted. */
public final class TaskRunner {
    public static void run(Activity activity, Runnable task) {
        activity.runOnUiThread(task);
    }

    public static void run(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run(); else MainBaseActivity.mainHandler.post(task);
    }
}
