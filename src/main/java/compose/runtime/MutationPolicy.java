/*
 * Declares a test of whether two values of T count as equivalent.
 */
package compose.runtime;

public interface MutationPolicy<T> {
    boolean equivalent(T first, T second);
}
