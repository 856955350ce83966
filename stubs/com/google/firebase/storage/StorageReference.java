package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for a Cloud Storage reference (StorageReference): a bucket and a path, ordered and
 * compared by their gs:// url. getBytes reads the object from the folder that the system property
 * "patos.storage.dir" names (the path below it), for an image loader.
 */
public class StorageReference implements Comparable<StorageReference> {
    private final FirebaseStorage storage;
    private final String bucket;
    private final String path;

    StorageReference(FirebaseStorage storage, String bucket, String path) {
        this.storage = storage;
        this.bucket = bucket;
        this.path = path;
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    public String getBucket() {
        return bucket;
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            File file = new File(System.getProperty("patos.storage.dir", "."), path);
            if (!file.isFile() || file.length() > maxDownloadSizeBytes) {
                // Both cases fail the Task with an IOException here, where Firebase Storage fails
                // it with a StorageException.
                throw new IOException("Object not found or too large: " + this);
            }
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public int compareTo(StorageReference other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
