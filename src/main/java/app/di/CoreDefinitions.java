/*
 * Fills the core module. invoke receives the Module and registers singletons for analytics, the
 * Firebase services (Firestore, Auth, Crashlytics, Remote Config and Analytics), storage lookup,
 * QR validation, a shared Random, notifications and mail sign-in. Each entry pairs a definition
 * object with the class it is looked up by and registers it through ModuleExt.registerSingle. Its
 * factory goes on the eager list only when the module is created at start. KoinModules builds this
 * module with createdAtStart false, so each singleton here is created on its first lookup and
 * reused after that.
 */
package app.di;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Random;

import app.analytics.AnalyticsTracker;
import app.auth.FbMailAuthentication;
import app.auth.NotificationHelper;
import app.common.StorageLocator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.validator.QrCodeValidator;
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

/**
 * Registers eleven core singletons under the root scope. Each definition class is named after
 * the type it builds, and the class literal alone sets the lookup key.
 */
public final class CoreDefinitions extends Lambda implements Function1 {
    /**
     * Stateless shared instance that KoinModules hands to module(). invoke fills whichever Module
     * it receives.
     */
    public static final CoreDefinitions INSTANCE = new CoreDefinitions();

    public CoreDefinitions() {
        // Arity 1 for Kotlin's Lambda base: invoke takes the module as its single argument.
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // Rejects a null receiver before any registration runs, so a failed call leaves the module
        // untouched.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AnalyticsTrackerDefinition analyticsTrackerDefinition = AnalyticsTrackerDefinition.INSTANCE;
        // Fetched once and reused for all entries. It is the scope part of each BeanDefinition and
        // of each index key.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // AnalyticsTracker needs no dependencies.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, analyticsTrackerDefinition, Kind.Singleton, CollectionsKt.emptyList());
        // indexKey builds the lookup key from the class, the null name qualifier and the root
        // scope. registerSingle returns the SingleInstanceFactory that holds the single instance
        // once it is created.
        SingleInstanceFactory factory = ModuleExt.registerSingle(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        // Singletons of a module created at start are collected for eager creation.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }
        FirestoreDefinition firestoreDefinition = FirestoreDefinition.INSTANCE;
        // Keyed by FirebaseFirestore itself. FirestoreDataSourceDefinition resolves this exact
        // class, so changing the registered type would break that lookup.
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseFirestore.class), null, firestoreDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory2 = ModuleExt.registerSingle(beanDefinition2, module, BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory2);
        }
        FirebaseAuthDefinition firebaseAuthDefinition = FirebaseAuthDefinition.INSTANCE;
        // This FirebaseAuth entry is the one ProfileViewModelDefinition resolves, so every
        // ProfileViewModel shares the same FirebaseAuth object.
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, firebaseAuthDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory3 = ModuleExt.registerSingle(beanDefinition3, module, BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory3);
        }
        CrashlyticsDefinition crashlyticsDefinition = CrashlyticsDefinition.INSTANCE;
        // The secondary-type list is empty here, as it is for every entry. This factory answers
        // only lookups for FirebaseCrashlytics, not for its supertypes.
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseCrashlytics.class), null, crashlyticsDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory4 = ModuleExt.registerSingle(beanDefinition4, module, BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory4);
        }
        RemoteConfigDefinition remoteConfigDefinition = RemoteConfigDefinition.INSTANCE;
        // Registered as a singleton, so every consumer shares one FirebaseRemoteConfig object and
        // any state set on it.
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, remoteConfigDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory5 = ModuleExt.registerSingle(beanDefinition5, module, BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory5);
        }
        FirebaseAnalyticsDefinition firebaseAnalyticsDefinition = FirebaseAnalyticsDefinition.INSTANCE;
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, firebaseAnalyticsDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory6 = ModuleExt.registerSingle(beanDefinition6, module, BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory6);
        }
        StorageLocatorDefinition storageLocatorDefinition = StorageLocatorDefinition.INSTANCE;
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(StorageLocator.class), null, storageLocatorDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory7 = ModuleExt.registerSingle(beanDefinition7, module, BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory7);
        }
        QrCodeValidatorDefinition qrCodeValidatorDefinition = QrCodeValidatorDefinition.INSTANCE;
        // The registration order does not have to follow dependency order, because each definition
        // runs only when its type is first resolved, after the module is loaded.
        BeanDefinition beanDefinition8 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(QrCodeValidator.class), null, qrCodeValidatorDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory8 = ModuleExt.registerSingle(beanDefinition8, module, BeanDefinitionKt.indexKey(beanDefinition8.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory8);
        }
        RandomDefinition randomDefinition = RandomDefinition.INSTANCE;
        // One java.util.Random is shared by all consumers. Random is thread-safe, so concurrent
        // callers get valid values but compete for its single seed.
        BeanDefinition beanDefinition9 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Random.class), null, randomDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory9 = ModuleExt.registerSingle(beanDefinition9, module, BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory9);
        }
        NotificationHelperDefinition notificationHelperDefinition = NotificationHelperDefinition.INSTANCE;
        BeanDefinition beanDefinition10 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NotificationHelper.class), null, notificationHelperDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory10 = ModuleExt.registerSingle(beanDefinition10, module, BeanDefinitionKt.indexKey(beanDefinition10.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory10);
        }
        FbMailAuthenticationDefinition fbMailAuthenticationDefinition = FbMailAuthenticationDefinition.INSTANCE;
        // FbMailAuthentication resolves Context with
        // scope.get, so the application Context must be registered in the scope.
        BeanDefinition beanDefinition11 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FbMailAuthentication.class), null, fbMailAuthenticationDefinition, Kind.Singleton, CollectionsKt.emptyList());
        // The last entry follows the same steps. Its class literal, FbMailAuthentication, is the
        // only key under which it can be found.
        SingleInstanceFactory factory11 = ModuleExt.registerSingle(beanDefinition11, module, BeanDefinitionKt.indexKey(beanDefinition11.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory11);
        }
        // Unit is the Function1 result, and callers read nothing from it.
        return Unit.INSTANCE;
    }
}
