/*
 * Koin definition that turns the Retrofit binding into an implementation of the RemoteRepository
 * service interface. The Retrofit comes from the scope, so RetrofitDefinition's binding must also
 * be registered.
 */
package app.di;

import app.data.remote.RemoteRepository;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single RemoteRepository: the backend's Retrofit service.
 */
public final class RemoteRepositoryDefinition extends Lambda implements Function2 {
    public static final RemoteRepositoryDefinition INSTANCE = new RemoteRepositoryDefinition();

    public RemoteRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Retrofit.create returns a dynamic proxy, so RemoteRepository must be an interface. Each
        // of its calls goes through this Retrofit's base address, client and converters.
        return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(RemoteRepository.class);
    }
}
