/*
 * Koin definition handing out the FirebaseRemoteConfig of the default Firebase app.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single for FirebaseRemoteConfig.
 */
public final class RemoteConfigDefinition extends Lambda implements Function2 {
    public static final RemoteConfigDefinition INSTANCE = new RemoteConfigDefinition();

    public RemoteConfigDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // getInstance needs the default FirebaseApp to be initialized before the first resolve, or
        // it throws IllegalStateException. Repeated calls for that app return the same object.
        return FirebaseRemoteConfig.getInstance();
    }
}
