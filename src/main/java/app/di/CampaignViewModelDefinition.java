/*
 * Function object for CampaignViewModel. invoke receives the scope that serves the viewModel
 * request and the request's parameters, which are checked for null but otherwise never read.
 */
package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

import app.common.AppContextHolder;
import app.data.repository.CampaignRepository;
import app.viewmodel.CampaignViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for CampaignViewModel. Every call resolves FirebaseFirestore, CampaignRepository and
 * AppContextHolder, so all three must be registered before this view model is requested.
 */
public final class CampaignViewModelDefinition extends Lambda implements Function2 {
    public static final CampaignViewModelDefinition INSTANCE = new CampaignViewModelDefinition();

    public CampaignViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // The receiver name in this null-check message is $this$viewModel, not $this$single as in
        // the single definitions, so a failure here names the viewModel block.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // The argument order must match the CampaignViewModel constructor. A cast fails at run
        // time if a registration returns another type.
        return new CampaignViewModel((FirebaseFirestore) scope.get(Reflection.getOrCreateKotlinClass(FirebaseFirestore.class), null, null), (CampaignRepository) scope.get(Reflection.getOrCreateKotlinClass(CampaignRepository.class), null, null), (AppContextHolder) scope.get(Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, null));
    }
}
