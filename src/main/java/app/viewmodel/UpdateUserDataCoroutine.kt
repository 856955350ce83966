/*
 * Runs a user-data update through the repository and reports the outcome on the view model's UI
 * state, with a Function2 wrapper that starts the same suspend body as a coroutine block.
 */
package app.viewmodel

import app.common.SignInStep
import app.model.UserEditableData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * UPDATE_SUCCESS is posted only when the update was written.
 */
internal suspend fun UserDetailViewModel.updateUserDataCoroutine(updateData: UserEditableData) {
    try {
        val updated = userDetailsRepository.updateUserEditableData(updateData)
        mutableUiState.value = HeaderData(signInStep = if (updated) SignInStep.UPDATE_SUCCESS else SignInStep.UPDATE_ERROR)
    } catch (e: Exception) {
        // Any thrown Exception also becomes UPDATE_ERROR instead of reaching the caller.
        mutableUiState.value = HeaderData(signInStep = SignInStep.UPDATE_ERROR)
    }
}

/**
 * updateUserDataCoroutine as a coroutine body for Java callers:
 * BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUserDataCoroutine(viewModel, data, null)).
 */
internal class UpdateUserDataCoroutine(private val viewModel: UserDetailViewModel, private val updateData: UserEditableData, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts the body with the given completion and returns COROUTINE_SUSPENDED if it suspends,
     * otherwise its result; the scope argument is not used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.updateUserDataCoroutine(updateData) }.startCoroutineUninterceptedOrReturn(completion)
}
