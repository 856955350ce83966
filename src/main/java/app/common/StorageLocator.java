package app.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;


import java.util.Arrays;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.google.android.gms.common.internal.Preconditions;

public final class StorageLocator {
    private FirebaseStorage firebaseStorage;

    public final StorageReference getDrawableUrl(String path) {
        FirebaseStorage storage = this.firebaseStorage;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = "gs://sample-bucket.example/";
        // A null path becomes empty, so the URL is just the prefix instead of containing "null".
        if (path == null) {
            path = "";
        }
        formatArgs[1] = path;
        // For a path images/a.png, the result is the prefix followed directly by images/a.png,
        // since the prefix already ends with a slash.
        String formattedUrl = String.format("%s%s", Arrays.copyOf(formatArgs, 2));

        String location = formattedUrl;
        boolean isEmpty = TextUtils.isEmpty(location);
        boolean bucketMatches = true;
            Preconditions.checkArgument(!isEmpty, "location must not be null or empty");
            String lowerLocation = location.toLowerCase();
            // The scheme is checked on a lowercased copy, so the test ignores case.
            if (lowerLocation.startsWith("gs://") || lowerLocation.startsWith("https://") || lowerLocation.startsWith("http://")) {
                try {
                    Uri uri = Uri.parse(location);
                    if (uri == null) {
                        throw new IllegalArgumentException("The storage Uri could not be parsed.");
                    }

                    String bucket = storage.getReference().getBucket();
                    if (!TextUtils.isEmpty(bucket)) {
                        String authority = uri.getAuthority();
                        if (!authority.equalsIgnoreCase(bucket)) {
                            bucketMatches = false;
                        } else {
                            bucketMatches = true;
                        }
                    }

                    Preconditions.checkArgument(bucketMatches, "The supplied bucketname does not match the storage bucket of the current instance.");
                    // Receives the original string, not the lowercased copy, so the case of the
                    // path is kept.
                    return storage.getReferenceFromUrl(location);
                } catch (IllegalStateException e) {
                    Log.e("FirebaseStorage", "Unable to parse location:" + location, e);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            } else {
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }

        }


    /**
     * getDrawableUrl reads the field on each call, so a later setFirebaseStorage changes which
     * instance resolves references.
     */
    public StorageLocator(FirebaseStorage firebaseStorage) {
        this.firebaseStorage = firebaseStorage;
    }

    public final FirebaseStorage getFirebaseStorage() {
        return firebaseStorage;
    }

    public final void setFirebaseStorage(FirebaseStorage firebaseStorage) {
        this.firebaseStorage = firebaseStorage;
    }
}
