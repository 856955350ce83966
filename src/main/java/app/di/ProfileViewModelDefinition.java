/*
 * Builds a ProfileViewModel from three resolved singletons: the user details repository, the
 * application context holder and FirebaseAuth.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import app.common.AppContextHolder;
import app.data.repository.UserDetailsRepository;
import app.viewmodel.ProfileViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    public ProfileViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Called on every request, because ViewModelDefinitions registers this as a factory, yet
        // the three arguments are the same shared singletons each time. AppContextHolder is
        // registered in appModule, the repository in the service module and FirebaseAuth in the
        // core module.
        return new ProfileViewModel((UserDetailsRepository) scope.get(Reflection.getOrCreateKotlinClass(UserDetailsRepository.class), null, null), (AppContextHolder) scope.get(Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, null), (FirebaseAuth) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null));
    }
}
