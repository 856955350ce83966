package app.di;

import android.support.v4.media.ModuleExt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Random;

import app.analytics.AnalyticsTracker;
import app.auth.FbMailAuthentication;
import app.auth.NotificationHelper;
import app.common.StorageLocator;
import app.config.RemoteConfig;
import app.crash.CrashReporter;
import app.random.RandomRepository;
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
 * Registers eleven core singletons under the root scope. Definition class names often differ from
 * the type they build, and the class literal alone sets the lookup key.
 */
public final class CoreDefinitions extends Lambda implements Function1 {
    public static final CoreDefinitions INSTANCE = new CoreDefinitions();

    public CoreDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.INSTANCE;
        Qualifier qualifier = Qualifiers.rootScopeQualifier;
        // AnalyticsTracker is built by PreferencesDefinition, which needs no dependencies.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), preferencesDefinition, 1);
        SingleInstanceFactory factory = ModuleExt.registerSingle(beanDefinition, module, IndexKey.of(beanDefinition.primaryType, null, qualifier), false);
        // Singletons of a module created at start are collected for eager creation.
        if (module.createdAtStart) {
            module.eagerInstances.add(factory);
        }
        FirestoreDefinition firestoreDefinition = FirestoreDefinition.INSTANCE;
        // The FirebaseFirestore singleton is shared by every repository and by CampaignViewModel.
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseFirestore.class), firestoreDefinition, 1);
        SingleInstanceFactory factory2 = ModuleExt.registerSingle(beanDefinition2, module, IndexKey.of(beanDefinition2.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory2);
        }
        FirebaseAuthDefinition firebaseAuthDefinition = FirebaseAuthDefinition.INSTANCE;
        // The FirebaseAuth singleton is shared by the repositories, several view models and
        // FbMailAuthentication.
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseAuth.class), firebaseAuthDefinition, 1);
        SingleInstanceFactory factory3 = ModuleExt.registerSingle(beanDefinition3, module, IndexKey.of(beanDefinition3.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory3);
        }
        CrashReportingDefinition crashReportingDefinition = CrashReportingDefinition.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CrashReporter.class), crashReportingDefinition, 1);
        SingleInstanceFactory factory4 = ModuleExt.registerSingle(beanDefinition4, module, IndexKey.of(beanDefinition4.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory4);
        }
        RemoteConfigDefinition remoteConfigDefinition = RemoteConfigDefinition.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoteConfig.class), remoteConfigDefinition, 1);
        SingleInstanceFactory factory5 = ModuleExt.registerSingle(beanDefinition5, module, IndexKey.of(beanDefinition5.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory5);
        }
        AnalyticsDefinition analyticsDefinition = AnalyticsDefinition.INSTANCE;
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), analyticsDefinition, 1);
        SingleInstanceFactory factory6 = ModuleExt.registerSingle(beanDefinition6, module, IndexKey.of(beanDefinition6.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory6);
        }
        ImageLoaderDefinition imageLoaderDefinition = ImageLoaderDefinition.INSTANCE;
        // StorageLocator is built by ImageLoaderDefinition.
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(StorageLocator.class), imageLoaderDefinition, 1);
        SingleInstanceFactory factory7 = ModuleExt.registerSingle(beanDefinition7, module, IndexKey.of(beanDefinition7.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory7);
        }
        CacheDefinition cacheDefinition = CacheDefinition.INSTANCE;
        // RandomRepository is built by CacheDefinition.
        BeanDefinition beanDefinition8 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RandomRepository.class), cacheDefinition, 1);
        SingleInstanceFactory factory8 = ModuleExt.registerSingle(beanDefinition8, module, IndexKey.of(beanDefinition8.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory8);
        }
        RandomDefinition randomDefinition = RandomDefinition.INSTANCE;
        // One Random instance is shared by every ScanQrCodeViewModel.
        BeanDefinition beanDefinition9 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Random.class), randomDefinition, 1);
        SingleInstanceFactory factory9 = ModuleExt.registerSingle(beanDefinition9, module, IndexKey.of(beanDefinition9.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory9);
        }
        StatsDefinition statsDefinition = StatsDefinition.INSTANCE;
        // NotificationHelper is built by StatsDefinition.
        BeanDefinition beanDefinition10 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NotificationHelper.class), statsDefinition, 1);
        SingleInstanceFactory factory10 = ModuleExt.registerSingle(beanDefinition10, module, IndexKey.of(beanDefinition10.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory10);
        }
        LocalDataDefinition localDataDefinition = LocalDataDefinition.INSTANCE;
        // FbMailAuthentication is built by LocalDataDefinition. It resolves Context with
        // scope.get, so the application Context must be registered in the scope.
        BeanDefinition beanDefinition11 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FbMailAuthentication.class), localDataDefinition, 1);
        SingleInstanceFactory factory11 = ModuleExt.registerSingle(beanDefinition11, module, IndexKey.of(beanDefinition11.primaryType, null, qualifier), false);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory11);
        }
        return Unit.INSTANCE;
    }
}
