package search;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

/** Where the words of a search text occur in a shown name. */
public final class SearchHighlighter {
    /** Start of the current word in the name. */
    public static int offset;

    /** Colours each occurrence in text of each word of query. */
    public static void highlight(Spannable text, String query, int color) {
        for (String word : query.trim().split(" +")) {
            for (int i = word.isEmpty() ? -1 : text.toString().indexOf(word); i >= 0; i = text.toString().indexOf(word, i + 1)) {
                text.setSpan(new ForegroundColorSpan(color), i, i + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public static final class Match {
        public final int wordIndex, start, end;

        public Match(int wordIndex, int start, int end) {
            this.wordIndex = wordIndex;
            this.start = start;
            this.end = end;
        }
    }
}
