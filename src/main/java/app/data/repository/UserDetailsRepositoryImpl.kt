/*
 * Reads and writes the signed-in Firebase user's profile in Firestore, and also serves the city
 * and mobile-operator lookup lists and a short feed of that user's notifications. One-shot methods
 * suspend on Firestore tasks with await, log any exception and fall back to null, false or an
 * empty list. The two listener methods return flows that emit again on every snapshot. The profile
 * document is keyed by the auth uid in userDetails, and the current user is read at call time, so
 * user-bound methods yield nothing until someone is signed in.
 */
package app.data.repository

import android.util.Log
import app.common.getDataFlow
import app.data.repository.UserDetailsRepository
import app.model.City
import app.model.MobileOperator
import app.model.Notification2
import app.model.UserDetails
import app.model.UserEditableData
import app.model.UserNotificationsEdit
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import java.util.Calendar

class UserDetailsRepositoryImpl(
    var database: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
) : UserDetailsRepository {
    override suspend fun getUserDetails(): UserDetails? {
        val user = firebaseAuth.currentUser
        if (user != null) {
            try {
                var doc = database.collection("userDetails").document(user.uid).get().await()
                if (doc != null) {
                    // toObject gives null for a missing document, so a signed-in user with no
                    // profile yet gets null here; the id is copied from the document key because
                    // it is set after mapping rather than read from the fields.
                    doc.toObject(UserDetails::class.java)?.let {
                        it.id = doc.id
                        return it
                    }
                }
            } catch (e: Exception) {
                Log.e("UserUpdate", e.message.toString())
            }
        }
        return null
    }

    /**
     * Succeeds with true and reports failure as null; no path returns false.
     */
    override suspend fun initializeUser(user: UserDetails): Boolean? {
        try {
            var userDetails = user
            var data = hashMapOf(
                "lastLogin" to Calendar.getInstance().time,
            )
            // With merge, only lastLogin is written and the other stored fields are kept; a
            // missing document is created holding just that field.
            database.collection("userDetails").document(user.id).set(data,SetOptions.merge()).await()
            try {
                var doc = database.collection("userDetails").document(user.id).get().await()
                if (doc != null) {
                    // Falls back to the passed user when the stored document can't be parsed
                    doc.toObject(UserDetails::class.java)?.let {
                        userDetails = it
                    }
                    userDetails.id = doc.id
                }
                return true
            } catch (e: Exception) {
                // This inner catch covers only the read-back, so a write that succeeded followed
                // by a failed read still ends in null.
                Log.e("",e.message.toString())
            }
        } catch (e: Exception) {
            Log.e("",e.message.toString())
        }
        return null
    }

    override suspend fun listenForUserDetailChanges(): Flow<UserDetails?> {
        val user = firebaseAuth.currentUser
        if (user != null) {
            // The mapping lambda turns a missing document or a failed conversion into a null
            // emission instead of an exception.
            return database.collection("userDetails").document(user.uid).getDataFlow { doc ->
                try {
                    if (doc?.exists() == true) {
                        doc.toObject(UserDetails::class.java)?.also { it.id = doc.id }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
        // With no signed-in user the flow emits nothing and ends only when the collector cancels.
        return callbackFlow { awaitClose() }
    }

    override suspend fun updateUserEditableData(userEditableData: UserEditableData): Boolean {
        try {
            val collection = database.collection("userDetails")
            // The target document comes from userEditableData.id, not from the auth uid, and merge
            // leaves fields outside this object untouched.
            collection.document(userEditableData.id).set(userEditableData,SetOptions.merge()).await()
            return true
        } catch (e: Exception) {
            Log.e("UserUpdate", e.message.toString())
        }
        return false
    }

    override suspend fun updateUserNotificationSeenStatus(userNotificationsEdit: UserNotificationsEdit): Boolean {
        try {
            val collection = database.collection("notifications")
            // Merges into the notification's own document, so only the fields carried by
            // userNotificationsEdit change.
            collection.document(userNotificationsEdit.notificationId).set(userNotificationsEdit,SetOptions.merge()).await()
            return true
        } catch (e: Exception) {
            Log.e("NotificationUpdate", e.message.toString())
        }
        return false
    }

    override suspend fun getCities(): List<City> {
        try {
            var snapshot = database.collection("cities").get().await()
            if (snapshot != null) {
                var list = mutableListOf<City>()
                for (doc in snapshot.documents) {
                    // Documents that fail to map are skipped silently, so the list can be shorter
                    // than the snapshot.
                    doc.toObject(City::class.java)?.let {
                        it.uuid = doc.id
                        list.add(it)
                    }
                }
               return list.toList()
            }
        } catch (e: Exception) {
            Log.e("UserUpdate", e.message.toString())
        }
        return emptyList()
    }

    override suspend fun getCity(cityId: String): City? {
        try {
            var doc = database.collection("cities").document(cityId).get().await()
            if (doc != null) {
                // Unlike getCities, uuid is not filled from the document key here.
                return doc.toObject(City::class.java)
            }
        } catch (e: Exception) {
            Log.e("getCity", e.message.toString())
        }
        return null
    }

    override suspend fun getPhoneOperators(): List<MobileOperator> {
     try {
        var snapshot = database.collection("mobileOperators").get().await()
        if (snapshot != null) {
            var list = mutableListOf<MobileOperator>()
            for (doc in snapshot.documents) {
                doc.toObject(MobileOperator::class.java)?.let {
                    it.uuid = doc.id
                    list.add(it)
                }
            }
            return list.toList()
        }
    } catch (e: Exception) {
        Log.e("getPhoneOperators", e.message.toString())
    }
    return emptyList()
    }

    override suspend fun listenForUserNotificationsChanges(): Flow<List<Notification2>> = callbackFlow {
        val user = firebaseAuth.currentUser
        if (user != null) {
            // The query is capped at ten documents for this uid, and each snapshot re-sends the
            // whole current list rather than changes; for example, one new notification among
            // three gives a four-item emission.
            val listener = database.collection("notifications")
                .whereEqualTo("userId", user.uid)
                .limit(10)
                .addSnapshotListener { snapshot, _ ->
                    if (snapshot != null) {
                        try {
                            val notifications = mutableListOf<Notification2>()
                            snapshot.documents.forEach {
                                it.toObject(Notification2::class.java)?.let { n->
                                    n.id = it.id
                                    notifications.add(n)
                                }
                            }
                            // trySend is used because the snapshot callback cannot suspend; its
                            // result is ignored.
                            trySend(notifications.toList())
                        } catch (e: Exception) {
                            trySend(emptyList())
                        }
                    }else{
                        // A listener error arrives as a null snapshot and shows up as an empty
                        // list, while the flow stays open.
                        trySend(emptyList())
                    }
                }
            // Keeps the flow alive and detaches the Firestore listener once the collector cancels.
            awaitClose { listener.remove() }
        }
        // With no user nothing is sent, and the flow stays open until the collector cancels.
        if (user == null) awaitClose()
    }
}
