/*
 * Converts a gRPC status into a Firestore exception, keeping the status's cause.
 */
package status;

import com.google.firebase.firestore.FirebaseFirestoreException;

import io.grpc.Status;

/** Turns a gRPC status into the Firestore exception with the same code. */
public final class StatusUtils {
    public static FirebaseFirestoreException exceptionFromStatus(Status status) {
        // Indexes the Firestore code enum by the gRPC numeric code, so both enums must list their
        // codes in the same order.
        FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.values()[status.getCode().value()];
        // Without a description, the code's name becomes the message.
        return new FirebaseFirestoreException(status.getDescription() == null ? code.name() : status.getDescription(), code, status.getCause());
    }
}
