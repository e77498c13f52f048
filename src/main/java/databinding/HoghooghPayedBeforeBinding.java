package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class HoghooghPayedBeforeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public HoghooghPayedBeforeBinding(ConstraintLayout root, FrameLayout frameView, RecyclerView recyclerView,
            TextView textView) {
        this.root = root;
        this.frameView = frameView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static HoghooghPayedBeforeBinding bind(View root) {
        return new HoghooghPayedBeforeBinding((ConstraintLayout) root, need(root, R.id.frameE2_1),
                need(root, R.id.recycleViewD3_2), need(root, R.id.textView));
    }
}
