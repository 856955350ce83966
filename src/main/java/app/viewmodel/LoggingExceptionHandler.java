/*
 * Coroutine exception handler that logs uncaught coroutine failures as errors under the tag "Base"
 * and does not rethrow them.
 */
package app.viewmodel;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    public LoggingExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key is how a coroutine context finds this
        // element as its handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Log.e("Base", "Error on coroutine", exception);
    }

}
