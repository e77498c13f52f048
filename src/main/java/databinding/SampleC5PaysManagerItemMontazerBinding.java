/*
 * Holds a row's root and eight TextViews passed in by the caller, and also exposes each TextView
 * under a second field name. No view is looked up by id.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SampleC5PaysManagerItemMontazerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnSetPayInfo;
    public final TextView txBeName;
    public final TextView txCart;
    public final TextView txHesab;
    public final TextView txMablagh;
    public final TextView txRequestDate;
    public final TextView txShaba;
    public final TextView txTitleA;
    public final TextView title;
    public final TextView requestDate;
    public final TextView amount;
    public final TextView beName;
    public final TextView cart;
    public final TextView account;
    public final TextView shaba;
    public final TextView setPayInfoButton;

    public SampleC5PaysManagerItemMontazerBinding(ConstraintLayout root, TextView btnSetPayInfo, TextView txBeName,
            TextView txCart, TextView txHesab, TextView txMablagh, TextView txRequestDate, TextView txShaba,
            TextView txTitleA) {
        this.root = root;
        this.btnSetPayInfo = btnSetPayInfo;
        this.txBeName = txBeName;
        this.txCart = txCart;
        this.txHesab = txHesab;
        this.txMablagh = txMablagh;
        this.txRequestDate = txRequestDate;
        this.txShaba = txShaba;
        this.txTitleA = txTitleA;
        // The eight English-named fields are aliases, not copies: title is txTitleA, amount is
        // txMablagh, account is txHesab, and so on, so setting text through either name updates
        // the same view. A view added to the constructor needs its own field assigned here, and
        // its alias too if one is wanted.
        this.title = txTitleA;
        this.requestDate = txRequestDate;
        this.amount = txMablagh;
        this.beName = txBeName;
        this.cart = txCart;
        this.account = txHesab;
        this.shaba = txShaba;
        this.setPayInfoButton = btnSetPayInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
