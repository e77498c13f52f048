/*
 * Static view helpers for this package. Fades switch a view between VISIBLE and INVISIBLE;
 * setupKeyboardAdjust wires the two keyboard listeners; formatting uses "%,d" and digit stripping.
 * Rounded state-list backgrounds are built here, and a pattern-input watcher regroups digits with
 * a separator as the user types. The listener, timer and runnable classes call
 * fadeViewWithDuration, and the pattern watcher calls splitByLengths.
 */
package app.keyboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.layout.compat.AppActivity;
import app.socket.FontUtils;
import app.ui.listeners.ClickDispatcher;
import app.ui.widget.ThousandsTextWatcher;
import com.tornevo.somos.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Ref;
import softkeyboard.KeyboardObserver;
import spans.MessageBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ViewUtilsKt {

    /**
     * Called by TypingCountDownTimer when typing settles, and by TypingWatcher when the field is
     * cleared; in both cases it receives the EditText's current text.
     */
    public interface OnTypingFinishedListener {
        void onTypingFinished(Editable editable);
    }

    public static void fadeView(View view, boolean visible) {
        // Showing takes 200 ms and hiding takes 400 ms.
        fadeViewWithDuration(view, visible, visible ? 200L : 400L);
    }

    /**
     * Only two transitions do anything: INVISIBLE to shown, and VISIBLE to hidden. A GONE view, or
     * a view already in the requested state, is left untouched.
     */
    public static void fadeViewWithDuration(View view, boolean visible, long duration) {
        if (view.getVisibility() == View.INVISIBLE && visible) {
            // Alpha drops to 0 before the view becomes VISIBLE, so it does not flash at full
            // opacity before fading in.
            view.setAlpha(0.0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                }
            }).start();
        }
        // This branch needs visible to be false, so it can never follow the fade-in above in the
        // same call.
        if (view.getVisibility() == View.VISIBLE && !visible) {
            view.setAlpha(1.0f);
            view.animate().alpha(0.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view ends INVISIBLE, not GONE, so it keeps its layout space, and a later
                    // fade-in call still meets the INVISIBLE check.
                    view.setVisibility(View.INVISIBLE);
                }
            }).start();
        }
    }

    public static void setVisibleOrInvisible(TextView textView, boolean visible) {
        textView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static int getToolbarColor(Toolbar toolbar) {
        Drawable background = toolbar.getBackground();
        // Backgrounds that are not a ColorDrawable, including null, give opaque black.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.rgb(0, 0, 0);
    }

    @SuppressLint({"ClickableViewAccessibility", "InternalInsetResource", "DiscouragedApi"})
    public static void setupKeyboardAdjust(EditText editText, AppActivity activity, ConstraintLayout layout, ConstraintLayout relatedView) {
        Rect rect = new Rect();
        Ref.IntRef intRef = new Ref.IntRef();
        AppUtilsKt.hideKeyboard(activity);
        int top = relatedView.getTop();
        int bottom = relatedView.getBottom();
        Resources resources = relatedView.getContext().getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navHeight = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        if (layout != null) {
            layout.bringToFront();
        }
        editText.bringToFront();
        relatedView.bringToFront();
        if (layout != null) {
            layout.setOnClickListener(new ClickDispatcher(17, activity));
        }
        // The two listener constructors take top and bottom in opposite orders, and the arguments
        // here follow each one.
        KeyboardObserver.register(activity, new KeyboardVisibilityListener(top, bottom, navHeight, rect, layout, relatedView, editText, activity, intRef));
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(bottom, top, navHeight, rect, layout, relatedView, editText, activity, intRef));
    }

    public static void setupTypingWatcher(TextInputEditText editText) {
        // Only attaches a ThousandsTextWatcher; the typing timer classes are not used here.
        editText.addTextChangedListener(new ThousandsTextWatcher(editText));
    }

    public static String formatIntWithSeparators(int value) {
        // "%,d" groups with the default locale's separator, so 1234567 gives "1,234,567" under an
        // English locale. Arrays.copyOf only copies the one-element argument array.
        String result = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        return result;
    }

    public static void shakeView(View view) {
        Animation shake = AnimationUtils.loadAnimation(view.getContext(), R.anim.shake);
        view.startAnimation(shake);
    }

    public static void setColoredText(TextView textView, String str) {
        // One span is attached for each marker character: four colours for "/", "#", "*" and "@",
        // then reset() is called before the size span for "%" and the underline for "_".
        MessageBuilder messageBuilder = new MessageBuilder(str);
        int redColor = ContextCompat.getColor(textView.getContext(), R.color.red_RichTextView);
        messageBuilder.addSpan(new ForegroundColorSpan(redColor), "/");
        int greenColor = ContextCompat.getColor(textView.getContext(), R.color.green_RichTextView);
        messageBuilder.addSpan(new ForegroundColorSpan(greenColor), "#");
        int grayColor = ContextCompat.getColor(textView.getContext(), R.color.gray_RichTextView);
        messageBuilder.addSpan(new ForegroundColorSpan(grayColor), "*");
        int blueColor = ContextCompat.getColor(textView.getContext(), R.color.blue_RichTextView);
        messageBuilder.addSpan(new ForegroundColorSpan(blueColor), "@");
        messageBuilder.reset();
        messageBuilder.addSpan(new RelativeSizeSpan(1.1f), "%");
        messageBuilder.addSpan(new UnderlineSpan(), "_");
        textView.setText(messageBuilder);
    }

    public static void showFontError(EditText editText, String str) {
        MessageBuilder messageBuilder = new MessageBuilder(str);
        Context context = editText.getContext();
        // The typeface span covers the whole message, from 0 to str.length().
        messageBuilder.setTypeface(FontUtils.getTypeface(context, "IranSansXFa"), str.length());
        editText.setError(messageBuilder);
    }

    public static void showLayoutError(TextInputLayout textInputLayout, String str) {
        MessageBuilder messageBuilder = new MessageBuilder(str);
        Context context = textInputLayout.getContext();
        messageBuilder.setTypeface(FontUtils.getTypeface(context, "IranSansXFa"), str.length());
        textInputLayout.setError(messageBuilder);
    }

    public static void setRoundedBackground(View view, int radiusDp, int color) {
        // Same as the stroked version, with no stroke.
        setRoundedBackgroundWithStroke(view, radiusDp, color, null, null);
    }

    public static void setRoundedBackgroundWithStroke(View view, int radiusDp, int color, Integer strokeWidthDp, Integer strokeColor) {
        GradientDrawable pressedBackground = new GradientDrawable();
        GradientDrawable disabledBackground = new GradientDrawable();
        GradientDrawable defaultBackground = new GradientDrawable();
        // The radius is given in dp and converted to pixels with the view's display metrics, so 8
        // becomes 16 px at density 2.
        float radius = radiusDp;
        pressedBackground.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, view.getResources().getDisplayMetrics()));
        disabledBackground.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, view.getResources().getDisplayMetrics()));
        defaultBackground.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, view.getResources().getDisplayMetrics()));
        if (strokeWidthDp != null) {
            // A stroke is drawn only when a width is given, and a null stroke colour falls back to
            // gray.
            pressedBackground.setStroke(strokeWidthDp.intValue(), strokeColor != null ? strokeColor.intValue() : Color.GRAY);
            disabledBackground.setStroke(strokeWidthDp.intValue(), strokeColor != null ? strokeColor.intValue() : Color.GRAY);
            defaultBackground.setStroke(strokeWidthDp.intValue(), strokeColor != null ? strokeColor.intValue() : Color.GRAY);
        }
        pressedBackground.setColor(color);
        disabledBackground.setColor(color);
        defaultBackground.setColor(color);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so pressed wins over disabled,
        // and the empty set last is the fallback. All three drawables are the same, so the state
        // changes the look only if one is edited.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledBackground);
        stateListDrawable.addState(new int[0], defaultBackground);
        view.setBackground(stateListDrawable);
    }

    public static String formatLongWithSeparators(long value) {
        String result = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(value)}, 1));
        return result;
    }

    public static String formatDigitStringWithSeparators(String str) {
        // Example: "12a345" gives "12345" and then "12,345". Input with no digits, or with more
        // digits than a long can hold, makes parseLong throw NumberFormatException.
        long number = Long.parseLong(extractDigits(str));
        String result = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(number)}, 1));
        return result;
    }

    public static String extractDigits(String str) {
        // Every character outside ASCII 0 to 9 is removed, including digits from other scripts, so
        // "+1 (555)" becomes "1555".
        Pattern compile = Pattern.compile("[^0-9]");
        String result = compile.matcher(str).replaceAll("");
        return result;
    }

    public static String getDigitsFromText(EditText editText) {
        String string = editText.getText().toString();
        Pattern compile = Pattern.compile("[^0-9]");
        String result = compile.matcher(string).replaceAll("");
        return result;
    }

    // Cuts the text into consecutive parts of the given lengths; a shorter rest becomes the last part
    public static ArrayList<String> splitByLengths(String str, int[] lengths) {
        ArrayList<String> parts = new ArrayList<>();
        for (int i : lengths) {
            if (str.length() >= i) {
                String substring = str.substring(0, i);
                parts.add(substring);
                str = str.substring(i);
            } else if (str.length() > 0) {
                parts.add(str);
                str = "";
            }
        }
        return parts;
    }

    /**
     * Keeps an EditText's digits grouped by the given lengths, joined with str as separator.
     */
    public static void applyPatternInput(final EditText editText, final String str, final int... lengths) {
        int totalLength = 0;
        for (int length : lengths) {
            totalLength += length;
        }
        // The length cap allows one separator per group on top of the group lengths: separator "-"
        // with {4,4,4} gives 1 * 3 + 12 = 15.
        final int maxTotal = str.length() * lengths.length + totalLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTotal)});
        final Ref.ObjectRef<String> previousText = new Ref.ObjectRef<>();
        previousText.element = "";
        final Ref.IntRef textLength = new Ref.IntRef();
        // Set right before the text is replaced here, so the resulting callback is not taken for a user edit
        final Ref.BooleanRef selfChange = new Ref.BooleanRef();
        // True only for a pass whose text differs from the last pass and that was not caused by
        // this watcher's own setText.
        final Ref.BooleanRef userEdit = new Ref.BooleanRef();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String str2 = editText.getText().toString();
                userEdit.element = false;
                if (!Objects.equals(previousText.element, str2) && !selfChange.element) {
                    userEdit.element = true;
                }
                selfChange.element = false;
                // previousText is updated on every pass, so a nested pass that sees the same text
                // does not count as a user edit.
                previousText.element = str2;
                Editable text = editText.getText();
                textLength.element = text.length();
                String result;
                // A trailing space is trimmed away, and the setText below runs the watcher again
                // on the trimmed text.
                if (str2.endsWith(" ")) {
                    result = editText.getText().toString().trim();
                } else if (str.trim().length() > 0 && str2.endsWith(str.trim())) {
                    // Drop the trailing separator character
                    int keep = str2.length() - 1;
                    if (keep < 0) {
                        keep = 0;
                    }
                    if (keep < 0) {
                        throw new IllegalArgumentException("Requested character count " + keep + " is less than zero.");
                    }
                    result = str2.substring(0, Math.min(keep, str2.length()));
                } else if (!userEdit.element) {
                    int index = 0;
                    for (int i = 0; i < lengths.length; i++) {
                        index = lengths[i] + 1 + index;
                        if (textLength.element == (str.length() - 1) * i + index) {
                            // setText calls this watcher again synchronously, so the flag only has
                            // to hold during that nested call; a later boundary that does not
                            // match clears it again.
                            selfChange.element = true;
                            Pattern pattern = Pattern.compile("[^0-9]");
                            String text2 = editText.getText().toString();
                            String text3 = pattern.matcher(text2).replaceAll("");
                            editText.setText(TextUtils.join(str, ViewUtilsKt.splitByLengths(text3, lengths)));
                            Editable text4 = editText.getText();
                            editText.setSelection(text4.length());
                        } else {
                            selfChange.element = false;
                        }
                    }
                    // This branch sets the text itself when needed, so it skips the shared setText
                    // at the end.
                    return;
                } else {
                    Pattern pattern = Pattern.compile("[^0-9]");
                    String text6 = editText.getText().toString();
                    String text7 = pattern.matcher(text6).replaceAll("");
                    // A user edit is regrouped from its digits: "12345678" with "-" and {4,4,4}
                    // becomes "1234-5678".
                    result = TextUtils.join(str, ViewUtilsKt.splitByLengths(text7, lengths));
                }
                // This setText starts a nested pass. Once a pass sees text equal to previousText,
                // it is not a user edit, and unless the text ends in a space or the separator, it
                // rewrites the text only at a group boundary.
                editText.setText(result);
                Editable text8 = editText.getText();
                editText.setSelection(text8.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }
}
