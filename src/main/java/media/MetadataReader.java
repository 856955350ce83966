/*
 * Wraps a byte array as a stream whose read position can be set directly, for readers that jump
 * between offsets.
 */
package media;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Holder of the seekable stream that media metadata is read from.
 */
public final class MetadataReader {

    /**
     * An in-memory stream that can move to any offset of its data.
     */
    public static class SeekableInputStream extends ByteArrayInputStream {
        public SeekableInputStream(byte[] data) {
            super(data);
        }

        public void seek(long position) throws IOException {
            // Offsets 0 through count are accepted, and count itself is the end, where the next
            // read returns -1; five bytes allow seek(5) but not seek(6), and since position never
            // exceeds the int count, the cast cannot overflow.
            if (position < 0 || position > count) {
                throw new EOFException();
            }
            pos = (int) position;
        }
    }
}
