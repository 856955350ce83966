/*
 * Declares read access to a current value of type T.
 */
package compose.runtime;

public interface State<T> {
    T getValue();
}
