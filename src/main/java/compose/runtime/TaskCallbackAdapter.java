/*
 * Plays one of several callback roles, each using the single target object whose type depends on
 * kind. As a RemoteCall, accept either writes target into a parcel for a one-way binder call or
 * attaches a result relay to an ApiRequest and sends it. As an ApiCallback, it completes or fails
 * a pending token refresh. As a Task continuation, then turns a response Bundle into an id string
 * or an IOException. As a Counter, it adds one to an AtomicLong. Every method casts target to the
 * type it needs.
 */
package compose.runtime;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;

import androidx.core.os.HandlerCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ServiceClient;
import com.google.android.gms.common.internal.ServiceProxy;
import com.google.android.gms.common.internal.ServiceRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskSourceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import com.google.firebase.auth.internal.ApiCallback;
import com.google.firebase.auth.internal.ApiRequest;
import com.google.firebase.auth.internal.ApiResultRelay;
import com.google.firebase.auth.internal.AuthApiClient;
import com.google.firebase.auth.internal.AuthErrors;
import com.google.firebase.auth.internal.RefreshTokenResponse;
import com.google.firebase.auth.internal.SecureToken;
import com.google.firebase.auth.internal.TokenRefreshFlow;
import com.google.firebase.auth.internal.TokenRefreshOperation;

import com.google.firebase.messaging.GmsRpc;

public final class TaskCallbackAdapter implements RemoteCall<Object, Object>, ApiCallback, Continuation<Object, Object>, Counter {

    // Selects which callback role this instance plays and what it holds.
    public final int kind;

    /**
     * Its type must match the method called; for example, increment on an instance whose target is
     * not an AtomicLong throws ClassCastException.
     */
    public Object target;


   /**
    * kind 1 gets a value built from the main looper, 8 an AtomicLong, 6 a TaskSourceHolder, 5 leaves target
    * null, and any other kind gets an ArrayList.
    */
   public TaskCallbackAdapter(int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 8) {
                if (kind != 5) {
                    if (kind != 6) {
                        this.target = new ArrayList<>();
                        return;
                    }
                    this.target = new TaskSourceHolder();
                    return;
                }
            } else {
                this.target = new AtomicLong();
                return;
            }
            return;
        }

        // Messages posted through a Handler from createAsync are asynchronous, so they are not
        // held back by a synchronization barrier on the main looper.
        this.target = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    /**
     * Takes the target as given; kind then matters only to accept.
     */
    public TaskCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onFailure(String message) {
        // target must be a TokenRefreshOperation here. Its result fails with the message as a Status.
        Status status = AuthErrors.toStatus(message);
        ((TokenRefreshOperation) this.target).result.setException(new ApiException(status));
    }

    @Override
    public final void onSuccess(Object response) {
        RefreshTokenResponse tokenResponse = (RefreshTokenResponse) response;
        // The expiry is derived from the access token. The token type is always "Bearer".
        long expiresIn = SecureToken.lifetimeOf(tokenResponse.accessToken);
        SecureToken token = new SecureToken(tokenResponse.refreshToken, tokenResponse.accessToken, expiresIn, "Bearer");
        TokenRefreshOperation pending = ((TokenRefreshOperation) this.target);
        // The pending operation and its result both come from target, and this adapter is passed
        // along with them as the last argument.
        TokenRefreshFlow.onTokenRefreshed(pending.operation, token, null, false, pending.result, this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The cast to T is unchecked after erasure, so a checked exception leaves without a throws
        // clause. The method never returns, and callers write throw rethrow(...) so the compiler
        // treats the call site as a throw.
        throw (T) exception;
    }

    public final void clearResult() {
        TaskSourceHolder holder = ((TaskSourceHolder) this.target);
        // trySetResult returns false instead of throwing when the task is already complete, so
        // repeated calls leave the first result in place.
        holder.taskSource.trySetResult(null);
    }

    @Override
    public final Object then(Task<Object> task) {
        try {
            // Casting checks that target is a GmsRpc before the task is read.
            Objects.requireNonNull((GmsRpc) this.target);
            // A task that failed with an IOException rethrows it here, so it reaches the caller
            // unchanged through the catch below.
            BaseBundle bundle = (Bundle) task.getResult(IOException.class);

            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }

            // Registration ID found successfully.
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }

            // Unregister case:
            String unregisteredId = bundle.getString("unregistered");
            if (unregisteredId != null) {
                return unregisteredId;
            }

            String error = bundle.getString("error");
            // registration_id and unregistered are checked first, so a bundle holding an id and an
            // error returns the id. An error of RST maps to INSTANCE_ID_RESET, and any other
            // non-null error becomes the message unchanged.
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }

            if (error != null) {
                throw new IOException(error);
            }

            String valueOf = String.valueOf(bundle);
            int length = valueOf.length();
            // 21 is the length of "Unexpected response: ", so the builder's initial capacity fits
            // the whole message.
            Log.w("FirebaseInstanceId", new StringBuilder(length + 21).append("Unexpected response: ").append(valueOf).toString(),
                    new Throwable());
            // A bundle with none of the three keys is logged with a stack trace and then treated
            // like a missing bundle.
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // Checked IOExceptions leave then as they are, though it declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void increment() {
        ((AtomicLong) this.target).getAndAdd(1L);
    }

    @Override
    public final void accept(Object client, Object completion) {
        try {
            // kind 2 sends target over binder. Every other kind treats target as an ApiRequest.
            switch (this.kind) {
                case 2: {
                    ServiceRequest request = (ServiceRequest) this.target;
                    ServiceClient binderClient = (ServiceClient) client;
                    TaskCompletionSource<Object> taskSource = (TaskCompletionSource<Object>) completion;
                    ServiceProxy service = (ServiceProxy) binderClient.getService();
                    Parcel parcel = service.obtainAndWriteInterfaceToken();
                    parcel.writeTypedObject(request, 0);
                    try {
                        // One-way binder call.
                        service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        // The parcel is recycled even when transact throws.
                        parcel.recycle();
                    }
                    // Completed only after transact returns; a one-way call does not wait for the
                    // remote side, so this result means only that the request was dispatched.
                    taskSource.setResult(null);
                    return;
                }
                default: {
                    ApiRequest request = (ApiRequest) this.target;
                    AuthApiClient authClient = (AuthApiClient) client;
                    TaskCompletionSource<Object> taskSource = (TaskCompletionSource<Object>) completion;
                    // A null target stops here with NullPointerException, before any relay is
                    // attached or anything is sent.
                    Objects.requireNonNull(request);
                    // Set before send is called, so the request already holds taskSource when it is
                    // sent.
                    request.relay = new ApiResultRelay(request, taskSource);
                    authClient.getService().send(request.payload, request.callback);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Failures such as a RemoteException from transact leave accept unchanged, and
            // taskSource is not completed here.
            throw rethrow(thrown);
        }
    }
}
