/*
 * Binds the worship report screen: a ConstraintLayout root with a title and six counter TextViews,
 * each looked up by id through need in bind.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityC2AmalkardReportBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txTitle, txNamazYom, txNamazAyat, txRoozeh, txQuran, txFinished, txDoing;

    public ActivityC2AmalkardReportBinding(ConstraintLayout root, TextView txTitle, TextView txNamazYom, TextView txNamazAyat,
            TextView txRoozeh, TextView txQuran, TextView txFinished, TextView txDoing) {
        this.root = root;
        this.txTitle = txTitle;
        this.txNamazYom = txNamazYom;
        this.txNamazAyat = txNamazAyat;
        this.txRoozeh = txRoozeh;
        this.txQuran = txQuran;
        this.txFinished = txFinished;
        this.txDoing = txDoing;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityC2AmalkardReportBinding bind(View root) {
        // All seven children are TextViews, so this call order must follow the constructor
        // exactly. A swap would compile and show a count under the wrong label.
        return new ActivityC2AmalkardReportBinding((ConstraintLayout) root, need(root, R.id.txTitle), need(root, R.id.txNamazYom),
                need(root, R.id.txNamazAyat), need(root, R.id.txRoozeh), need(root, R.id.txQuran), need(root, R.id.txFinished),
                need(root, R.id.txDoing));
    }
}
