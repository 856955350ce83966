/*
 * Koin factory for HomeViewModel. Koin calls invoke with the resolving Scope and the request's
 * ParametersHolder. Each call returns a new view model built from four scope lookups. The
 * parameters are only null-checked, so values passed at request time are never read.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import app.common.AppContextHolder;
import app.data.repository.UserDetailsRepository;
import app.data.repository.GlobalSettingsRepository;
import app.viewmodel.HomeViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds HomeViewModel. On every call it resolves UserDetailsRepository, AppContextHolder,
 * FirebaseAuth and GlobalSettingsRepository, so a missing registration fails only when the view
 * model is requested.
 */
public final class HomeViewModelDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Arguments follow HomeViewModel's constructor order and are resolved left to right. A
        // null qualifier and null parameters select each type's unqualified binding. The first
        // type with no binding throws before any later lookup runs.
        return new HomeViewModel((UserDetailsRepository) scope.get(Reflection.getOrCreateKotlinClass(UserDetailsRepository.class), null, null), (AppContextHolder) scope.get(Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, null), (FirebaseAuth) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null), (GlobalSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(GlobalSettingsRepository.class), null, null));
    }
}
