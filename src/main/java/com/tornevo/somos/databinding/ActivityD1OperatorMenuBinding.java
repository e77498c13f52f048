/*
 * Holds the operator menu layout's views: its ConstraintLayout root, a toolbar text and seven
 * TextView buttons. inflate inflates the layout and passes it to bind. bind looks up each child id
 * with need and passes the results to the constructor in parameter order.
 */
package com.tornevo.somos.databinding;

import static databinding.BindingViews.need;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tornevo.somos.R;

public final class ActivityD1OperatorMenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView txToolbar;
    public final TextView btnMoreItem;
    public final TextView btnKanal;
    public final TextView btnNamazYom;
    public final TextView btnNamazAyat;
    public final TextView btnRoozeh;
    public final TextView btnQuran;
    public final TextView btnMali;

    public ActivityD1OperatorMenuBinding(ConstraintLayout root, TextView txToolbar, TextView btnMoreItem,
            TextView btnKanal, TextView btnNamazYom, TextView btnNamazAyat, TextView btnRoozeh, TextView btnQuran,
            TextView btnMali) {
        this.root = root;
        this.txToolbar = txToolbar;
        this.btnMoreItem = btnMoreItem;
        this.btnKanal = btnKanal;
        this.btnNamazYom = btnNamazYom;
        this.btnNamazAyat = btnNamazAyat;
        this.btnRoozeh = btnRoozeh;
        this.btnQuran = btnQuran;
        this.btnMali = btnMali;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityD1OperatorMenuBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until the caller
        // attaches the view, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_d1_operator_menu, null, false));
    }

    public static ActivityD1OperatorMenuBinding bind(View root) {
        // The layout's root must be a ConstraintLayout, or the cast throws ClassCastException.
        // Every button is a TextView, so the compiler would not catch a swap in the order of need
        // calls; a swap would silently bind the wrong view to a field.
        return new ActivityD1OperatorMenuBinding((ConstraintLayout) root, need(root, R.id.txToolbar),
                need(root, R.id.btnMoreItem), need(root, R.id.btnKanal), need(root, R.id.btnNamazYom),
                need(root, R.id.btnNamazAyat), need(root, R.id.btnRoozeh), need(root, R.id.btnQuran),
                need(root, R.id.btnMali));
    }
}
