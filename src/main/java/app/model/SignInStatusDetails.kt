/*
 * Pairs a sign-in step with a message; a default instance reports a successful login.
 */
package app.model

import app.common.SignInStep

data class SignInStatusDetails(
    var message: String = "",
    var status: SignInStep = SignInStep.LOGIN_SUCCESS
)
