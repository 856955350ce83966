/*
 * Reads the global settings and publishes their deprecated version through deprecatedVersionData
 * only when settings exist and the value is at least 20; a Function2 wrapper lets Java code launch
 * the same suspend body.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun HomeViewModel.checkIfCurrentVersionIsDeprecated() {
    val settings = globalSettingsRepository.getSettings()
    if (settings != null) {
        val deprecatedVersion = settings.deprecatedVersion
        // A value of 19, for example, leaves deprecatedVersionData untouched, so observers get no
        // new value.
        if (deprecatedVersion >= 20) {
            deprecatedVersionData.value = deprecatedVersion
        }
    }
}

/**
 * checkIfCurrentVersionIsDeprecated as a coroutine body for Java callers:
 * BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckDeprecationCoroutine(viewModel, null)).
 */
class CheckDeprecationCoroutine(private val viewModel: HomeViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The body starts in the calling thread without going through an interceptor, and returns
     * COROUTINE_SUSPENDED if it suspends, or its result if it ends at once.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.checkIfCurrentVersionIsDeprecated() }.startCoroutineUninterceptedOrReturn(completion)
}
