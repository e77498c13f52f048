package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.refresh.Refreshable;

import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;

public final class TouchHandler implements View.OnTouchListener {
    private final int mode;
    private final Object target;

    public TouchHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only mode 2 and modes above 4 react. Every branch returns false, so the view still
        // handles the touch itself.
        switch (mode) {
            case 0:
            case 1:
            case 3:
            case 4:
                return false;
            case 2: {
                WorshipDoing doing = (WorshipDoing) target;
                if (doing.trackTouches) {
                    doing.userTouched = true;
                }
                return false;
            }
            default: {
                Refreshable refreshable = (Refreshable) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // releases more than 300 ms apart do not count as a quick succession
                    long elapsed = System.currentTimeMillis() - refreshable.lastTouchUpTime;
                    // A negative gap means the clock moved back, and it also ends the quick
                    // succession.
                    if (elapsed < 0L || elapsed > 300L) {
                        refreshable.quickSuccession = false;
                    }
                    refreshable.handleTouchUp();
                    // The flag is set only after handleTouchUp runs, so that call sees whether
                    // this release came within 300 ms of the last one.
                    refreshable.quickSuccession = true;
                    refreshable.lastTouchUpTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
