package transport;

/** Makes writable buffers of about the hinted size. */
public interface WritableBufferAllocator {
    WritableBuffer allocate(int capacityHint);
}
