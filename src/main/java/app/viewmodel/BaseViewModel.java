package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.i0_2;
import app.coroutines.l1_2;

public abstract class BaseViewModel
extends ViewModel
implements CoroutineScope {

    @Override
    public final CoroutineContext getCoroutineContext() {
        // A new context is built on every call, so each read returns a different object, with the
        // logging handler added last.
        return i0_2.a.plus(new l1_2(null)).plus(new LoggingExceptionHandler());
    }

}
