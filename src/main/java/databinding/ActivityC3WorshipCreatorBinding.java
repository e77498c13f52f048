/*
 * Holds the views of a form built from four parallel rows, plus a title and an OK text. Each row
 * has a checkbox, a number field and a pay label, and three of the rows also have a spinner. The
 * constructor copies all eighteen references into final fields without any lookup. The caller must
 * therefore pass views that match each parameter's position; swapping two parameters of the same
 * type would still compile but bind the wrong widgets.
 */
package databinding;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityC3WorshipCreatorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnOk;
    /**
     * The checkboxes, fields and pay labels share the suffixes NamazAyat, NamazYom, Quran and
     * Roozeh. Code that walks the rows has to name each of these fixed fields.
     */
    public final AppCompatCheckBox chkNamazAyat;
    public final AppCompatCheckBox chkNamazYom;
    public final AppCompatCheckBox chkQuran;
    public final AppCompatCheckBox chkRoozeh;
    public final EditText edtNamazAyat;
    public final EditText edtNamazYom;
    public final EditText edtQuran;
    public final EditText edtRoozeh;
    /**
     * Spinners exist only for the NamazYom, Quran and Roozeh rows. A loop over all four rows must
     * skip the spinner step for NamazAyat.
     */
    public final Spinner spinnerNamazYom;
    public final Spinner spinnerQuran;
    public final Spinner spinnerRoozeh;
    public final TextView textViewTitle;
    public final TextView txtPayNamazAyat;
    public final TextView txtPayNamazYom;
    public final TextView txtPayQuran;
    public final TextView txtPayRoozeh;

    /**
     * Each parameter is stored exactly as given, so a null argument leaves that field null.
     */
    public ActivityC3WorshipCreatorBinding(ConstraintLayout root, TextView btnOk, AppCompatCheckBox chkNamazAyat,
            AppCompatCheckBox chkNamazYom, AppCompatCheckBox chkQuran, AppCompatCheckBox chkRoozeh,
            EditText edtNamazAyat, EditText edtNamazYom, EditText edtQuran, EditText edtRoozeh,
            Spinner spinnerNamazYom, Spinner spinnerQuran, Spinner spinnerRoozeh, TextView textViewTitle,
            TextView txtPayNamazAyat, TextView txtPayNamazYom, TextView txtPayQuran, TextView txtPayRoozeh) {
        this.root = root;
        this.btnOk = btnOk;
        this.chkNamazAyat = chkNamazAyat;
        this.chkNamazYom = chkNamazYom;
        this.chkQuran = chkQuran;
        this.chkRoozeh = chkRoozeh;
        this.edtNamazAyat = edtNamazAyat;
        this.edtNamazYom = edtNamazYom;
        this.edtQuran = edtQuran;
        this.edtRoozeh = edtRoozeh;
        this.spinnerNamazYom = spinnerNamazYom;
        this.spinnerQuran = spinnerQuran;
        this.spinnerRoozeh = spinnerRoozeh;
        this.textViewTitle = textViewTitle;
        this.txtPayNamazAyat = txtPayNamazAyat;
        this.txtPayNamazYom = txtPayNamazYom;
        this.txtPayQuran = txtPayQuran;
        this.txtPayRoozeh = txtPayRoozeh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
