package app.binding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class MemberItemBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txBeName;
    public final TextView txDateTime;
    public final TextView txInfo1;
    public final TextView txMablagh;
    public final TextView txPayCode;
    public final TextView txTitleA;

    public MemberItemBinding2(ConstraintLayout root, TextView txBeName, TextView txDateTime, TextView txInfo1,
            TextView txMablagh, TextView txPayCode, TextView txTitleA) {
        this.root = root;
        this.txBeName = txBeName;
        this.txDateTime = txDateTime;
        this.txInfo1 = txInfo1;
        this.txMablagh = txMablagh;
        this.txPayCode = txPayCode;
        this.txTitleA = txTitleA;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MemberItemBinding2 bind(View root) {
        return new MemberItemBinding2((ConstraintLayout) root, need(root, R.id.txBeName),
                need(root, R.id.txDateTime), need(root, R.id.txInfo1), need(root, R.id.txMablagh),
                need(root, R.id.txPayCode), need(root, R.id.txTitleA));
    }
}
