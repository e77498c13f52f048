// Stand-in for androidx.emoji2.text.flatbuffer.Utf8 (only its shared default instance is used).
package androidx.emoji2.text.flatbuffer;

public class Utf8 {
    private static Utf8 defaultInstance;

    public static Utf8 getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new Utf8();
        }
        return defaultInstance;
    }
}
