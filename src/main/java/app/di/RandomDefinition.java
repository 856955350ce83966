/*
 * Koin definition supplying the java.util.Random that ScanQrCodeViewModelDefinition resolves from
 * the scope.
 */
package app.di;

import java.util.Random;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single Random, shared by every ScanQrCodeViewModel for the wheel's slice colours.
 */
public final class RandomDefinition extends Lambda implements Function2 {
    public static final RandomDefinition INSTANCE = new RandomDefinition();

    public RandomDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // No seed is passed, so the sequence differs on every run and cannot be replayed unless
        // this binding is replaced.
        return new Random();
    }
}
