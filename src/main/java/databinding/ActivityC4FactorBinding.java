/*
 * Holds the views of a sheet with a 4 by 4 grid of text cells, a date, a sum, a name, a varize
 * text and two share buttons, all alongside panFactor. Twenty-four views come in through the
 * constructor. imgBack, imgShare and imgLogo are instead looked up under root during construction.
 * Those three are plain View fields, so callers can use only View methods on them without a cast.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityC4FactorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnShareImage;
    public final Button btnShareText;
    public final ConstraintLayout panFactor;
    public final TextView txDate;
    /**
     * Cells are named txRrCc, with row r and column c running from 1 to 4, so txR2C3 is row 2,
     * column 3. Code that fills the grid must map its indexes onto these sixteen fixed fields.
     */
    public final TextView txR1C1;
    public final TextView txR1C2;
    public final TextView txR1C3;
    public final TextView txR1C4;
    public final TextView txR2C1;
    public final TextView txR2C2;
    public final TextView txR2C3;
    public final TextView txR2C4;
    public final TextView txR3C1;
    public final TextView txR3C2;
    public final TextView txR3C3;
    public final TextView txR3C4;
    public final TextView txR4C1;
    public final TextView txR4C2;
    public final TextView txR4C3;
    public final TextView txR4C4;
    public final TextView txSum;
    public final TextView txVarize;
    public final TextView txvFullName;
    public final View imgBack;
    public final View imgShare;
    public final View imgLogo;

    public ActivityC4FactorBinding(ConstraintLayout root, Button btnShareImage, Button btnShareText,
            ConstraintLayout panFactor, TextView txDate, TextView txR1C1, TextView txR1C2, TextView txR1C3,
            TextView txR1C4, TextView txR2C1, TextView txR2C2, TextView txR2C3, TextView txR2C4, TextView txR3C1,
            TextView txR3C2, TextView txR3C3, TextView txR3C4, TextView txR4C1, TextView txR4C2, TextView txR4C3,
            TextView txR4C4, TextView txSum, TextView txVarize, TextView txvFullName) {
        this.root = root;
        this.btnShareImage = btnShareImage;
        this.btnShareText = btnShareText;
        this.panFactor = panFactor;
        this.txDate = txDate;
        this.txR1C1 = txR1C1;
        this.txR1C2 = txR1C2;
        this.txR1C3 = txR1C3;
        this.txR1C4 = txR1C4;
        this.txR2C1 = txR2C1;
        this.txR2C2 = txR2C2;
        this.txR2C3 = txR2C3;
        this.txR2C4 = txR2C4;
        this.txR3C1 = txR3C1;
        this.txR3C2 = txR3C2;
        this.txR3C3 = txR3C3;
        this.txR3C4 = txR3C4;
        this.txR4C1 = txR4C1;
        this.txR4C2 = txR4C2;
        this.txR4C3 = txR4C3;
        this.txR4C4 = txR4C4;
        this.txSum = txSum;
        this.txVarize = txVarize;
        this.txvFullName = txvFullName;
        // findViewById returns null when no descendant of root has the id, so these three fields
        // may be null and should be checked before use. Unlike the constructor parameters, they
        // depend on root already holding its inflated children.
        this.imgBack = root.findViewById(R.id.imgBack);
        this.imgShare = root.findViewById(R.id.imgShare);
        this.imgLogo = root.findViewById(R.id.imgLogo);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
