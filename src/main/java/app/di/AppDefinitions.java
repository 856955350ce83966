/*
 * Builds the contents of appModule. invoke receives the Module and adds five root-scope
 * singletons: the HTTP client, the Retrofit instance, the remote repository, the context holder
 * and the API helper. Each singleton is tied to its own definition object. Every entry takes the
 * same three steps: describe it in a BeanDefinition, pass it to ModuleExt.registerSingle under a
 * key made from its class, then add the returned factory to the eager list if the module asks for
 * it. No object is built here; a definition runs only when its type is resolved.
 */
package app.di;


import app.common.AppContextHolder;
import app.data.remote.RemoteRepository;
import app.data.api.ApiHelper;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;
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
 * Fills appModule with five singletons: OkHttpClient, Retrofit, RemoteRepository,
 * AppContextHolder and ApiHelper. Each one is kept for eager creation only when the module is
 * marked createdAtStart.
 */
public final class AppDefinitions extends Lambda implements Function1 {
    /**
     * Shared stateless instance. AppModule passes it to module() inside a static initializer, so
     * invoke runs once when appModule is built.
     */
    public static final AppDefinitions INSTANCE = new AppDefinitions();

    public AppDefinitions() {
        // The 1 is the arity kept by Kotlin's Lambda base: invoke takes one argument, the module
        // receiver.
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // Fails fast on a null receiver, before anything is registered. The string is only the
        // parameter name used in the error message.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
        // One root scope qualifier is reused for every entry, both inside each BeanDefinition and
        // in its index key, so all five entries live in the root scope.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Singleton pairs with registerSingle, which all five entries use. ViewModelDefinitions
        // pairs Kind.Factory with FactoryInstanceFactory.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientDefinition, Kind.Singleton, CollectionsKt.emptyList());
        // The key joins the primary type, the null name qualifier and the root scope qualifier.
        // Two entries for the same class here would therefore produce the same key. The returned
        // factory is the object the eager list holds.
        SingleInstanceFactory factory = ModuleExt.registerSingle(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), false);
        // Singletons of a module created at start are collected for eager creation.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory);
        }
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory2 = ModuleExt.registerSingle(beanDefinition2, module, BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier), false);
        // AppModule calls module(false, ...), so this flag is false. This check and the matching
        // ones add nothing, and each singleton is built on its first lookup.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory2);
        }
        RemoteRepositoryDefinition remoteRepositoryDefinition = RemoteRepositoryDefinition.INSTANCE;
        // Registered under RemoteRepository with an empty secondary-type list, so a lookup must
        // name exactly this class to find it.
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, remoteRepositoryDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory3 = ModuleExt.registerSingle(beanDefinition3, module, BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory3);
        }
        AppContextHolderDefinition appContextHolderDefinition = AppContextHolderDefinition.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, appContextHolderDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory4 = ModuleExt.registerSingle(beanDefinition4, module, BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory4);
        }
        ApiHelperDefinition apiHelperDefinition = ApiHelperDefinition.INSTANCE;
        // ApiHelper is built from the RemoteRepository registered above. CampaignRepository in
        // ServiceDefinitions in turn resolves ApiHelper.
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ApiHelper.class), null, apiHelperDefinition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory5 = ModuleExt.registerSingle(beanDefinition5, module, BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, qualifier), false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factory5);
        }
        // Unit only marks the end of the module body; the registrations made on the module are the
        // real output.
        return Unit.INSTANCE;
    }
}
