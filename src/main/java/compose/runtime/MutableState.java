/*
 * Adds a setter to State, which supplies the reading side.
 */
package compose.runtime;

/**
 * A state whose value can also be written.
 */
public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
