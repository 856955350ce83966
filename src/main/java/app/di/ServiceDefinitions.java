/*
 * Fills the service module with four root-scope singletons: the campaign repository, the Firestore
 * data source, the user details repository and the global settings repository. invoke registers
 * each the same way as the other module bodies, keyed by its class with no name qualifier. A
 * factory goes on the eager list only if the module is created at start, and KoinModules does not
 * request that, so each singleton is built on its first lookup.
 */
package app.di;


import app.data.repository.CampaignRepository;
import app.data.repository.FirestoreDataSource;
import app.data.repository.GlobalSettingsRepository;
import app.data.repository.UserDetailsRepository;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import kotlin.collections.CollectionsKt;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceDefinitions extends Lambda implements Function1 {
    /**
     * Stateless instance that KoinModules passes to module() for the service module.
     */
    public static final ServiceDefinitions INSTANCE = new ServiceDefinitions();

    public ServiceDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // Throws before anything is registered when the receiver is null.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        CampaignRepositoryDefinition campaignRepositoryDefinition = CampaignRepositoryDefinition.INSTANCE;
        // Shared by all four entries, so each is stored in the root scope.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // CampaignRepository also needs ApiHelper
        // from appModule, so that module must be loaded too.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CampaignRepository.class), null, campaignRepositoryDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory = ModuleExt.registerSingle(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        // Singletons of a module created at start are collected for eager creation.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }
        FirestoreDataSourceDefinition firestoreDataSourceDefinition = FirestoreDataSourceDefinition.INSTANCE;
        // Registered under FirestoreDataSource, while FirestoreDataSourceDefinition returns a
        // FirestoreDataSourceImpl. With no secondary types, a lookup for FirestoreDataSourceImpl
        // finds nothing, so callers must ask for FirestoreDataSource.
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirestoreDataSource.class), null, firestoreDataSourceDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory2 = ModuleExt.registerSingle(beanDefinition2, module, BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier), false);
        // This flag is false under KoinModules, so the eager list stays unchanged.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory2);
        }
        UserDetailsRepositoryDefinition userDetailsRepositoryDefinition = UserDetailsRepositoryDefinition.INSTANCE;
        // UserDetailsRepository is built from FirebaseFirestore and
        // FirebaseAuth.
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserDetailsRepository.class), null, userDetailsRepositoryDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory3 = ModuleExt.registerSingle(beanDefinition3, module, BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory3);
        }
        GlobalSettingsRepositoryDefinition globalSettingsRepositoryDefinition = GlobalSettingsRepositoryDefinition.INSTANCE;
        // Two registrations of the same class would give the same index key, so each repository
        // type appears here exactly once.
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GlobalSettingsRepository.class), null, globalSettingsRepositoryDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory4 = ModuleExt.registerSingle(beanDefinition4, module, BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory4);
        }
        // The Unit result only ends the module body.
        return Unit.INSTANCE;
    }
}
