/*
 * Binds four views under a ConstraintLayout root. The public constructor takes ready views, while
 * bind finds them by id with need. Java evaluates the arguments left to right, so the root cast
 * runs before any lookup.
 */
package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class FrAMainScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txMobile;
    public final EditText edtPin;
    public final TextView btnLogin;
    public final TextView txRePassword;

    public FrAMainScreenBinding(ConstraintLayout root, TextView txMobile, EditText edtPin, TextView btnLogin,
            TextView txRePassword) {
        this.root = root;
        this.txMobile = txMobile;
        this.edtPin = edtPin;
        this.btnLogin = btnLogin;
        this.txRePassword = txRePassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each need call searches below root, so every one of these ids must sit inside root's view
     * hierarchy, or the call throws NullPointerException.
     */
    public static FrAMainScreenBinding bind(View root) {
        return new FrAMainScreenBinding((ConstraintLayout) root, need(root, R.id.txMobile), need(root, R.id.edtPin),
                need(root, R.id.btnLogin), need(root, R.id.txRePassword));
    }
}
