package adapters;

import app.common.StorageLocator;

/**
 * Resolves the StorageLocator from the component's own scope if it has one,
 * else from the root scope.
 */
public final class InjectLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final bl.a_2 this_inject;

    public InjectLazy(bl.a_2 receiver) {
        super(0);
        this.this_inject = receiver;
    }

    @Override
    public final Object invoke() {
        bl.a_2 component = this.this_inject;
        // Components that are also bl.b_2 resolve through b(); all others go through e().a.d. No
        // qualifier or parameters are passed.
        return (component instanceof bl.b_2 ? ((bl.b_2) component).b() : component.e().a.d).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StorageLocator.class), null, null);
    }
}
