package app.profile.listeners;

import android.app.Activity;

import actions.ConfirmationListener;
import callbacks.UnsubscribeTopicContinuation;
import app.common.NotificationTopic;
import core.SessionManager;
import app.dialogs.InfoDetailDialog;

import com.ixnolor.patos.ui.activity.userProfile.fragments.UserProfileDetailsFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ProfileLogoutHandler extends ConfirmationListener {
    public final UserProfileDetailsFragment fragment;
    public final InfoDetailDialog fragmentInfo;

    public ProfileLogoutHandler(UserProfileDetailsFragment fragment, InfoDetailDialog fragmentInfo) {
        this.fragment = fragment;
        this.fragmentInfo = fragmentInfo;
    }

    /**
     * Dismisses the dialog held by the fragment's helper, not fragmentInfo.
     */
    @Override
    public void onDismiss() {
        ((InfoDetailDialog) this.fragment.helper.getValue()).dismiss();
    }

    @Override
    public void onConfirm() {
        FirebaseMessaging messagingInstance = FirebaseMessaging.getInstance();
        String topic = NotificationTopic.NEW_WINNER.getTopic();
        // The unsubscribe is chained on the subscriber task and runs asynchronously. Sign-out,
        // session clearing and finish do not wait for it.
        messagingInstance.topicsSubscriberTask.onSuccessTask(new UnsubscribeTopicContinuation(topic));
        ((FirebaseAuth) this.fragment.firebaseAuth.getValue()).signOut();
        SessionManager.Companion.getInstance().clear();
        // If the dialog is detached there is no activity to finish, but sign-out and session
        // clearing have already happened.
        Activity activity = this.fragmentInfo.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
