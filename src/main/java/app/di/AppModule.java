package app.di;

import di.dsl.ModuleKt;
import di.module.Module;

public final class AppModule {
    /**
     * Built once, when this class is first initialized. ContextDefinition reads this field to
     * force that initialization.
     */
    public static final Module appModule = ModuleKt.module(AppDefinitions.INSTANCE);
}
