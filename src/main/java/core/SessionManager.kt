/*
 * One shared instance that deletes the stored session keys from Hawk.
 */
package core

import com.orhanobut.hawk.Hawk

/** The signed-in user's locally stored session: the keys the profile screens keep in the key-value store. */
class SessionManager {
    /** Forgets the session on sign-out, so the next user starts from sign-in and the edit form. */
    fun clear() {
        // Deleting this key undoes what UiStateObserver writes on a successful profile update.
        Hawk.delete("isRegistrationCompleted")
        Hawk.delete("TEMP_EMAIL_ID")
    }

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
