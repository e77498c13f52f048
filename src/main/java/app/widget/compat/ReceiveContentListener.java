/*
 * Inserts pasted or dropped clip content into a TextView's editable text. Each clip item is
 * coerced to plain or styled text according to the payload flags. The first non-null item replaces
 * the current selection, and each later one is added at the cursor after a newline. Returning null
 * reports the whole payload as consumed.
 */
package app.widget.compat;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class ReceiveContentListener implements OnReceiveContentListener {
    @Override
    public ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        // Logs only when the ReceiveContent tag is enabled at debug level.
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // content from source 2 is handed back unhandled
        if (payload.getSource() == 2) {
            return payload;
        }
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        TextView textView = (TextView) view;
        Editable editable;
        // The cast requires the TextView to hold editable text; any other CharSequence throws
        // ClassCastException.
        editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence text;
            ClipData.Item item = clip.getItemAt(i);
            // flag 1 asks for plain text without styling
            if ((flags & 1) != 0) {
                text = item.coerceToText(context);
                // Spanned text is flattened with toString so no styling survives.
                text = (text instanceof Spanned) ? text.toString() : text;
            } else {
                text = item.coerceToStyledText(context);
            }
            // Null items are skipped without setting didFirst, so the next non-null item still
            // replaces the selection.
            if (text == null) continue;
            if (!didFirst) {
                // Start and end are ordered and clamped at 0, since a selection may run backwards
                // or be absent (-1); e.g. selection 7..3 gives start 3, end 7.
                int startOffset = Math.max(0, Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                int endOffset = Math.max(0, Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                // The cursor is placed at the end of the range before the replace, and later items
                // are inserted at the cursor.
                Selection.setSelection(editable, endOffset);
                editable.replace(startOffset, endOffset, text);
                didFirst = true;
            } else {
                editable.insert(Selection.getSelectionEnd(editable), "\n");
                editable.insert(Selection.getSelectionEnd(editable), text);
            }
        }
        return null;
    }
}
