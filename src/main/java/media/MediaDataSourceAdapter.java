/*
 * Adapts a seekable input stream to MediaDataSource, so the media framework can read it at any
 * position. It tracks the stream position and seeks only when a read does not continue from the
 * previous one. It reports an unknown size and sets the position to -1 after a failure, so the
 * next read seeks again.
 */
package media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class MediaDataSourceAdapter extends MediaDataSource {
    public final MetadataReader.SeekableInputStream stream;
    public long position;

    public MediaDataSourceAdapter(MetadataReader.SeekableInputStream stream) {
        this.stream = stream;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            if (this.position != position) {
                // Seeking past the end of the available data is reported as end of stream
                if (this.position >= 0 && position >= this.position + stream.available()) {
                    return -1;
                }
                stream.seek(position);
                this.position = position;
            }
            // Each read is limited to what the stream reports as available; for example, a request
            // for 4096 bytes with 1000 available reads 1000.
            int read = size > stream.available() ? stream.available() : size;
            long count = stream.read(buffer, offset, read);
            if (count >= 0) {
                this.position += count;
                return (int) count;
            }
        } catch (IOException ignored) {}
        this.position = -1;
        return -1;
    }

    @Override
    public long getSize() {
        return -1;
    }

    @Override
    public void close() {
    }
}
