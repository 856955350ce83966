package app.viewmodel

import app.common.SignInStep
import app.model.UserEditableData

/**
 * UPDATE_SUCCESS is posted only when the update returns without throwing.
 */
internal suspend fun UserDetailViewModel.updateUserDataCoroutine(updateData: UserEditableData) {
    try {
        userDetailsRepository.updateUserEditableData(updateData)
        mutableUiState.value = HeaderData(signInStep = SignInStep.UPDATE_SUCCESS)
    } catch (e: Exception) {
        mutableUiState.value = HeaderData(signInStep = SignInStep.UPDATE_ERROR)
    }
}
