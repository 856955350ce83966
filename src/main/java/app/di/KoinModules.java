package app.di;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class KoinModules {
    public static final ArrayList modules;

    static {
        Module coreModule = ModuleDSLKt.module(false, CoreDefinitions.INSTANCE);
        Module viewModelModule = ModuleDSLKt.module(false, ViewModelDefinitions.INSTANCE);
        // The final order is core, services, then view models. The cast holds only while
        // CollectionsKt.plus returns an ArrayList.
        modules = (ArrayList) CollectionsKt.plus(CollectionsKt.listOf(new Module[]{coreModule, ModuleDSLKt.module(false, ServiceDefinitions.INSTANCE)}), viewModelModule);
    }
}
