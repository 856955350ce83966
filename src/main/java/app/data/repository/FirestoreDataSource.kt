package app.data.repository

/** Firestore as a data source; registered in the DI, nothing reads through it yet. */
interface FirestoreDataSource
