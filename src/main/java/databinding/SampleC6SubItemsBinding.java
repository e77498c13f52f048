/*
 * Keeps the views of one sub-item row in final fields filled by the caller: a CircularProgressBar,
 * an ImageView, an inner ConstraintLayout and five TextViews. Nothing is found by id.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.view.CircularProgressBar;

public final class SampleC6SubItemsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CircularProgressBar circleProgress2C10;
    public final ImageView imgViewIconC10;
    public final ConstraintLayout panSubItemsC10;
    public final TextView txAcceptorName2C10;
    public final TextView txDividerC10;
    public final TextView txSahm2C10;
    public final TextView txStat2C10;
    public final TextView txWorshipType2C10;

    /**
     * Five TextView parameters come in a row, so a call that lists them out of order still
     * compiles and each field then holds another label's view. Match the order txAcceptorName2C10,
     * txDividerC10, txSahm2C10, txStat2C10, txWorshipType2C10.
     */
    public SampleC6SubItemsBinding(ConstraintLayout root, CircularProgressBar circleProgress2C10,
            ImageView imgViewIconC10, ConstraintLayout panSubItemsC10, TextView txAcceptorName2C10,
            TextView txDividerC10, TextView txSahm2C10, TextView txStat2C10, TextView txWorshipType2C10) {
        this.root = root;
        this.circleProgress2C10 = circleProgress2C10;
        this.imgViewIconC10 = imgViewIconC10;
        this.panSubItemsC10 = panSubItemsC10;
        this.txAcceptorName2C10 = txAcceptorName2C10;
        this.txDividerC10 = txDividerC10;
        this.txSahm2C10 = txSahm2C10;
        this.txStat2C10 = txStat2C10;
        this.txWorshipType2C10 = txWorshipType2C10;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
