/*
 * A read-write state held in a single field.
 */
package compose.runtime;

/**
 * A mutable state that keeps its value when the policy finds the new one equivalent.
 */
public final class SnapshotMutableState<T> implements MutableState<T> {
    public final MutationPolicy<T> policy;
    private T value;

    public SnapshotMutableState(T value, MutationPolicy<T> policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        // Equivalent values are dropped, so the field keeps the old instance. With
        // StructuralEqualityPolicy, setting an equal but different object leaves the original in
        // place.
        if (!policy.equivalent(this.value, value)) {
            this.value = value;
        }
    }
}
