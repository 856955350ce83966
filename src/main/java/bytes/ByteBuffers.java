/*
 * Only the SafeArray holder is defined here; it keeps a backing array and its bounds together and
 * checks none of them.
 */
package bytes;

/** Helpers for reading the bytes of a ByteBuffer. */
public final class ByteBuffers {
    /** A buffer's backing array with the range [offset, limit) that holds its data. */
    public static final class SafeArray {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
