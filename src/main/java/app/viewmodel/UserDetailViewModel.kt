/*
 * Holds user-profile UI state: once a user is signed in, bindUserDetailChangesListener collects
 * user detail updates, attaches sorted city and mobile operator lists to each, caches it in
 * userDetail and posts it through uiState as USER_PROFILE_DATA. The extension coroutines in this
 * package write the same mutableUiState, so whichever writes last sets what observers see. isAdmin
 * exposes mutableIsAdmin read-only, as uiState does for mutableUiState.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.common.SignInStep
import app.model.City
import app.model.MobileOperator
import app.model.UserDetailsContainer
import app.data.repository.GlobalSettingsRepository
import app.data.repository.UserDetailsRepository
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

class UserDetailViewModel(
    internal val userDetailsRepository: UserDetailsRepository,
    @JvmField val firebaseAuth: FirebaseAuth,
    @JvmField val analyticsManager: AnalyticsTracker,
    internal val globalSettingsRepository: GlobalSettingsRepository
): ViewModel() {
    @JvmField var userDetail: UserDetailsContainer? = null
    @JvmField val mutableUiState = MutableLiveData<HeaderData>()
    val uiState: LiveData<HeaderData> = mutableUiState
    @JvmField val mutableIsAdmin = MutableLiveData<Boolean>()
    val isAdmin: LiveData<Boolean> = mutableIsAdmin
    @JvmField var isPending = false
    @JvmField var counter = 0
    @JvmField var pendingInput = ""

    fun bindUserDetailChangesListener() {
        // Without a signed-in user nothing is launched; the collection runs in viewModelScope, so
        // it stops when the ViewModel is cleared.
        if (firebaseAuth.currentUser != null) {
            viewModelScope.launch {
                // Attach a listener for the signed-in user's task result
                FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.addOnSuccessListener(AdminRoleListener(this@UserDetailViewModel))

                userDetailsRepository.listenForUserDetailChanges().collect {
                    // Null updates are ignored and leave the current state untouched
                    if (it != null) {
                        val collectedUserDetailsContainer = UserDetailsContainer(it)
                        // Each update waits for both lookups in turn before posting, and a failed
                        // lookup gives an empty list rather than dropping the update.
                        collectedUserDetailsContainer.cityList = fetchCities()
                        collectedUserDetailsContainer.mobileOperatorList = fetchPhoneOperators()
                        userDetail = collectedUserDetailsContainer
                        mutableUiState.value = HeaderData(userDetail = collectedUserDetailsContainer, signInStep = SignInStep.USER_PROFILE_DATA)
                    }
                }
            }
        }
    }

    /**
     * Any Exception from the repository or the sort yields an empty list.
     */
    suspend fun fetchCities() = try {
        userDetailsRepository.getCities().sortedWith(
            CityNameComparator<City>()
        )
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * The sorted result is copied into a new mutable list; any Exception yields an empty list.
     */
    suspend fun fetchPhoneOperators(): List<MobileOperator> {
        return try {
            mutableListOf<MobileOperator>().apply {
                addAll(
                    userDetailsRepository.getPhoneOperators().sortedWith(
                        OperatorNameComparator<MobileOperator>()
                    )
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
