package buffers;

import java.nio.ByteBuffer;

public class ShortBufferReader {

    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int base;

    public ShortBufferReader() {
        // make sure the shared default instance exists
        if (a0.b_2.k == null) {
            a0.b_2.k = new a0.b_2();
        }
    }

    // reads a short relative to the start offset, or 0 when past the limit
    public final int readShort(int offset) {
        // The limit check uses the relative offset, while the read index adds this.offset to it.
        return (offset < limit) ? buffer.getShort(this.offset + offset) : 0;
    }
}
