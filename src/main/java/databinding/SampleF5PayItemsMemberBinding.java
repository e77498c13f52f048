package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class SampleF5PayItemsMemberBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider9;
    public final TextView txMablaghF5;
    public final TextView txNameF5;
    public final TextView txOnvanF5;
    public final TextView txStateF5;

    public SampleF5PayItemsMemberBinding(ConstraintLayout rootView, View divider9, TextView txMablaghF5,
            TextView txNameF5, TextView txOnvanF5, TextView txStateF5) {
        this.rootView = rootView;
        this.divider9 = divider9;
        this.txMablaghF5 = txMablaghF5;
        this.txNameF5 = txNameF5;
        this.txOnvanF5 = txOnvanF5;
        this.txStateF5 = txStateF5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SampleF5PayItemsMemberBinding bind(View root) {
        return new SampleF5PayItemsMemberBinding((ConstraintLayout) root, need(root, R.id.divider9),
                need(root, R.id.txMablaghF5), need(root, R.id.txNameF5), need(root, R.id.txOnvanF5),
                need(root, R.id.txStateF5));
    }
}
