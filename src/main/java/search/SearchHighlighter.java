package search;

/** Where the words of a search text occur in a shown name. */
public final class SearchHighlighter {
    /** Start of the current word in the name. */
    public static int offset;

    public static final class Match {
        public final int wordIndex, start, end;

        public Match(int wordIndex, int start, int end) {
            this.wordIndex = wordIndex;
            this.start = start;
            this.end = end;
        }
    }
}
