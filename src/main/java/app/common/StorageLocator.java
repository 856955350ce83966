package app.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import yf.c_2;
import yf.h_2;

import zf.d_2;

public final class StorageLocator {
    private c_2 firebaseStorage;

    public final h_2 getDrawableUrl(String url) {
        c_2 storage = this.firebaseStorage;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = "gs://sample-bucket.example/";
        // A null path becomes "", which gives the bare prefix; the prefix is never empty, so the
        // empty check below cannot fail.
        if (url == null) {
            url = "";
        }
        formatArgs[1] = url;
        String formattedUrl = String.format("%s%s", Arrays.copyOf(formatArgs, 2));

        String location = formattedUrl;
        boolean isEmpty = TextUtils.isEmpty(location);
        boolean bucketMatches = true;
            za.p_2.b(!isEmpty, "location must not be null or empty");
            String lowerLocation = location.toLowerCase();
            // The scheme check ignores case through a lowercased copy, but the original string is
            // what gets parsed.
            if (lowerLocation.startsWith("gs://") || lowerLocation.startsWith("https://") || lowerLocation.startsWith("http://")) {
                try {
                    Uri uri = d_2.b(location);
                    if (uri == null) {
                        throw new IllegalArgumentException("The storage Uri could not be parsed.");
                    }

                    String bucket = storage.c;
                    if (!TextUtils.isEmpty(bucket)) {
                        String authority = uri.getAuthority();
                        if (!authority.equalsIgnoreCase(bucket)) {
                            bucketMatches = false;
                        } else {
                            bucketMatches = true;
                        }
                    }

                    za.p_2.b(bucketMatches, "The supplied bucketname does not match the storage bucket of the current instance.");
                    return new h_2(uri, storage);
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is logged and then surfaces as the same
                    // IllegalArgumentException as every other parse failure.
                    Log.e("FirebaseStorage", "Unable to parse location:" + location, e);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            } else {
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }

        }


    public StorageLocator(c_2 firebaseStorage) {
        this.firebaseStorage = firebaseStorage;
    }

    public final c_2 getFirebaseStorage() {
        return firebaseStorage;
    }

    public final void setFirebaseStorage(c_2 firebaseStorage) {
        this.firebaseStorage = firebaseStorage;
    }
}
