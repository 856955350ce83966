package app.auth;

import android.util.Log;

import cc.i_2;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class EmailSendListener implements cc.d_2 {
    public final FbMailAuthentication owner;

    public EmailSendListener(FbMailAuthentication owner) {
        this.owner = owner;
    }

    @Override
    public final void a(i_2 task) {
        FbMailAuthentication authentication = this.owner;
        Intrinsics.checkNotNullParameter(authentication, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        Log.d("FBMailAuthentication", "onComplete: ");
        if (task.q()) {
            Log.d("FBMailAuthentication", "Email sent.");
            FbMailAuthentication.AuthCallback callback = authentication.callback;
            if (callback != null) {
                callback.onEmailSent();
            }
        } else {
            // requireNonNull throws NullPointerException if l() returns null, before anything is
            // printed or reported.
            Throwable error = task.l();
            Objects.requireNonNull(error);
            error.printStackTrace();
            FbMailAuthentication.AuthCallback callback2 = authentication.callback;
            if (callback2 != null) {
                Exception exception = task.l();
                Intrinsics.checkNotNull(exception);
                callback2.onEmailError(exception);
            }
        }
    }
}
