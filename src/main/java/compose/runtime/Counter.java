/*
 * A one-method callback called once per counted event.
 */
package compose.runtime;

/** A counter callback: each call counts one. */
public interface Counter {
    void increment();
}
