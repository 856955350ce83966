package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class AppModule {
    /**
     * Built once, when this class is first initialized. AppContextHolderDefinition reads this field to
     * force that initialization.
     */
    public static final Module appModule = ModuleDSLKt.module(false, AppDefinitions.INSTANCE);
}
