/*
 * Robolectric tests of TaskCallbackAdapter, whose integer constructor argument selects what it
 * does with its target. The kinds covered are token registration, a one-way binder call, an auth
 * request relay, a token refresh, a counter and a clearable pending task.
 */
package compose.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.ServiceClient;
import com.google.android.gms.common.internal.ServiceProxy;
import com.google.android.gms.common.internal.ServiceRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskSourceHolder;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.ApiRequest;
import com.google.firebase.auth.internal.AuthApiClient;
import com.google.firebase.auth.internal.RefreshTokenResponse;
import com.google.firebase.auth.internal.SecureToken;
import com.google.firebase.auth.internal.TokenRefreshOperation;
import com.google.firebase.messaging.GmsRpc;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;


@RunWith(RobolectricTestRunner.class)
public class TaskCallbackAdapterTest {

    /**
     * Stops the global Koin context after each test, so nothing started for one test's application
     * is left for the next.
     */
    @After
    public void stopTheAppsKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static Object register(Bundle response) {
        // Kind 3 wraps GmsRpc and unwraps an already finished task that holds the registration
        // response.
        return new TaskCallbackAdapter(new GmsRpc(), 3).then(Tasks.forResult(response));
    }

    @Test
    public void registerResponseGivesTheTokenOrItsError() {
        Bundle response = new Bundle();
        // A registration_id entry comes back as the token itself.
        response.putString("registration_id", "token-1");
        assertEquals("token-1", register(response));
        Bundle reset = new Bundle();
        // An error entry of RST surfaces as an IOException with the message INSTANCE_ID_RESET,
        // thrown out of then.
        reset.putString("error", "RST");
        try {
            register(reset);
            // fail() throws an AssertionError, which the catch below also takes; the instanceof
            // check then rejects it.
            fail();
        } catch (Throwable expected) {
            assertTrue(expected instanceof IOException);
            assertEquals("INSTANCE_ID_RESET", expected.getMessage());
        }
    }

    @Test
    public void binderCallSendsTheRequestOneWayAndCompletes() {
        StringBuilder received = new StringBuilder();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the parcel starts with the service descriptor, so the call must
                // write its interface token first.
                data.enforceInterface("service");
                // Records the transaction code, the flags and the first two ints of the payload.
                received.append(code).append(' ').append(flags).append(' ').append(data.readInt()).append(' ').append(data.readInt());
                return true;
            }
        };
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new TaskCallbackAdapter(new ServiceRequest(42), 2).accept(new ServiceClient(new ServiceProxy(remote, "service")), source);
        // Code 1, flags 1 (IBinder.FLAG_ONEWAY), then the ints 1 and 42, where 42 is the
        // ServiceRequest's value.
        assertEquals("1 1 1 42", received.toString());
        // The source is completed successfully once the one-way call has been sent.
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void authCallRelaysToItsTaskAndSendsThePayload() {
        ApiRequest request = new ApiRequest();
        request.payload = "payload";
        request.callback = "callback";
        AuthApiClient client = new AuthApiClient();
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Kind 0 hands the source to the request's relay and sends the payload and callback
        // through the client.
        new TaskCallbackAdapter(request, 0).accept(client, source);
        assertSame(source, request.relay.result);
        assertEquals("payload", client.request);
        assertEquals("callback", client.callback);
    }

    @Test
    public void tokenRefreshCompletesTheOperationOrFailsIt() throws Exception {
        // Builds the claims segment of a token as URL-safe Base64, without padding or line breaks,
        // holding iat 1000 and exp 4600.
        String claims = Base64.encodeToString("{\"iat\":1000,\"exp\":4600}".getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        RefreshTokenResponse response = new RefreshTokenResponse();
        response.accessToken = "header." + claims + ".signature";
        response.refreshToken = "refresh-1";
        TokenRefreshOperation operation = new TokenRefreshOperation(new TaskCompletionSource<>(), "operation");
        new TaskCallbackAdapter(operation, 4).onSuccess(response);
        SecureToken token = (SecureToken) operation.result.getTask().getResult();
        // expiresIn is exp minus iat, 4600 - 1000 = 3600, and the token type is Bearer; both
        // tokens come through unchanged.
        assertEquals("refresh-1 " + response.accessToken + " 3600 Bearer", token.refreshToken + " " + token.accessToken + " " + token.expiresIn + " " + token.tokenType);

        TokenRefreshOperation failing = new TokenRefreshOperation(new TaskCompletionSource<>(), "operation");
        new TaskCallbackAdapter(failing, 4).onFailure("TOKEN_EXPIRED");
        // The failure's message becomes the status message of the ApiException that fails the
        // operation's task.
        assertEquals("TOKEN_EXPIRED", ((ApiException) failing.result.getTask().getException()).getStatusMessage());
    }

    @Test
    public void counterCountsEachCallAndClearCompletesThePendingTask() {
        // Kind 8 targets an AtomicLong, which each increment raises by one.
        TaskCallbackAdapter counter = new TaskCallbackAdapter(8);
        counter.increment();
        counter.increment();
        assertEquals(2L, ((AtomicLong) counter.target).get());
        TaskCallbackAdapter pending = new TaskCallbackAdapter(6);
        // Kind 6 targets a holder of a task source, and clearResult completes its task
        // successfully with a null result.
        pending.clearResult();
        assertTrue(((TaskSourceHolder) pending.target).taskSource.getTask().isSuccessful());
        assertNull(((TaskSourceHolder) pending.target).taskSource.getTask().getResult());
    }
}
