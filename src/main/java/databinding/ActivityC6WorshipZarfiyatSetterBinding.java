/*
 * Holds the views of a settings form with four seek bars and matching time labels, several titles,
 * two inner layouts and a save text. The constructor stores twenty views as passed. It then fills
 * thirteen alias fields that give the four seek bars and their labels ordinal names.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityC6WorshipZarfiyatSetterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnSave;
    public final ConstraintLayout cons1;
    public final ConstraintLayout cons2;
    public final AppCompatSeekBar seekBarMaxTime;
    public final AppCompatSeekBar seekBarW1;
    public final AppCompatSeekBar seekBarW2;
    /**
     * There is no seekBarW3 field although txTimeW3 exists. The fourth ordinal slot is seekBarW4
     * with txTimeW4, so txTimeW3 has no alias and no seek bar paired with it here.
     */
    public final AppCompatSeekBar seekBarW4;
    public final TextView textView32;
    public final TextView txTimeForWorship;
    public final TextView txTimeMax;
    public final TextView txTimeW1;
    public final TextView txTimeW2;
    public final TextView txTimeW3;
    public final TextView txTimeW4;
    public final TextView txTitle;
    public final TextView txTitle5;
    public final TextView txTitle6;
    public final TextView txTitle8;
    public final TextView txTitle9;
    /**
     * The nine seek-bar aliases refer to four widgets. An OnSeekBarChangeListener set through
     * seekBar therefore replaces one set through seekBarFirst or seekFirst.
     */
    public final AppCompatSeekBar seekBar;
    public final AppCompatSeekBar seekBarFirst;
    public final AppCompatSeekBar seekBarSecond;
    public final AppCompatSeekBar seekBarThird;
    public final AppCompatSeekBar seekBarFourth;
    public final AppCompatSeekBar seekFirst;
    public final AppCompatSeekBar seekSecond;
    public final AppCompatSeekBar seekThird;
    public final AppCompatSeekBar seekFourth;
    public final TextView txFirst;
    public final TextView txSecond;
    public final TextView txThird;
    public final TextView txFourth;

    public ActivityC6WorshipZarfiyatSetterBinding(ConstraintLayout root, TextView btnSave, ConstraintLayout cons1,
            ConstraintLayout cons2, AppCompatSeekBar seekBarMaxTime, AppCompatSeekBar seekBarW1,
            AppCompatSeekBar seekBarW2, AppCompatSeekBar seekBarW4, TextView textView32, TextView txTimeForWorship,
            TextView txTimeMax, TextView txTimeW1, TextView txTimeW2, TextView txTimeW3, TextView txTimeW4,
            TextView txTitle, TextView txTitle5, TextView txTitle6, TextView txTitle8, TextView txTitle9) {
        this.root = root;
        this.btnSave = btnSave;
        this.cons1 = cons1;
        this.cons2 = cons2;
        this.seekBarMaxTime = seekBarMaxTime;
        this.seekBarW1 = seekBarW1;
        this.seekBarW2 = seekBarW2;
        this.seekBarW4 = seekBarW4;
        this.textView32 = textView32;
        this.txTimeForWorship = txTimeForWorship;
        this.txTimeMax = txTimeMax;
        this.txTimeW1 = txTimeW1;
        this.txTimeW2 = txTimeW2;
        this.txTimeW3 = txTimeW3;
        this.txTimeW4 = txTimeW4;
        this.txTitle = txTitle;
        this.txTitle5 = txTitle5;
        this.txTitle6 = txTitle6;
        this.txTitle8 = txTitle8;
        this.txTitle9 = txTitle9;
        // Ordinal mapping: first is seekBarMaxTime, second is seekBarW1, third is seekBarW2 and
        // fourth is seekBarW4. For example, seekFirst.setProgress(5) moves the same bar as
        // seekBarMaxTime.setProgress(5).
        this.seekBar = this.seekBarFirst = this.seekFirst = seekBarMaxTime;
        this.seekBarSecond = this.seekSecond = seekBarW1;
        this.seekBarThird = this.seekThird = seekBarW2;
        this.seekBarFourth = this.seekFourth = seekBarW4;
        // The labels follow the same order: txFirst is txTimeMax, txSecond is txTimeW1, txThird is
        // txTimeW2 and txFourth is txTimeW4. This keeps each alias label paired with the alias
        // seek bar of the same ordinal.
        this.txFirst = txTimeMax;
        this.txSecond = txTimeW1;
        this.txThird = txTimeW2;
        this.txFourth = txTimeW4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
