package databinding;

import static databinding.BindingViews.need;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class WorshipBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnOk;
    public final AppCompatCheckBox chkNamazAyat;
    public final AppCompatCheckBox chkNamazYom;
    public final AppCompatCheckBox chkQuran;
    public final AppCompatCheckBox chkRoozeh;
    public final EditText edtNamazAyat;
    public final EditText edtNamazYom;
    public final EditText edtQuran;
    public final EditText edtRoozeh;
    public final Spinner spinnerNamazYom;
    public final Spinner spinnerQuran;
    public final Spinner spinnerRoozeh;
    public final TextView textViewTitle;
    public final TextView txtPayNamazAyat;
    public final TextView txtPayNamazYom;
    public final TextView txtPayQuran;
    public final TextView txtPayRoozeh;

    public WorshipBinding(ConstraintLayout root, TextView btnOk, AppCompatCheckBox chkNamazAyat,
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

    public static WorshipBinding bind(View root) {
        return new WorshipBinding((ConstraintLayout) root, need(root, R.id.btn_ok),
                need(root, R.id.chekBox_NamazAyat), need(root, R.id.chekBox_NamazYom),
                need(root, R.id.chekBox_Quran), need(root, R.id.chekBox_Roozeh), need(root, R.id.edt_namazAyat),
                need(root, R.id.edt_namazYom), need(root, R.id.edt_Quran), need(root, R.id.edt_Roozeh),
                need(root, R.id.spinner_namzYom), need(root, R.id.spinner_Quran), need(root, R.id.spinner_Roozeh),
                need(root, R.id.textViewTitle), need(root, R.id.txtPayNamazAyayt), need(root, R.id.txtPayNamazYom),
                need(root, R.id.txtPayQuran), need(root, R.id.txtPayRoozeh));
    }
}
