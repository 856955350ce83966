/*
 * Builds GlobalSettingsRepositoryImpl; AppMessagingService injects the repository returned here to
 * save tokens.
 */
package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

import app.data.repository.GlobalSettingsRepositoryImpl;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single for GlobalSettingsRepository. Its only dependency is the shared FirebaseFirestore from
 * the core module.
 */
public final class GlobalSettingsRepositoryDefinition extends Lambda implements Function2 {
    public static final GlobalSettingsRepositoryDefinition INSTANCE = new GlobalSettingsRepositoryDefinition();

    public GlobalSettingsRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Firestore is looked up by type with no qualifier or parameters. The definition does no
        // other work, so any failure comes from that lookup or from the constructor.
        return new GlobalSettingsRepositoryImpl((FirebaseFirestore) scope.get(Reflection.getOrCreateKotlinClass(FirebaseFirestore.class), null, null));
    }
}
