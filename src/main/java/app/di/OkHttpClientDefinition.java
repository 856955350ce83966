/*
 * Koin definition supplying the HTTP client that RetrofitDefinition pulls from the scope.
 */
package app.di;

import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single OkHttpClient for the backend calls.
 */
public final class OkHttpClientDefinition extends Lambda implements Function2 {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    public OkHttpClientDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // The client uses default settings, with no interceptors and OkHttp's default timeouts.
        // Sharing one client also shares its connection pool and dispatcher across all calls.
        return new OkHttpClient();
    }
}
