/*
 * Holds typed references to the views of one screen, each found by id under a root view. bind
 * passes the root to the private constructor, which casts it to ConstraintLayout and then looks up
 * every child with need. A layout that lacks any listed id therefore fails at bind time with a
 * NullPointerException naming that id, instead of failing later at first use.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityF2HoghoghBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txTitle;
    public final TextView txJMotalebatTotal;
    public final TextView txMotalebatTasviyehShodeh;
    public final TextView txMotalebatTasviyehNashodeh;
    public final TextView txMontazer;
    public final TextView txMinForPay;
    public final TextView txMojavez;
    public final RecyclerView recyclerHoghoogh;
    public final TextView btnRequest;
    public final TextView btnReportPayedForMi;

    /**
     * The cast runs first, so a root of another type throws ClassCastException before any lookup
     * is made.
     */
    private ActivityF2HoghoghBinding(View root) {
        this.root = (ConstraintLayout) root;
        txTitle = need(root, R.id.txTitle);
        txJMotalebatTotal = need(root, R.id.txJMotalebatTotal);
        txMotalebatTasviyehShodeh = need(root, R.id.txMotalebatTasviyehShodeh);
        txMotalebatTasviyehNashodeh = need(root, R.id.txMotalebatTasviyehNashodeh);
        txMontazer = need(root, R.id.txMontazer);
        txMinForPay = need(root, R.id.txMinForPay);
        txMojavez = need(root, R.id.txMojavez);
        recyclerHoghoogh = need(root, R.id.recyclerHoghoogh);
        btnRequest = need(root, R.id.btnRequest);
        btnReportPayedForMi = need(root, R.id.btnReportPayedForMi);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This is the only way to build the binding from outside. It inflates nothing, so root must
     * already hold the full layout.
     */
    public static ActivityF2HoghoghBinding bind(View root) {
        return new ActivityF2HoghoghBinding(root);
    }
}
