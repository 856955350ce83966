/*
 * Reports the result of a void task to the owning FbMailAuthentication's callback. Success calls
 * onEmailSent. Failure prints the task's exception and passes it to onEmailError. The callback is
 * read from the owner only when the task completes, so a null callback drops the result without a
 * report.
 */
package app.auth;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EmailSendListener implements OnCompleteListener<Void> {
    /**
     * This is the shared object whose callback field receives the outcome. Other listeners hold
     * the same kind of reference.
     */
    public final FbMailAuthentication owner;

    public EmailSendListener(FbMailAuthentication owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        FbMailAuthentication authentication = this.owner;
        Intrinsics.checkNotNullParameter(authentication, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        Log.d("FBMailAuthentication", "onComplete: ");
        if (task.isSuccessful()) {
            Log.d("FBMailAuthentication", "Email sent.");
            FbMailAuthentication.AuthCallback callback = authentication.callback;
            if (callback != null) {
                callback.onEmailSent();
            }
        } else {
            // requireNonNull throws NullPointerException if getException() returns null, before anything is
            // printed or reported.
            Throwable error = task.getException();
            Objects.requireNonNull(error);
            error.printStackTrace();
            FbMailAuthentication.AuthCallback callback = authentication.callback;
            if (callback != null) {
                // getException is called a second time here, and checkNotNull throws if this call
                // returns null.
                Exception exception = task.getException();
                Intrinsics.checkNotNull(exception);
                callback.onEmailError(exception);
            }
        }
    }
}
