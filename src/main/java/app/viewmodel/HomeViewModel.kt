/*
 * Holds the home screen's observable state: user details, user notifications and a deprecated
 * version number, the first two also reachable through a @JvmField alias of the same
 * MutableLiveData. Both listen methods start a collector in viewModelScope only when a user is
 * signed in, and otherwise post null or an empty list at once.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppContextHolder
import app.model.Notification2
import app.model.UserDetails
import app.data.repository.GlobalSettingsRepository
import app.data.repository.UserDetailsRepository
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

class HomeViewModel internal constructor(
    val userDetailsRepository: UserDetailsRepository,
    networkHelper: AppContextHolder,
    val firebaseAuth: FirebaseAuth,
    val globalSettingsRepository: GlobalSettingsRepository
) : BaseViewModel() {

    /**
     * Writes here reach observers of userDetailsLive because both refer to the same object;
     * assigning a new MutableLiveData to this var would not change the alias.
     */
    var _userDetailsData = MutableLiveData<UserDetails?>()
    @JvmField val userDetailsLive: MutableLiveData<UserDetails?> = _userDetailsData

    var _userNotificationsData = MutableLiveData<List<Notification2>>()
    @JvmField val userNotificationsLive: MutableLiveData<List<Notification2>> = _userNotificationsData

    @JvmField val deprecatedVersionData = MutableLiveData<Int>()

    /**
     * Each call starts a new collector, which runs until viewModelScope is cancelled.
     */
    fun listenForUserDetailsChanges() {
        if (firebaseAuth.currentUser != null) {
            viewModelScope.launch {
                userDetailsRepository.listenForUserDetailChanges().collect {
                    if (it != null) {
                        _userDetailsData.value = it
                    } else {
                        _userDetailsData.value = null
                    }
                }
            }
        } else {
            _userDetailsData.value = null
        }
    }

    fun listenForUserNotificationsChanges() {
        if (firebaseAuth.currentUser != null) {
            viewModelScope.launch {
                userDetailsRepository.listenForUserNotificationsChanges().collect {
                    if (it != null) {
                        _userNotificationsData.value = it
                    } else {
                        // This collector posts an empty list rather than null when the repository
                        // emits null.
                        _userNotificationsData.value = listOf()
                    }
                }
            }
        } else {
            _userNotificationsData.value = listOf()
        }
    }
}
