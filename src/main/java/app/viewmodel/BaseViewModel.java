/*
 * Gives each view model a coroutine scope that runs on the main dispatcher and logs uncaught
 * failures.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public abstract class BaseViewModel
extends ViewModel
implements CoroutineScope {

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Each call builds a new Job, so separate calls return contexts with no shared parent job.
        return Dispatchers.getMain().plus(JobKt.Job(null)).plus(new LoggingExceptionHandler());
    }

}
