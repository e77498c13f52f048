/*
 * Builds a Material Snackbar for right-to-left text. The message gets colored spans through
 * MessageBuilder and one font, the action gets another font and an orange color, and message,
 * action and bar are all laid out right to left.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tornevo.somos.R;
import com.google.android.material.snackbar.Snackbar;

import app.socket.FontUtils;
import spans.MessageBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarHelper {


    @SuppressLint("RtlHardcoded")
    public static Snackbar showSnackbar(View view, String text, int duration) {
        Intrinsics.checkNotNullParameter(text, "text");

        // Which text the "/" and "#" spans cover is up to MessageBuilder; the styled result, not
        // the plain text, is what Snackbar.make receives.
        MessageBuilder styledText = new MessageBuilder(text);
        styledText.reset();
        styledText.addSpan(new ForegroundColorSpan(Color.rgb(240, 98, 146)), "/");
        styledText.addSpan(new ForegroundColorSpan(Color.rgb(3, 187, 90)), "#");
        Snackbar snackbar = Snackbar.make(view, styledText, duration);

        View snackbarView = snackbar.getView();


        // Looks up the Snackbar's own message and action views by id inside its root view to
        // restyle them.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);

        Context textContext = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(textContext, "this.context");
        textView.setTypeface(FontUtils.getTypeface(textContext, "IranSansFA"));
        // The same right-to-left direction is set on the action and on the whole bar.
        textView.setGravity(Gravity.RIGHT);
        textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        textView = snackbarView.findViewById(R.id.snackbar_action);
        Context actionContext = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(actionContext, "this.context");
        textView.setTypeface(FontUtils.getTypeface(actionContext, "IranSansMediumFA"));
        textView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        textView.setTextColor(Color.rgb(253, 173, 50));


        snackbarView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        if (duration != -2 || duration != 0 || duration != -1) {
            snackbar.setDuration(duration);
        }

        // Snackbar.make does not display the bar, so the caller must call show on the returned
        // object.
        return snackbar;

    }
}
