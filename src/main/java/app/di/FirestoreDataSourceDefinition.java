/*
 * Supplies the FirestoreDataSource singleton: given the resolving scope, invoke fetches the shared
 * FirebaseFirestore and wraps it in a FirestoreDataSourceImpl.
 */
package app.di;

import com.google.firebase.firestore.FirebaseFirestore;

import app.data.firestore.FirestoreDataSourceImpl;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FirestoreDataSourceDefinition extends Lambda implements Function2 {
    public static final FirestoreDataSourceDefinition INSTANCE = new FirestoreDataSourceDefinition();

    public FirestoreDataSourceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder is checked for null but is never read.
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Runs once per container, because ServiceDefinitions registers this as a singleton. If
        // FirebaseFirestore has no registration, scope.get fails here.
        return new FirestoreDataSourceImpl((FirebaseFirestore) scope.get(Reflection.getOrCreateKotlinClass(FirebaseFirestore.class), null, null));
    }
}
