package transport;

/** A buffer that outgoing bytes are written into. */
public interface WritableBuffer {
    int writableBytes();
}
