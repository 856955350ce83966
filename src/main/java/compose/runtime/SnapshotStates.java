/*
 * Creates snapshot mutable states from an initial value and a mutation policy, with one shared
 * StructuralEqualityPolicy as DEFAULT.
 */
package compose.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class SnapshotStates {

    public static final StructuralEqualityPolicy DEFAULT = new StructuralEqualityPolicy();

    public static final <T> MutableState<T> createState(T value, MutationPolicy<T> policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        // Reading the holder's field makes sure it is initialized.
        kotlin.Lazy frameClock = PlatformHolder.lazyFrameClock;
        // The value may be null; only the policy is checked.
        return new SnapshotMutableState<>(value, policy);
    }
}
