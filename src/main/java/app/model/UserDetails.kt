/*
 * Holds one user's profile, account dates, gifts and coupons as a mutable record, with string
 * constants that name its stored fields. Jackson reads and writes it through its properties,
 * except those marked to be skipped.
 */
package app.model

import com.fasterxml.jackson.annotation.JsonIgnore
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Each of the five
 * Date defaults is taken from the clock when the object is built. id and isAdmin are left out of
 * JSON. isPhoneConfirmed and isRegistrationCompleted are plain public fields with no getters.
 * totalGifts and registeredDate change only through copy.
 */
data class UserDetails(@JsonIgnore var id: String = "",
                       var name: String = "",
                       var surname: String = "",
                       var address: String = "",
                       var email: String = "",
                       var phone: String = "",
                       var city: String = "",
                       var gender: String = "",
                       var mobileOperatorId: String = "",
                       var role: String? = null,
                       var birthDate: Date = Calendar.getInstance().time,
                       var lastLogin: Date = Calendar.getInstance().time,
                       var accountCreated: Date = Calendar.getInstance().time,
                       var lastCouponScannedDate: Date = Calendar.getInstance().time,
                       var giftsWon: List<UserWalletItem> = ArrayList(),
                       var couponsUsed: List<String> = ArrayList(),
                       @JvmField var isPhoneConfirmed: Boolean = false,
                       @JvmField var isRegistrationCompleted: Boolean = false,
                       @JsonIgnore var isAdmin: Boolean = false,
                       val totalGifts: Int = 0,
                       val registeredDate: Date = Calendar.getInstance().time) {
    /**
     * Most keys equal a property name. birthdayRefName holds "birthDate", mobileOperatorReference
     * holds "mobileOperatorId", and notifications matches no property here.
     */
    companion object {
        const val addressRefName = "address"
        const val cityRefName = "city"
        const val phoneRefName = "phone"
        const val giftsWonRefName = "giftsWon"
        const val nameRefName = "name"
        const val surnameRefName = "surname"
        const val genderRefName = "gender"
        const val couponsUsedRefName = "couponsUsed"
        const val accountCreatedRefName = "accountCreated"
        const val lastLoginRefName = "lastLogin"
        const val birthdayRefName = "birthDate"
        const val emailRefName = "email"
        const val roleRefName = "role"
        const val isPhoneConfirmedRefName = "isPhoneConfirmed"
        const val isRegistrationCompletedRefName = "isRegistrationCompleted"
        const val notifications = "notifications"
        const val mobileOperatorReference = "mobileOperatorId"
        const val nodeName = "userDetails"
    }
}
