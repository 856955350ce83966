/*
 * Passes a notification edit to the user details repository to update its seen status, and wraps
 * that suspend call in a Function2 so Java code can start it.
 */
package app.viewmodel

import app.model.UserNotificationsEdit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun HomeViewModel.updateNotificationSeen(notification: UserNotificationsEdit) {
    userDetailsRepository.updateUserNotificationSeenStatus(notification)
}

/**
 * updateNotificationSeen as a coroutine body for Java callers:
 * BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNotificationSeenCoroutine(viewModel, edit, null)).
 */
class UpdateNotificationSeenCoroutine(private val viewModel: HomeViewModel, private val notification: UserNotificationsEdit, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The body starts without going through an interceptor; it returns COROUTINE_SUSPENDED if the
     * repository call suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.updateNotificationSeen(notification) }.startCoroutineUninterceptedOrReturn(completion)
}
