/*
 * Reads the admin claim from a fetched ID token and subscribes this device to the new-winner
 * messaging topic when the claim is true, or unsubscribes it when the claim is false. If the token
 * has no such claim, the current subscription is left unchanged.
 */
package app.profile.listeners;

import com.google.firebase.messaging.FirebaseMessaging;

import app.common.NotificationTopic;
import app.common.UserRole;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;

public final class AdminTopicSubscriber implements OnSuccessListener<GetTokenResult> {
    /**
     * The listener keeps no state, so this one shared instance can be registered for every token
     * request.
     */
    public static final AdminTopicSubscriber instance = new AdminTopicSubscriber();

    public final void onSuccess(GetTokenResult result) {
        Object isAdmin = result.getClaims().get(UserRole.ADMIN.getType());
        // Admins receive new winner notifications, everyone else is unsubscribed
        if (isAdmin != null) {
            if ((Boolean) isAdmin) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                String topic = NotificationTopic.NEW_WINNER.getTopic();
                messaging.subscribeToTopic(topic);
            } else {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                String topic = NotificationTopic.NEW_WINNER.getTopic();
                messaging.unsubscribeFromTopic(topic);
            }
        }
    }
}
