package app.di;

import android.support.v4.media.ModuleExt;

import app.data.repository.CampaignRepository;
import app.data.repository.FirestoreDataSource;
import app.data.repository.GlobalSettingsRepository;
import app.data.repository.UserDetailsRepository;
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
 * Registers the four repository singletons: CampaignRepository, FirestoreDataSource,
 * UserDetailsRepository and GlobalSettingsRepository.
 */
public final class ServiceDefinitions extends Lambda implements Function1 {
    public static final ServiceDefinitions INSTANCE = new ServiceDefinitions();

    public ServiceDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        FirestoreRepositoryDefinition firestoreRepositoryDefinition = FirestoreRepositoryDefinition.INSTANCE;
        Qualifier qualifier = Qualifiers.rootScopeQualifier;
        // CampaignRepository comes from FirestoreRepositoryDefinition. It also needs Repository
        // from appModule, so that module must be loaded too.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CampaignRepository.class), firestoreRepositoryDefinition, 1);
        SingleInstanceFactory factory = ModuleExt.registerSingle(beanDefinition, module, IndexKey.of(beanDefinition.primaryType, null, qualifier), false);
        // Singletons of a module created at start are collected for eager creation.
        if (module.createdAtStart) {
            module.eagerInstances.add(factory);
        }
        FirestoreDataSourceDefinition firestoreDataSourceDefinition = FirestoreDataSourceDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirestoreDataSource.class), firestoreDataSourceDefinition, 1);
        SingleInstanceFactory factory2 = ModuleExt.registerSingle(beanDefinition2, module, IndexKey.of(beanDefinition2.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory2);
        }
        AuthRepositoryDefinition authRepositoryDefinition = AuthRepositoryDefinition.INSTANCE;
        // UserDetailsRepository is built by AuthRepositoryDefinition from FirebaseFirestore and
        // FirebaseAuth.
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserDetailsRepository.class), authRepositoryDefinition, 1);
        SingleInstanceFactory factory3 = ModuleExt.registerSingle(beanDefinition3, module, IndexKey.of(beanDefinition3.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory3);
        }
        FirestoreStoreDefinition firestoreStoreDefinition = FirestoreStoreDefinition.INSTANCE;
        // GlobalSettingsRepository is built by FirestoreStoreDefinition.
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GlobalSettingsRepository.class), firestoreStoreDefinition, 1);
        SingleInstanceFactory factory4 = ModuleExt.registerSingle(beanDefinition4, module, IndexKey.of(beanDefinition4.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory4);
        }
        return Unit.INSTANCE;
    }
}
