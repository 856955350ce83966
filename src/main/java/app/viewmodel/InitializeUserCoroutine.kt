/*
 * Initializes the user through the repository and posts the given sign-in step with the user's
 * details on a non-null result, LOGIN_ERROR otherwise.
 */
package app.viewmodel

import app.common.SignInStep
import app.model.UserDetails
import app.model.UserDetailsContainer

internal suspend fun UserDetailViewModel.initializeUserCoroutine(userDetail: UserDetails, signInStep: SignInStep) {
    try {
        val result = userDetailsRepository.initializeUser(userDetail)
        if (result != null) {
            mutableUiState.value = HeaderData(userDetail = UserDetailsContainer(userDetail), signInStep = signInStep)
        } else {
            mutableUiState.value = HeaderData(signInStep = SignInStep.LOGIN_ERROR)
        }
    } catch (e: Exception) {
        // A thrown Exception maps to the same LOGIN_ERROR state.
        mutableUiState.value = HeaderData(signInStep = SignInStep.LOGIN_ERROR)
    }
}
