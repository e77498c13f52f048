// Stand-in helper of the Persian date picker library's dialogs: title, picker widget, cancel and OK buttons.
package ir.erfandm.persiandatepicker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public final class PickerDialogLayout {
    private PickerDialogLayout() {
    }

    // OK (android.R.id.button1, "تایید") calls onOk then dismisses; cancel (button2, "انصراف") dismisses.
    public static View build(DialogFragment dialog, Context context, CharSequence title, View picker, View.OnClickListener onOk) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        root.addView(picker);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("انصراف");
        cancel.setOnClickListener(v -> dialog.dismiss());
        buttons.addView(cancel);
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText("تایید");
        ok.setOnClickListener(v -> {
            onOk.onClick(v);
            dialog.dismiss();
        });
        buttons.addView(ok);
        return root;
    }
}
