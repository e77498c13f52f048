/*
 * Keeps the root, two RecyclerViews and two TextViews of one layout in final fields. The
 * constructor takes them ready-made and checks none of them, so a null argument only shows up when
 * a caller uses that field.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityF5RadyabPoolBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerPayedMembers;
    public final RecyclerView recyclerPayedSandogh;
    public final TextView txResult1;
    public final TextView txResult2;

    public ActivityF5RadyabPoolBinding(ConstraintLayout root, RecyclerView recyclerPayedMembers,
            RecyclerView recyclerPayedSandogh, TextView txResult1, TextView txResult2) {
        this.root = root;
        this.recyclerPayedMembers = recyclerPayedMembers;
        this.recyclerPayedSandogh = recyclerPayedSandogh;
        this.txResult1 = txResult1;
        this.txResult2 = txResult2;
    }

    /**
     * The covariant return type gives callers a ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
