package buffers;

import androidx.emoji2.text.flatbuffer.Utf8;

import java.nio.ByteBuffer;

public class ShortBufferReader {

    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int base;

    public ShortBufferReader() {
        // make sure the shared default instance exists
        Utf8.getDefault();
    }

    // reads a short relative to the start offset, or 0 when past the limit
    public final int readShort(int offset) {
        // The limit check uses the relative offset, while the read index adds this.offset to it.
        return (offset < limit) ? buffer.getShort(this.offset + offset) : 0;
    }
}
