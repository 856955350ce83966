/*
 * Names the two notification topics; each holds a string equal to its constant name.
 */
package app.common;

public enum NotificationTopic {
    NEW_CAMPAIGN("NEW_CAMPAIGN"),
    NEW_WINNER("NEW_WINNER");

    private final String topic;

    NotificationTopic(String topic) {
        this.topic = topic;
    }

    public final String getTopic() {
        return topic;
    }
}
