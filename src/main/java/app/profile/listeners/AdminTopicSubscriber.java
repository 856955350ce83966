package app.profile.listeners;

import com.google.firebase.messaging.FirebaseMessaging;

import app.common.NotificationTopic;
import app.common.UserRole;

import tasks.SuccessListener;

import token.TokenResult;

import topics.TopicAction;
import topics.TopicUnsubscribeAction;

public final class AdminTopicSubscriber implements SuccessListener {
    /**
     * Stateless, so one shared instance handles every token result.
     */
    public static final AdminTopicSubscriber instance = new AdminTopicSubscriber();

    public final void onSuccess(Object obj) {
        TokenResult result = (TokenResult) obj;
        Object isAdmin = result.claims.get(UserRole.ADMIN.getType());
        // Admins receive new winner notifications, everyone else is unsubscribed
        if (isAdmin != null) {
            // A missing admin claim leaves subscriptions unchanged; a present one must be a
            // Boolean or the cast throws ClassCastException.
            if ((Boolean) isAdmin) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                String topic = NotificationTopic.NEW_WINNER.getTopic();
                messaging.i.r(new TopicAction(topic, 3));
            } else {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                String topic = NotificationTopic.NEW_WINNER.getTopic();
                messaging.i.r(new TopicUnsubscribeAction(topic));
            }
        }
    }
}
