package writer;

import okio.Buffer;

import transport.WritableBuffer;

/** A writable buffer over a segmented okio buffer, with a fixed capacity. */
public final class SegmentWritableBuffer implements WritableBuffer {
    public final Buffer buffer;
    public final int capacity;

    public SegmentWritableBuffer(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }

    @Override
    public int writableBytes() {
        return capacity - (int) buffer.size();
    }
}
