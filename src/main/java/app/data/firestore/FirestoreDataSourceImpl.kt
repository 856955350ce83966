/*
 * Keeps the FirebaseFirestore it is given and declares no methods of its own.
 */
package app.data.firestore

import app.data.repository.FirestoreDataSource
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreDataSourceImpl(val database: FirebaseFirestore) : FirestoreDataSource
