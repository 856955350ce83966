/*
 * Koin definition creating the StorageLocator.
 */
package app.di;

import com.google.firebase.storage.FirebaseStorage;

import app.common.StorageLocator;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds StorageLocator over the default FirebaseStorage; the adapters and dialogs load images through it.
 */
public final class StorageLocatorDefinition extends Lambda implements Function2 {
    public static final StorageLocatorDefinition INSTANCE = new StorageLocatorDefinition();

    public StorageLocatorDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // FirebaseStorage.getInstance uses the default FirebaseApp and its default bucket, so that
        // app must be initialized before the first resolve. Storage is taken straight from
        // Firebase, not from the scope, so a Koin binding for FirebaseStorage has no effect here.
        return new StorageLocator(FirebaseStorage.getInstance());
    }
}
