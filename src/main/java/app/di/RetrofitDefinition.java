/*
 * Koin definition building the Retrofit that RemoteRepositoryDefinition turns into the service.
 */
package app.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single Retrofit for the backend at the address in the system property patos.api.url, over the
 * OkHttpClient single. Plain-text answers are read as String, JSON ones with Jackson.
 */
public final class RetrofitDefinition extends Lambda implements Function2 {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // If the system property is unset, baseUrl fails. Retrofit also rejects a base address
        // whose path does not end in a slash. Converter factories are tried in the order added:
        // scalars claims String and primitive bodies first, and every other type falls through to
        // Jackson. Jackson would also claim String if it were added first.
        return new Retrofit.Builder().baseUrl(System.getProperty("patos.api.url")).client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null))
                .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(JacksonConverterFactory.create()).build();
    }
}
