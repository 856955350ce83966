/*
 * Handles the buttons of the logout confirmation dialog. The negative button only dismisses. The
 * positive button unsubscribes from the new-winner messaging topic, signs out of Firebase Auth,
 * clears the stored session and finishes the dialog's activity, in that order.
 */
package app.profile.listeners;

import android.app.Activity;

import app.common.NotificationTopic;
import core.SessionManager;
import app.dialogs.InfoDetailDialog;

import com.ixnolor.patos.ui.activity.userProfile.fragments.UserProfileDetailsFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import app.dialogs.DialogButtonListener;

public final class ProfileLogoutHandler extends DialogButtonListener {
    public final UserProfileDetailsFragment fragment;
    public final InfoDetailDialog dialog;

    public ProfileLogoutHandler(UserProfileDetailsFragment fragment, InfoDetailDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog held by the fragment's infoDialog, not the dialog field.
     */
    @Override
    public void onNegativeClick() {
        ((InfoDetailDialog) this.fragment.infoDialog.getValue()).dismiss();
    }

    @Override
    public void onPositiveClick() {
        FirebaseMessaging messagingInstance = FirebaseMessaging.getInstance();
        String topic = NotificationTopic.NEW_WINNER.getTopic();
        // The unsubscribe runs asynchronously. Sign-out,
        // session clearing and finish do not wait for it.
        messagingInstance.unsubscribeFromTopic(topic);
        ((FirebaseAuth) this.fragment.firebaseAuth.getValue()).signOut();
        // The session is cleared after sign-out, so both happen before the activity closes.
        SessionManager.Companion.getInstance().clear();
        Activity activity = this.dialog.getActivity();
        // When the dialog has no activity, sign-out and clearing still happen, but no screen is
        // closed.
        if (activity != null) {
            activity.finish();
        }
    }
}
