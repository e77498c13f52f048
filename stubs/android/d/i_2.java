// Stand-in for profileinstaller's background profile-write Runnable (unreachable library branch).
package d;

import android.content.Context;

public class i_2 implements Runnable {
    public i_2(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
