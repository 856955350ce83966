/*
 * Hands out FirebaseAuth; the scope and parameters are only checked for null.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single for the app's FirebaseAuth, the same object as FirebaseAuth.getInstance().
 */
public final class FirebaseAuthDefinition extends Lambda implements Function2 {
    public static final FirebaseAuthDefinition INSTANCE = new FirebaseAuthDefinition();

    public FirebaseAuthDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // AppMessagingService calls FirebaseAuth.getInstance() itself instead of injecting it, yet
        // it reads currentUser from this same object.
        return FirebaseAuth.getInstance();
    }
}
