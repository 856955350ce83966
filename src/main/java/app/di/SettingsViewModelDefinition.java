/*
 * Definition that ViewModelDefinitions registers with Kind.Factory for SettingsViewModel, so each
 * request produces a new view model.
 */
package app.di;

import app.data.repository.CampaignRepository;
import app.settings.SettingsViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds SettingsViewModel from the CampaignRepository singleton. That singleton is created by
 * CampaignRepositoryDefinition.
 */
public final class SettingsViewModelDefinition extends Lambda implements Function2 {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Each new SettingsViewModel gets the same CampaignRepository, because the service module
        // registers it as a singleton. The parameters holder is only checked for null.
        return new SettingsViewModel((CampaignRepository) scope.get(Reflection.getOrCreateKotlinClass(CampaignRepository.class), null, null));
    }
}
