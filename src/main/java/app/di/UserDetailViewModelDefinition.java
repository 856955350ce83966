/*
 * Koin factory for UserDetailViewModel. Koin invokes it with the resolving Scope and the request's
 * ParametersHolder, and every call yields a new view model. The parameters are only null-checked,
 * so values passed at request time are never read.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import app.analytics.AnalyticsTracker;
import app.data.repository.UserDetailsRepository;
import app.data.repository.GlobalSettingsRepository;
import app.viewmodel.UserDetailViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds UserDetailViewModel from UserDetailsRepository, FirebaseAuth, AnalyticsTracker and
 * GlobalSettingsRepository, each resolved from the scope on every call.
 */
public final class UserDetailViewModelDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so this one instance is shared.
     */
    public static final UserDetailViewModelDefinition INSTANCE = new UserDetailViewModelDefinition();

    public UserDetailViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Arguments follow the constructor order UserDetailsRepository, FirebaseAuth,
        // AnalyticsTracker, GlobalSettingsRepository. Each lookup uses no qualifier, and they run
        // left to right, so the first unregistered type throws.
        return new UserDetailViewModel((UserDetailsRepository) scope.get(Reflection.getOrCreateKotlinClass(UserDetailsRepository.class), null, null), (FirebaseAuth) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (GlobalSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(GlobalSettingsRepository.class), null, null));
    }
}
