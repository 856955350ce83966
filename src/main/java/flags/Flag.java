/*
 * Pairs a setting's name with a mutable value; currentValue() returns whatever value holds at call
 * time.
 */
package flags;

/** A named setting with its current value. */
public final class Flag<T> {
    public final String name;
    public T value;

    public Flag(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T currentValue() {
        return value;
    }
}
