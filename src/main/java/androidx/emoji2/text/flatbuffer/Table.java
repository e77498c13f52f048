package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public class Table {

    public ByteBuffer buffer;
    public int vtableStart;
    public int vtableSize;
    public int position;

    public Table() {
        // make sure the shared default instance exists
        Utf8.getDefault();
    }

    // reads a field's offset from the vtable, or 0 when the vtable is too short to hold it
    public final int fieldOffset(int vtableOffset) {
        // The size check uses the relative offset, while the read index adds vtableStart to it.
        return (vtableOffset < vtableSize) ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
