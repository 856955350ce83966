/*
 * Koin definition returning a new QrCodeValidator. It reads nothing from the scope, so it resolves
 * without any other binding.
 */
package app.di;

import app.validator.QrCodeValidator;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the QrCodeValidator that ScanQrCodeViewModel takes.
 */
public final class QrCodeValidatorDefinition extends Lambda implements Function2 {
    public static final QrCodeValidatorDefinition INSTANCE = new QrCodeValidatorDefinition();

    public QrCodeValidatorDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Built with no arguments; the only shown content of the validator is its PREFIX constant.
        return new QrCodeValidator();
    }
}
