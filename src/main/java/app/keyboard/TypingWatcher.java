/*
 * Watches an EditText and drives the shared TypingCountDownTimer through two shared flags.
 * Clearing the field reports the empty text at once and cancels the timer. Any other edit marks
 * typing as active and starts the timer only when no tick is pending, so a fast run of keystrokes
 * does not keep calling start.
 */
package app.keyboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Ref;

public final class TypingWatcher implements TextWatcher {
    public final TypingCountDownTimer timer;
    public final EditText editText;
    public final Ref.BooleanRef tickPending;
    public final Ref.BooleanRef typingActive;
    public final ViewUtilsKt.OnTypingFinishedListener typingListener;

    public TypingWatcher(Ref.BooleanRef typingActive, Ref.BooleanRef tickPending, TypingCountDownTimer timer, ViewUtilsKt.OnTypingFinishedListener typingListener, EditText editText) {
        this.typingActive = typingActive;
        this.tickPending = tickPending;
        this.timer = timer;
        this.typingListener = typingListener;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text skips the delay: both flags are reset, the countdown is cancelled, and the
        // listener is called right away.
        if (String.valueOf(editable).equals("")) {
            this.typingActive.element = false;
            this.tickPending.element = false;
            this.timer.cancel();
            Editable text = this.editText.getText();
            this.typingListener.onTypingFinished(text);
            return;
        }
        this.typingActive.element = true;
        // tickPending stays true until the timer's next tick clears it, and edits made before then
        // do not call start again.
        if (!this.tickPending.element) {
            this.tickPending.element = true;
            this.timer.start();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
