/*
 * Each request checks its scope and parameters for null, then builds a new view model around the
 * resolved repository.
 */
package app.di;

import app.data.repository.GlobalSettingsRepository;
import app.viewmodel.GlobalSettingsViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds GlobalSettingsViewModel. Its only dependency is the GlobalSettingsRepository singleton
 * from ServiceDefinitions.
 */
public final class GlobalSettingsViewModelDefinition extends Lambda implements Function2 {
    public static final GlobalSettingsViewModelDefinition INSTANCE = new GlobalSettingsViewModelDefinition();

    public GlobalSettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // The receiver is named $this$viewModel, as in CampaignViewModelDefinition, which marks a
        // viewModel block rather than a single.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // The repository lookup runs on every call but returns the shared singleton each time, so
        // all view models built here use one repository.
        return new GlobalSettingsViewModel((GlobalSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(GlobalSettingsRepository.class), null, null));
    }
}
