/*
 * Static registration helper for the definition classes; the private constructor keeps it from
 * being instantiated.
 */
package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Koin's single{} registration, as the definition classes of app.di call it: one
 * SingleInstanceFactory for the definition, saved in the module under its key.
 */
public final class ModuleExt {
    private ModuleExt() {
    }

    /**
     * Wraps the definition in a SingleInstanceFactory, which creates its instance on the first
     * request and returns that same one afterwards. It stores the factory in the module under key
     * and returns it.
     */
    public static SingleInstanceFactory registerSingle(BeanDefinition definition, Module module, String key, boolean createdAtStart) {
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        module.saveMapping(key, factory);
        return factory;
    }
}
