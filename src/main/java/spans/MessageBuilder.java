package spans;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

/** Rich text from a marked-up message: each text between two markers gets a span, the markers go. */
public class MessageBuilder extends SpannableStringBuilder {
    public MessageBuilder(String text) {
        super(text == null ? "" : text);
    }

    public void addSpan(Object span, String marker) {
        int n = marker.length(), start, end;
        Object next = span;
        while ((start = toString().indexOf(marker)) >= 0 && (end = toString().indexOf(marker, start + n)) >= 0) {
            delete(end, end + n);
            delete(start, start + n);
            if (end - n > start) {
                setSpan(next, start, end - n, SPAN_EXCLUSIVE_EXCLUSIVE);
                next = CharacterStyle.wrap((CharacterStyle) span);
            }
        }
    }

    /** The default marker: text between two '+' is bold. */
    public void reset() {
        addSpan(new StyleSpan(Typeface.BOLD), "+");
    }

    /** The first end characters take the typeface. */
    public void setTypeface(Typeface typeface, int end) {
        setSpan(new TypefaceSpan(typeface), 0, Math.min(end, length()), SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
