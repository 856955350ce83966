/*
 * Hands out Firestore; invoke checks its arguments for null and ignores them.
 */
package app.di;

import com.google.firebase.firestore.FirebaseFirestore;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single for the app's FirebaseFirestore.
 */
public final class FirestoreDefinition extends Lambda implements Function2 {
    public static final FirestoreDefinition INSTANCE = new FirestoreDefinition();

    public FirestoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // getInstance returns the default app's Firestore, so every definition that resolves
        // FirebaseFirestore works on this one database object.
        return FirebaseFirestore.getInstance();
    }
}
