package app.viewmodel

import app.common.SignInStep
import app.model.SignInStatusDetails
import app.model.UserDetailsContainer

/** HeaderData by the argument names its Kotlin callers use; title is empty and the step NONE unless given. */
fun HeaderData(
    signInStatusDetails: SignInStatusDetails? = null,
    scanCodeResult: ScanCodeResult? = null,
    userDetail: UserDetailsContainer? = null,
    status: SignInStep = SignInStep.NONE,
    signInStep: SignInStep = status,
) = HeaderData(signInStatusDetails, scanCodeResult, userDetail, signInStep, 8)
