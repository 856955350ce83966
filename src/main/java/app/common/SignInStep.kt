/*
 * Lists the outcomes that the sign-in and profile flows report, each pairing a numeric code with a
 * string resource. Codes 0 to 6 are success or loading steps.
 */
package app.common

import com.ixnolor.patos.ks.R

/**
 * A step of sign-in and of the profile screens; [value] is the step's code and the message shown
 * for it when the step is an error.
 */
enum class SignInStep(val value: Pair<Int, Int>) {
    LOGIN_SUCCESS(Pair(0, R.string.success)),
    LOGIN_SUCCESS_ANONYMOUS(Pair(1, R.string.success)),
    LOGIN_LOADING(Pair(2, R.string.loading)),
    LOADING_DATA(Pair(3, R.string.loading)),
    USER_PROFILE_DATA(Pair(4, R.string.success)),
    UPDATE_SUCCESS(Pair(5, R.string.update_success)),
    EMAIL_REGISTER_SUCCESS(Pair(6, R.string.email_register_success)),
    /**
     * Error codes start here at 100; for example, LOGIN_ERROR.value.first is 100 and value.second
     * is R.string.login_error. OTHER_ERROR and NONE share one message.
     */
    LOGIN_ERROR(Pair(100, R.string.login_error)),
    LOGIN_CANCELED(Pair(101, R.string.login_canceled)),
    UPDATE_ERROR(Pair(102, R.string.update_error)),
    USER_DETAILS_NULL(Pair(103, R.string.user_details_null)),
    CONFIRMATION_EMAIL_LINK_NOT_VALID(Pair(104, R.string.confirmation_email_link_not_valid)),
    TRY_ANOTHER_PROVIDER(Pair(105, R.string.try_another_provider)),
    YOU_HAVE_TO_LOGIN_WITH_GOOGLE(Pair(106, R.string.you_have_to_login_with_google)),
    DEVELOPER_ERROR(Pair(107, R.string.developer_error)),
    OTHER_ERROR(Pair(108, R.string.please_try_again_later)),
    NONE(Pair(109, R.string.please_try_again_later))
}
