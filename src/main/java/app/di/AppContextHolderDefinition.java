/*
 * Gives the view models' network check its Context. invoke runs every step inside one try, so a
 * failed cast, a failed null check or anything else thrown reaches Koin unchanged. Only the
 * Context lookup has its failure replaced, by a MissingAndroidContextException.
 */
package app.di;

import android.content.Context;

import app.common.AppContextHolder;
import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Single definition that builds the AppContextHolder from the Context found in the scope.
 */
public final class AppContextHolderDefinition extends Lambda implements Function2 {
    public static final AppContextHolderDefinition INSTANCE = new AppContextHolderDefinition();

    public AppContextHolderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        try {
            Scope scope = (Scope) receiver;
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
            Context context;
            try {
                // Any failure to resolve Context becomes a KoinException pointing at the
                // androidContext() setup, and the original exception is dropped.
                context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (Exception e) {
                // The catch takes Exception only, so an Error raised during the lookup skips this
                // branch and reaches the outer catch as it is.
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            // Reading the field makes sure AppModule is initialized.
            Module appModule = AppModule.appModule;
            // The holder keeps whatever Context Koin returned; as a single it is built once, and
            // every later AppContextHolder request shares it.
            return new AppContextHolder(context);
        } catch (Throwable thrown) {
            // Every throwable is rethrown as it is, checked or not, so callers see the
            // KoinException itself and not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it, as Kotlin code may.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast checks nothing at run time and the throw never
        // returns.
        throw (T) thrown;
    }
}
