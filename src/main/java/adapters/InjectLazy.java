package adapters;

import app.common.StorageLocator;

/**
 * Resolves the StorageLocator from the component's own scope if it has one,
 * else from the root scope.
 */
public final class InjectLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final org.koin.core.component.KoinComponent koinComponent;

    public InjectLazy(org.koin.core.component.KoinComponent koinComponent) {
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent component = this.koinComponent;
        // Components that are also KoinScopeComponents resolve through getScope(); all others go
        // through the root scope of getKoin(). No qualifier or parameters are passed.
        return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StorageLocator.class), null, null);
    }
}
