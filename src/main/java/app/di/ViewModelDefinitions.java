/*
 * Fills the view-model module. invoke registers seven view models in the root scope as factories,
 * pairing each class with its definition object. Each entry is a BeanDefinition with Kind.Factory,
 * wrapped in a FactoryInstanceFactory and stored directly through module.saveMapping under a key
 * built from the class. It does not go through ModuleExt.registerSingle. Every lookup therefore
 * runs the definition again and returns a new view model, while the dependencies those definitions
 * resolve come from the singleton modules.
 */
package app.di;

import app.settings.SettingsViewModel;
import app.viewmodel.CampaignViewModel;
import app.viewmodel.GlobalSettingsViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ScanQrCodeViewModel;
import app.viewmodel.UserDetailViewModel;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import kotlin.collections.CollectionsKt;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelDefinitions extends Lambda implements Function1 {
    /**
     * Stateless instance that KoinModules passes to module() for the last module in its list.
     */
    public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

    public ViewModelDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        // A null module is rejected before any mapping is saved.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        CampaignViewModelDefinition campaignViewModelDefinition = CampaignViewModelDefinition.INSTANCE;
        // The root scope qualifier is used both in each BeanDefinition and in its key, matching
        // the singleton modules.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Factory with FactoryInstanceFactory means a new instance per request, and unlike the
        // singletons these are never added to eagerInstances.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CampaignViewModel.class), null, campaignViewModelDefinition, Kind.Factory, CollectionsKt.emptyList());
        // saveMapping stores the factory under the key built from CampaignViewModel, the null
        // qualifier and the root scope. A lookup for that class runs CampaignViewModelDefinition
        // each time.
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory(beanDefinition));
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, HomeViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier), new FactoryInstanceFactory(beanDefinition2));
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, ProfileViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        // ProfileViewModelDefinition resolves three singletons, so each new ProfileViewModel
        // shares them with every other instance.
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifier), new FactoryInstanceFactory(beanDefinition3));
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GlobalSettingsViewModel.class), null, GlobalSettingsViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifier), new FactoryInstanceFactory(beanDefinition4));
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, SettingsViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        // SettingsViewModelDefinition resolves the CampaignRepository singleton from the service
        // module. This entry therefore fails on lookup if that module is not loaded.
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, qualifier), new FactoryInstanceFactory(beanDefinition5));
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ScanQrCodeViewModel.class), null, ScanQrCodeViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, qualifier), new FactoryInstanceFactory(beanDefinition6));
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserDetailViewModel.class), null, UserDetailViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, qualifier), new FactoryInstanceFactory(beanDefinition7));
        // The Unit result only closes the module body; the seven saved mappings are the real
        // output.
        return Unit.INSTANCE;
    }
}
