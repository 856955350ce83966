package adapters;

import app.common.StorageLocator;

/**
 * Resolves the StorageLocator from the component's own scope if it has one,
 * else from the root scope.
 */
public final class InjectLazy extends kj.j_2 implements jj.a_2 {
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
        return (component instanceof bl.b_2 ? ((bl.b_2) component).b() : component.e().a.d).a(kj.s_2.a(StorageLocator.class), null, null);
    }
}
