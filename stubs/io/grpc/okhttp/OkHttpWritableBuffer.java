package io.grpc.okhttp;

import io.grpc.internal.WritableBuffer;

import okio.Buffer;

/**
 * Stand-in for grpc-okhttp's OkHttpWritableBuffer, which is not public there: a writable buffer
 * over a segmented okio buffer, with a fixed capacity.
 */
public final class OkHttpWritableBuffer implements WritableBuffer {
    public final Buffer buffer;
    public final int capacity;

    public OkHttpWritableBuffer(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }

    @Override
    public void write(byte[] src, int srcIndex, int length) {
        buffer.write(src, srcIndex, length);
    }

    @Override
    public void write(byte b) {
        buffer.writeByte(b);
    }

    @Override
    public int writableBytes() {
        return capacity - (int) buffer.size();
    }

    @Override
    public int readableBytes() {
        return (int) buffer.size();
    }

    @Override
    public void release() {
    }
}
