/*
 * MediaDataSource over a buffer already in memory; every read works on a duplicate, so reads share
 * no position state, and the size reported is the buffer's limit.
 */
package video;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Serves the bytes of a buffer, from index 0 up to its limit; the buffer's position is left alone.
 */
public final class ByteBufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        // -1 tells the media framework that the position is at or past the end.
        if (position >= buffer.limit()) {
            return -1;
        }
        ByteBuffer view = buffer.duplicate();
        // The int cast keeps every bit here, since position is already below limit.
        view.position((int) position);
        // Example: limit 10, position 8 and size 5 give a count of 2.
        int count = Math.min(size, view.remaining());
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
