/*
 * Binds four seek bars, five TextViews and a save TextView under one root. bind calls the private
 * constructor, which casts the root to ConstraintLayout and resolves every view by id with need.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityF8PercentSetterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatSeekBar seekFirst;
    public final AppCompatSeekBar seekSecond;
    public final AppCompatSeekBar seekThird;
    public final AppCompatSeekBar seekFourth;
    public final TextView txFirst;
    public final TextView txSecond;
    public final TextView txThird;
    public final TextView txFourth;
    public final TextView txSum;
    public final TextView btnSave;

    /**
     * Lookups run in field order, so when several ids are absent the NullPointerException names
     * only the first, with seekFirst's id checked before any other. Fixing that one id may then
     * reveal the next missing one.
     */
    private ActivityF8PercentSetterBinding(View root) {
        this.root = (ConstraintLayout) root;
        seekFirst = need(root, R.id.seekFirst);
        seekSecond = need(root, R.id.seekSecond);
        seekThird = need(root, R.id.seekThird);
        seekFourth = need(root, R.id.seekFourth);
        txFirst = need(root, R.id.txFirst);
        txSecond = need(root, R.id.txSecond);
        txThird = need(root, R.id.txThird);
        txFourth = need(root, R.id.txFourth);
        txSum = need(root, R.id.txSum);
        btnSave = need(root, R.id.btnSave);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityF8PercentSetterBinding bind(View root) {
        return new ActivityF8PercentSetterBinding(root);
    }
}
