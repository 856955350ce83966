/*
 * Each method casts the stored target to a type fixed by that method and, for apply and onChanged,
 * by kind. apply either marks a preview as streaming or notifies a completion handler. onChanged
 * either routes away from the splash screen or shows the update-required dialog on the home
 * screen. attachCompleter stores a release completer on a capture session, and handle stores a
 * deferred Firebase component in its holder. The caller must pair target with the kind and
 * interface that match it, or the cast throws ClassCastException.
 */
package app.callbacks2;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.SplashScreenActivity;
import com.ixnolor.patos.ui.activity.admin.FirestoreTestActivity;
import com.ixnolor.patos.ui.activity.home.HomeActivity;
import com.ixnolor.patos.ui.activity.onboarding.OnBoardingActivity;
import com.google.firebase.components.DeferredComponent;
import com.google.firebase.components.DeferredComponentHolder;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import app.common.NotificationTopic;
import app.dialogs.DialogSettings;
import app.dialogs.InfoDetailDialog;
import app.home.handlers.PlayStoreLocationHandler;
import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

// One callback class for several call sites; kind selects which body runs.
public final class TaggedCallback implements CallbackToFutureAdapter.Resolver, Function, Observer, Deferred.DeferredHandler {
    /**
     * Only 2 in apply and 4 in onChanged select a named branch; any other value falls to default.
     * attachCompleter and handle never read kind.
     */
    public final int kind;
    public final Object target;

    /**
     * Kind 2 casts target to PreviewStreamStateObserver, any other kind to
     * FutureCompletionHandler. Both return null.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                PreviewStreamStateObserver observer = (PreviewStreamStateObserver) this.target;
                // The input obj is ignored; every call sets STREAMING.
                observer.updatePreviewStreamState(PreviewView.StreamState.STREAMING);
                return null;
            default:
                FutureCompletionHandler handler = (FutureCompletionHandler) this.target;
                handler.onFutureCompleted();
                return null;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 4:
                SplashScreenActivity splashActivity = (SplashScreenActivity) this.target;
                // Only the pair's first element is read. It decides whether the Firestore test
                // screen opens.
                kotlin.Pair result = (kotlin.Pair) obj;
                // Unboxing throws NullPointerException if result.getFirst() is null.
                boolean openTestScreen = (Boolean) result.getFirst();
                Intent intent;
                // The test-screen path skips both the topic subscription and the onboarding check.
                if (openTestScreen) {
                    intent = new Intent(splashActivity, FirestoreTestActivity.class);
                } else {
                    // subscribe to the new campaign notification topic
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    String topic = NotificationTopic.NEW_CAMPAIGN.getTopic();
                    // The returned task is not awaited, so navigation continues whether or not the
                    // subscription succeeds.
                    messaging.subscribeToTopic(topic);
                    // When no ONBOARDING_FINISHED flag is stored in Hawk, the default of false
                    // sends the user to OnBoardingActivity; a stored true goes to HomeActivity.
                    Object onboardingFinished = com.orhanobut.hawk.Hawk.get("ONBOARDING_FINISHED", Boolean.FALSE);
                    intent = ((Boolean) onboardingFinished).booleanValue() ? new Intent(splashActivity, HomeActivity.class) : new Intent(splashActivity, OnBoardingActivity.class);
                }
                splashActivity.startActivity(intent);
                // Finishing after startActivity removes the splash screen from the back stack, so
                // Back from the next screen does not return to it.
                splashActivity.finish();
                return;
            default:
                // The observed value obj is not read here; any emission shows the update dialog.
                HomeActivity homeActivity = (HomeActivity) this.target;
                String title = homeActivity.getString(R.string.app_needs_an_update);
                String message = homeActivity.getString(R.string.your_app_need_an_update);
                String positiveButtonText = homeActivity.getString(R.string.update_app);
                DialogSettings dialogSettings = new DialogSettings(title, message, positiveButtonText, null, true, false, 40);
                InfoDetailDialog infoDetailDialog = (InfoDetailDialog) homeActivity.infoDialog.getValue();
                // helper and settings are assigned before show, so the dialog has both when it
                // appears.
                infoDetailDialog.helper = new PlayStoreLocationHandler(homeActivity);
                FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
                infoDetailDialog.settings = dialogSettings;
                infoDetailDialog.show(supportFragmentManager, "PermissionsDialog");
                return;
        }
    }

    /**
     * The argument order is (target, kind), the reverse of the field order.
     */
    public TaggedCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // kind is ignored here; target must be a CaptureSession.
        CaptureSession session = (CaptureSession) this.target;
        synchronized (session.mSessionLock) {
            // Runs under session.mSessionLock, so the null check and the completer store cannot
            // interleave with other code holding that lock. A second completer on the same session
            // fails the check.
            Preconditions.checkState(session.mReleaseCompleter == null, "Release completer expected to be null");
            session.mReleaseCompleter = completer;
            // The label only names the future; the completer is not completed here.
            return "Release[session=" + session + "]";
        }
    }

    @Override
    public final void handle(Provider provider) {
        DeferredComponentHolder holder = (DeferredComponentHolder) this.target;
        // provider.get() yields the component, which is then stored in the holder's
        // availableComponent.
        DeferredComponent instance = (DeferredComponent) provider.get();
        holder.availableComponent.set(instance);
    }
}
