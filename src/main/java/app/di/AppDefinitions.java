package app.di;

import android.support.v4.media.ModuleExt;

import app.common.AppContextHolder;
import app.data.remote.RemoteRepository;
import app.data.remote.Repository;
import app.prefs.UserPreferences;
import app.sync.SyncService;
import di.definition.BeanDefinition;
import di.instance.SingleInstanceFactory;
import di.key.IndexKey;
import di.module.Module;
import di.qualifier.Qualifier;
import di.registry.Qualifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Fills appModule with five singletons: SyncService, UserPreferences, RemoteRepository,
 * AppContextHolder and Repository. Each one is kept for eager creation only when the module is
 * marked createdAtStart.
 */
public final class AppDefinitions extends Lambda implements Function1 {
    public static final AppDefinitions INSTANCE = new AppDefinitions();

    public AppDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        SyncDefinition syncDefinition = SyncDefinition.INSTANCE;
        // Every definition here uses the root scope qualifier, so each one is looked up by its
        // type alone, with no named scope.
        Qualifier qualifier = Qualifiers.rootScopeQualifier;
        // Kind 1 pairs with registerSingle, and all five entries use it. ViewModelDefinitions
        // pairs kind 2 with FactoryInstanceFactory.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SyncService.class), syncDefinition, 1);
        SingleInstanceFactory factory = ModuleExt.registerSingle(beanDefinition, module, IndexKey.of(beanDefinition.primaryType, null, qualifier), false);
        // Singletons of a module created at start are collected for eager creation.
        if (module.createdAtStart) {
            module.eagerInstances.add(factory);
        }
        UserPreferencesDefinition userPreferencesDefinition = UserPreferencesDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserPreferences.class), userPreferencesDefinition, 1);
        SingleInstanceFactory factory2 = ModuleExt.registerSingle(beanDefinition2, module, IndexKey.of(beanDefinition2.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory2);
        }
        RemoteRepositoryDefinition remoteRepositoryDefinition = RemoteRepositoryDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoteRepository.class), remoteRepositoryDefinition, 1);
        SingleInstanceFactory factory3 = ModuleExt.registerSingle(beanDefinition3, module, IndexKey.of(beanDefinition3.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory3);
        }
        ContextDefinition contextDefinition = ContextDefinition.INSTANCE;
        // Several view model factories resolve AppContextHolder, so this module has to be loaded
        // along with the view model module.
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AppContextHolder.class), contextDefinition, 1);
        SingleInstanceFactory factory4 = ModuleExt.registerSingle(beanDefinition4, module, IndexKey.of(beanDefinition4.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory4);
        }
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
        // Repository is built from the RemoteRepository registered above. CampaignRepository in
        // ServiceDefinitions in turn resolves Repository.
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Repository.class), repositoryDefinition, 1);
        SingleInstanceFactory factory5 = ModuleExt.registerSingle(beanDefinition5, module, IndexKey.of(beanDefinition5.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory5);
        }
        return Unit.INSTANCE;
    }
}
