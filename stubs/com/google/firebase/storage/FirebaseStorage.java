package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Cloud Storage for Firebase (FirebaseStorage): references into a bucket whose
 * objects are the files of a local folder. The system property "patos.storage.bucket" names the
 * default bucket (none: any bucket is taken) and "patos.storage.dir" the folder of its objects.
 */
public class FirebaseStorage {
    private final String bucket = System.getProperty("patos.storage.bucket", "");

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return FirebaseApp.getInstance().getStandIn(FirebaseStorage.class, FirebaseStorage::new);
    }

    /** The root of the default bucket. */
    public StorageReference getReference() {
        return new StorageReference(this, bucket, "");
    }

    /** A reference from a gs://bucket/path url; the bucket must be the default one when one is set. */
    public StorageReference getReferenceFromUrl(String url) {
        if (url == null || !url.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        String location = url.substring(5);
        int slash = location.indexOf('/');
        String urlBucket = slash < 0 ? location : location.substring(0, slash);
        if (!bucket.isEmpty() && !bucket.equalsIgnoreCase(urlBucket)) {
            throw new IllegalArgumentException("The supplied bucketname does not match the storage bucket of the current instance.");
        }
        return new StorageReference(this, urlBucket, slash < 0 ? "" : location.substring(slash + 1));
    }
}
