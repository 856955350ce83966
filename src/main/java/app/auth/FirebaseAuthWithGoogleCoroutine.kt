/*
 * Signs in to Firebase with a Google-derived credential, suspending until the sign-in task
 * finishes, and then reports the outcome to the receiver's callback on the main thread. On success
 * the user ID comes from the current Firebase user, while the name and email come from the sign-in
 * result. Every failure is reported as OTHER_ERROR.
 */
package app.auth

import android.util.Log
import app.common.SignInStep
import app.model.UserDetails
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

suspend fun FbMailAuthentication.firebaseAuthWithGoogle(
    credential: AuthCredential
) {
    // Only FirebaseException is caught here, so any other exception propagates to the caller.
    try {
        val result = auth.signInWithCredential(credential).await()

        withContext(Dispatchers.Main) {
            val firebaseUser = auth.currentUser
            // When the callback is null this takes the else branch, where the safe call does
            // nothing.
            if (firebaseUser != null && callback != null) {
                val resultUser = result?.user
                callback?.onSuccess(
                    UserDetails(
                        id = firebaseUser.uid,
                        name = resultUser?.displayName ?: "",
                        email = resultUser?.email ?: ""
                    )
                )
            } else {
                callback?.onFailure(SignInStep.OTHER_ERROR)
            }
        }
    } catch (e: FirebaseException) {
        Log.w("FBMailAuthentication", "signInWithCredential:failure${e.message}")
        withContext(Dispatchers.Main) {
            callback?.onFailure(SignInStep.OTHER_ERROR)
        }
    }
}
