/*
 * Uses Objects.equals, so two nulls are equivalent and a null never matches a non-null value.
 */
package compose.runtime;

/**
 * The default policy: two values are equivalent when they are equal.
 */
public final class StructuralEqualityPolicy implements MutationPolicy<Object> {
    @Override
    public boolean equivalent(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
