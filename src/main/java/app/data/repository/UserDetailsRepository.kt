/*
 * Suspending contract for user data, made of one-shot reads, writes that report success as a
 * Boolean, and listeners that return a Flow.
 */
package app.data.repository

import app.model.City
import app.model.MobileOperator
import app.model.Notification2
import app.model.UserDetails
import app.model.UserEditableData
import app.model.UserNotificationsEdit
import kotlinx.coroutines.flow.Flow

/** The signed-in user's profile and notifications, and the cities and operators to pick from. */
interface UserDetailsRepository {
    /**
     * The result may be null, so callers must handle a missing profile.
     */
    suspend fun getUserDetails(): UserDetails?
    suspend fun initializeUser(user: UserDetails): Boolean?
    suspend fun listenForUserDetailChanges(): Flow<UserDetails?>
    suspend fun updateUserEditableData(userEditableData: UserEditableData): Boolean
    suspend fun updateUserNotificationSeenStatus(userNotificationsEdit: UserNotificationsEdit): Boolean
    suspend fun getCities(): List<City>
    /**
     * The result is nullable, so a cityId may give no city.
     */
    suspend fun getCity(cityId: String): City?
    suspend fun getPhoneOperators(): List<MobileOperator>
    /**
     * Returns a Flow that callers collect for updates, rather than a single list.
     */
    suspend fun listenForUserNotificationsChanges(): Flow<List<Notification2>>
}
