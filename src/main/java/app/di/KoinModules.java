package app.di;

import java.util.ArrayList;

import app.collections.ArraysKt;
import app.util.ListUtils;
import di.dsl.ModuleKt;
import di.module.Module;

public final class KoinModules {
    public static final ArrayList modules;

    static {
        Module coreModule = ModuleKt.module(CoreDefinitions.INSTANCE);
        Module viewModelModule = ModuleKt.module(ViewModelDefinitions.INSTANCE);
        // The final order is core, services, then view models. The cast holds only while
        // ListUtils.plus returns an ArrayList.
        modules = (ArrayList) ListUtils.plus(ArraysKt.listOf(new Module[]{coreModule, ModuleKt.module(ServiceDefinitions.INSTANCE)}), viewModelModule);
    }
}
