package app.di;

import app.settings.SettingsViewModel;
import app.viewmodel.CampaignViewModel;
import app.viewmodel.GlobalSettingsViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ScanQrCodeViewModel;
import app.viewmodel.UserDetailViewModel;
import di.definition.BeanDefinition;
import di.instance.FactoryInstanceFactory;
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
 * Registers seven view model factories under the root scope. The type passed to
 * getOrCreateKotlinClass decides the lookup key, whatever the name of the definition class.
 */
public final class ViewModelDefinitions extends Lambda implements Function1 {
    public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

    public ViewModelDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        FirestoreViewModelDefinition firestoreViewModelDefinition = FirestoreViewModelDefinition.INSTANCE;
        Qualifier qualifier = Qualifiers.rootScopeQualifier;
        // Kind 2 with FactoryInstanceFactory means a new instance per request, and unlike the
        // singletons these are never added to eagerInstances.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CampaignViewModel.class), firestoreViewModelDefinition, 2);
        // The key is the primary type with no name qualifier, so at most one definition per view
        // model type can be registered here.
        module.saveMapping(IndexKey.of(beanDefinition.primaryType, null, qualifier), new FactoryInstanceFactory(beanDefinition), false);
        // AuthViewModelDefinition builds HomeViewModel.
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), AuthViewModelDefinition.INSTANCE, 2);
        module.saveMapping(IndexKey.of(beanDefinition2.primaryType, null, qualifier), new FactoryInstanceFactory(beanDefinition2), false);
        // AuthStateViewModelDefinition builds ProfileViewModel.
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), AuthStateViewModelDefinition.INSTANCE, 2);
        module.saveMapping(IndexKey.of(beanDefinition3.primaryType, null, qualifier), new FactoryInstanceFactory(beanDefinition3), false);
        // ProfileViewModelDefinition builds GlobalSettingsViewModel.
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GlobalSettingsViewModel.class), ProfileViewModelDefinition.INSTANCE, 2);
        module.saveMapping(IndexKey.of(beanDefinition4.primaryType, null, qualifier), new FactoryInstanceFactory(beanDefinition4), false);
        BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), SettingsViewModelDefinition.INSTANCE, 2);
        module.saveMapping(IndexKey.of(beanDefinition5.primaryType, null, qualifier), new FactoryInstanceFactory(beanDefinition5), false);
        // RandomViewModelDefinition builds ScanQrCodeViewModel.
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ScanQrCodeViewModel.class), RandomViewModelDefinition.INSTANCE, 2);
        module.saveMapping(IndexKey.of(beanDefinition6.primaryType, null, qualifier), new FactoryInstanceFactory(beanDefinition6), false);
        // SessionViewModelDefinition builds UserDetailViewModel.
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(UserDetailViewModel.class), SessionViewModelDefinition.INSTANCE, 2);
        module.saveMapping(IndexKey.of(beanDefinition7.primaryType, null, qualifier), new FactoryInstanceFactory(beanDefinition7), false);
        return Unit.INSTANCE;
    }
}
