/*
 * Koin definition that constructs UserDetailsRepositoryImpl over the Firestore and auth bindings
 * in the scope.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.data.repository.UserDetailsRepositoryImpl;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single for UserDetailsRepository. It needs FirebaseFirestore and FirebaseAuth from the core
 * module, in that constructor order.
 */
public final class UserDetailsRepositoryDefinition extends Lambda implements Function2 {
    public static final UserDetailsRepositoryDefinition INSTANCE = new UserDetailsRepositoryDefinition();

    public UserDetailsRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // FirebaseFirestore is resolved first and FirebaseAuth second, both with no qualifier. If
        // either has no binding, the lookup throws and no repository is created. The result is
        // returned as the Impl class itself.
        return new UserDetailsRepositoryImpl((FirebaseFirestore) scope.get(Reflection.getOrCreateKotlinClass(FirebaseFirestore.class), null, null), (FirebaseAuth) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null));
    }
}
