/*
 * Holds the views of a screen with a recycler of pay items, total, paid and remaining labels, date
 * and time containers, code and amount inputs, and two panels. The constructor takes twenty views
 * and then assigns five more fields that only alias some of them, so each alias always refers to
 * the same object as its source.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityC4PayImporterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnAddItem;
    public final TextView btnCancel;
    /**
     * btnDate and btnTime are typed as ConstraintLayout, not TextView, so they have no setText.
     * The date and time texts are the separate txDate and txTime fields.
     */
    public final ConstraintLayout btnDate;
    public final TextView btnOk;
    public final TextView btnOkFinal;
    public final ConstraintLayout btnTime;
    public final TextInputEditText edtCode;
    public final TextInputEditText edtMablagh;
    public final ConstraintLayout panAddNew;
    public final ConstraintLayout panDarken;
    public final RecyclerView recyclerPayItems;
    public final TextInputLayout t1;
    public final TextInputLayout t2;
    public final TextView txDate;
    public final TextView txInfoNotAccept;
    public final TextView txPayed;
    public final TextView txRemained;
    public final TextView txTime;
    public final TextView txTotal;
    /**
     * edtAmount aliases edtMablagh, and edtTrackingCode aliases edtCode. Reading from either name
     * returns the contents of the same TextInputEditText.
     */
    public final TextInputEditText edtAmount;
    public final TextInputEditText edtTrackingCode;
    public final TextView tvPayDate;
    public final TextView tvPayTime;
    public final TextView tvTime;

    public ActivityC4PayImporterBinding(ConstraintLayout root, TextView btnAddItem, TextView btnCancel, ConstraintLayout btnDate,
            TextView btnOk, TextView btnOkFinal, ConstraintLayout btnTime, TextInputEditText edtCode,
            TextInputEditText edtMablagh, ConstraintLayout panAddNew, ConstraintLayout panDarken,
            RecyclerView recyclerPayItems, TextInputLayout t1, TextInputLayout t2, TextView txDate,
            TextView txInfoNotAccept, TextView txPayed, TextView txRemained, TextView txTime, TextView txTotal) {
        this.root = root;
        this.btnAddItem = btnAddItem;
        this.btnCancel = btnCancel;
        this.btnDate = btnDate;
        this.btnOk = btnOk;
        this.btnOkFinal = btnOkFinal;
        this.btnTime = btnTime;
        this.edtCode = edtCode;
        this.edtMablagh = edtMablagh;
        this.panAddNew = panAddNew;
        this.panDarken = panDarken;
        this.recyclerPayItems = recyclerPayItems;
        this.t1 = t1;
        this.t2 = t2;
        this.txDate = txDate;
        this.txInfoNotAccept = txInfoNotAccept;
        this.txPayed = txPayed;
        this.txRemained = txRemained;
        this.txTime = txTime;
        this.txTotal = txTotal;
        this.edtAmount = edtMablagh;
        this.edtTrackingCode = edtCode;
        this.tvPayDate = txDate;
        // Chained assignment evaluates right to left: tvTime gets txTime, then tvPayTime gets that
        // same reference. As a result, txTime, tvTime and tvPayTime are one TextView.
        this.tvPayTime = this.tvTime = txTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
