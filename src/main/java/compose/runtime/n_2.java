package compose.runtime;

/**
 * A state whose value can also be written.
 */
public interface n_2<T> extends State<T> {
    void setValue(T value);
}
