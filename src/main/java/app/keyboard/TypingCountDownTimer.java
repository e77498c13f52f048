/*
 * Marks the end of a typing burst. Ticks set typingActive and clear tickPending. When the
 * countdown ends, a pending flag (set by TypingWatcher after an edit) restarts it; otherwise the
 * listener gets the field's current text.
 */
package app.keyboard;

import android.os.CountDownTimer;
import android.text.Editable;
import android.widget.EditText;

import kotlin.jvm.internal.Ref;

public final class TypingCountDownTimer extends CountDownTimer {
    public final EditText editText;
    public final Ref.BooleanRef tickPending;
    public final Ref.BooleanRef typingActive;
    public final ViewUtilsKt.OnTypingFinishedListener typingListener;

    public TypingCountDownTimer(Ref.BooleanRef typingActive, Ref.BooleanRef tickPending, ViewUtilsKt.OnTypingFinishedListener typingListener, EditText editText) {
        // The countdown runs 800 ms in total, with a tick every 100 ms.
        super(800L, 100L);
        this.typingActive = typingActive;
        this.tickPending = tickPending;
        this.typingListener = typingListener;
        this.editText = editText;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.typingActive.element = true;
        this.tickPending.element = false;
    }

    @Override
    public final void onFinish() {
        this.typingActive.element = false;
        // An edit since the last tick keeps typing going, so the countdown starts again instead of
        // reporting.
        if (this.tickPending.element) {
            start();
            this.typingActive.element = true;
            return;
        }
        Editable text = this.editText.getText();
        this.typingListener.onTypingFinished(text);
    }
}
