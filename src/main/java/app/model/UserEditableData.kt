/*
 * Holds the user fields that can be edited, all defaulted so an empty instance can be built;
 * birthDate defaults to the current time.
 */
package app.model

import java.util.Calendar
import java.util.Date

data class UserEditableData (
        @Transient var id: String = "",
        var name: String = "",
        var surname: String = "",
        var birthDate: Date = Calendar.getInstance().time,
        var mobileOperatorId: String = "",
        var phone: String = "",
        var city: String = "",
        @JvmField var isRegistrationCompleted: Boolean = false)
