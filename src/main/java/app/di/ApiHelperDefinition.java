/*
 * Supplies ApiHelper to the graph. CampaignRepositoryImpl receives this object, and every call
 * made on it is delegated to the RemoteRepository resolved when it was created.
 */
package app.di;

import app.data.remote.RemoteRepository;
import app.data.remote.ApiHelperImpl;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single for ApiHelper, registered in AppDefinitions. It wraps whatever the scope returns for
 * RemoteRepository, so that type must be resolvable in the same scope.
 */
public final class ApiHelperDefinition extends Lambda implements Function2 {
    public static final ApiHelperDefinition INSTANCE = new ApiHelperDefinition();

    public ApiHelperDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // A null qualifier and null parameters select the unnamed RemoteRepository definition; if
        // that lookup throws, no ApiHelper is created.
        return new ApiHelperImpl((RemoteRepository) scope.get(Reflection.getOrCreateKotlinClass(RemoteRepository.class), null, null));
    }
}
