package app.ui.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.somos.R;

import androidx.core.content.ContextCompat;

/**
 * The suppressions cover the null-parent inflate and toasts that are built but not shown. Callers
 * must call show() themselves.
 */
@SuppressLint({"InflateParams", "ShowToast"})
public final class AppToast {

    // Allows you to change the default typeface of the fonts displayed in the Toast
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    // Allows you to change the text size of the toast
    public static int textSize = 16;

    // Allows you to apply a tint to the icon if enabled, by default it's on
    public static boolean tintIcons = true;

    // When true, the last created toast is cancelled before a new one is made, by default it's on
    public static boolean cancelPrevious = true;

    // If supplied, shows the Toast with the specified Gravity (default : -1)
    public static int gravity = -1;

    // If supplied, shows the Toast with the specified X offset (default : -1)
    public static int xOffset = -1;

    // If supplied, shows the Toast with the specified Y offset (default : -1)
    public static int yOffset = -1;

    // Allows you to change the layout of the toast to be right-to-left
    public static boolean rtlLayout = false;

    // Static reference to the previous toast, only used if cancelPrevious is set to true
    public static Toast lastToast = null;

    // Base method that creates the Toast (not shown by default)
    public static Toast makeToast(Context context, String message, Drawable icon, int frameColor, int textColor, int duration) {

        // Creating default toast
        Toast toast = Toast.makeText(context, "", duration);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, any layout params on the root of toast_layout are ignored.
        View layout = inflater.inflate(R.layout.toast_layout, null);

        // Layout of the Toast
        LinearLayout toastLayout = layout.findViewById(R.id.toast_root);
        ImageView imageView = layout.findViewById(R.id.toast_icon);
        TextView textView = layout.findViewById(R.id.toast_text);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.toast_frame);
        // This cast throws ClassCastException if toast_frame does not load as a nine-patch.
        NinePatchDrawable frame = (NinePatchDrawable) drawable;

        // SRC_IN replaces the frame's colours with frameColor but keeps its alpha shape.
        frame.setColorFilter(frameColor, PorterDuff.Mode.SRC_IN);
        layout.setBackground(frame);

        // A null icon throws IllegalArgumentException, and no toast is returned.
        if (icon == null) throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");

        if (rtlLayout) {
            toastLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // The filter is set on the drawable passed in, not on a copy made here.
        if (tintIcons) icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

        imageView.setBackground(icon);
        textView.setText(message);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        toast.setView(layout);

        if (cancelPrevious) {

            // Cancel previous Toast
            if (lastToast != null) lastToast.cancel();
            // lastToast is only updated when cancelPrevious is true. Otherwise it keeps whatever
            // toast was stored earlier.
            lastToast = toast;

        }

        // Computing Gravity
        int finalGravity = gravity == -1 ? toast.getGravity() : gravity;

        // Computing X offset
        int finalXOffset = xOffset == -1 ? toast.getXOffset() : xOffset;

        // Computing Y offset
        int finalYOffset = yOffset == -1 ? toast.getYOffset() : yOffset;

        // -1 means "keep the toast's own value", so -1 can never be used as an actual gravity or
        // offset.
        toast.setGravity(finalGravity, finalXOffset, finalYOffset);

        return toast;

    }


    // Creates an error toast ready to be shown
    public static Toast showError(Context context, String message, int duration) {
        // None of the show* methods display the toast. They only pick an icon and a frame colour,
        // always with defaultTextColor for the text.
        return makeToast(context, message, ContextCompat.getDrawable(context, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(context, R.color.errorColor), ContextCompat.getColor(context, R.color.defaultTextColor), duration);
    }

    // Creates an info toast ready to be shown
    public static Toast showInfo(Context context, String message, int duration) {
        return makeToast(context, message, ContextCompat.getDrawable(context, R.drawable.ic_info_outline_white_24dp), ContextCompat.getColor(context, R.color.infoColor), ContextCompat.getColor(context, R.color.defaultTextColor), duration);
    }

    // Creates a success toast ready to be shown
    public static Toast showSuccess(Context context, String message, int duration) {
        return makeToast(context, message, ContextCompat.getDrawable(context, R.drawable.ic_check_white_24dp), ContextCompat.getColor(context, R.color.successColor), ContextCompat.getColor(context, R.color.defaultTextColor), duration);
    }

    // Creates a warning toast ready to be shown
    public static Toast showWarning(Context context, String message, int duration) {
        return makeToast(context, message, ContextCompat.getDrawable(context, R.drawable.ic_error_outline_white_24dp), ContextCompat.getColor(context, R.color.warningColor), ContextCompat.getColor(context, R.color.defaultTextColor), duration);
    }

}
