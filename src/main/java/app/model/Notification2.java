/*
 * Notification model that can be built from a push data map by
 * Companion.getNotificationFromFirebaseHashMap. That method reads each field under the key
 * constants TYPE through CHANNEL and fills missing text with empty strings, except the title,
 * which falls back to the app name. It then maps the channel string to a
 * NotificationHelper.ChannelType, defaulting to CHANNEL_GENERAL. getActivityClassFromName turns
 * the stored activity name into a screen class, and Companion.nextId hands out increasing ints
 * from one process-wide counter.
 */
package app.model;

import android.content.Context;

import app.auth.NotificationHelper;
import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.activity.SplashScreenActivity;
import com.ixnolor.patos.ui.activity.home.HomeActivity;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Notification2 {

    /**
     * nodeName and userIdRefName are storage keys, while the constants from TYPE to CHANNEL are
     * the keys read from the incoming data map.
     */
    public static final String nodeName = "notifications";
    public static final String userIdRefName = "userId";
    public static final String TYPE = "notificationType";
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String GIFT_ID = "giftId";
    public static final String CAMPAIGN_ID = "campaignId";
    public static final String WINNER_ID = "winnerId";
    public static final String ACTIVITY_NAME = "activity_name";
    public static final String CHANNEL = "channel";
    public static final Companion Companion = new Companion(null);
    private String body;

    /**
     * Set from the ACTIVITY_NAME entry. Only the exact text HomeActivity selects HomeActivity in
     * getActivityClassFromName.
     */
    private String activityClassName;

    private String campaignId;

    /**
     * gift is an optional loaded object, while giftId is the non-null id string copied from the
     * GIFT_ID entry.
     */
    private CampaignGift gift;
    private String giftId;

    /**
     * Not written to JSON, so after Jackson deserialization it keeps the CHANNEL_GENERAL value set
     * by the constructor.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    private NotificationHelper.ChannelType channelId;
    private String data;
    private Date date;
    private String description;
    private String id;
    private String image;
    /**
     * Public and starts false; the data-map parser never sets it.
     */
    public boolean seen;
    private String title;
    private String topic;
    private String type;
    /**
     * gift, userDetails and image are the only reference fields whose setters accept null. The
     * constructor sets image to empty but leaves the other two null.
     */
    private UserDetails userDetails;
    private String userId;
    private String winnerId;

    /**
     * The comparison is exact and case-sensitive: HomeActivity returns HomeActivity.class, while
     * homeActivity, an empty name or any other text returns SplashScreenActivity.class.
     */
    public final Class<?> getActivityClassFromName() {
        return Intrinsics.areEqual(this.activityClassName, "HomeActivity") ? HomeActivity.class : SplashScreenActivity.class;
    }

    public final String getActivityClassName() {
        return this.activityClassName;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final NotificationHelper.ChannelType getChannelId() {
        return this.channelId;
    }

    public final String getData() {
        return this.data;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final CampaignGift getGift() {
        return this.gift;
    }

    public final String getGiftId() {
        return this.giftId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final String getType() {
        return this.type;
    }

    public final UserDetails getUserDetails() {
        return this.userDetails;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getWinnerId() {
        return this.winnerId;
    }

    public final void setActivityClassName(String activityClassName) {
        Intrinsics.checkNotNullParameter(activityClassName, "<set-?>");
        this.activityClassName = activityClassName;
    }

    public final void setBody(String body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    public final void setCampaignId(String campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "<set-?>");
        this.campaignId = campaignId;
    }

    public final void setChannelId(NotificationHelper.ChannelType channelType) {
        Intrinsics.checkNotNullParameter(channelType, "<set-?>");
        this.channelId = channelType;
    }

    public final void setData(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setGift(CampaignGift campaignGift) {
        this.gift = campaignGift;
    }

    public final void setGiftId(String giftId) {
        Intrinsics.checkNotNullParameter(giftId, "<set-?>");
        this.giftId = giftId;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTopic(String topic) {
        Intrinsics.checkNotNullParameter(topic, "<set-?>");
        this.topic = topic;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setWinnerId(String winnerId) {
        Intrinsics.checkNotNullParameter(winnerId, "<set-?>");
        this.winnerId = winnerId;
    }

    /**
     * date is set to the creation time, every string field starts empty and the channel starts as
     * CHANNEL_GENERAL, so a new instance has no null strings.
     */
    public Notification2() {
        Date time = java.util.Calendar.getInstance().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
        this.date = time;
        this.body = "";
        this.topic = "";
        this.type = "";
        this.data = "";
        this.campaignId = "";
        this.winnerId = "";
        this.giftId = "";
        this.activityClassName = "";
        this.id = "";
        this.title = "";
        this.userId = "";
        this.description = "";
        this.image = "";
        this.channelId = NotificationHelper.ChannelType.CHANNEL_GENERAL;
    }

    public static final class Companion {
        /**
         * Shared by every caller. It starts at 0, so the first nextId call returns 1.
         */
        private static final AtomicInteger lastId = new AtomicInteger(0);

        /**
         * The map and context must be non-null. Every field not read from the map keeps its
         * constructor value: id, userId, topic, data, description, image, date, seen, gift and
         * userDetails.
         */
        public final Notification2 getNotificationFromFirebaseHashMap(Map<String, String> dataNotification, Context context) {
            NotificationHelper.ChannelType channelType;
            Intrinsics.checkNotNullParameter(dataNotification, "dataNotification");
            Intrinsics.checkNotNullParameter(context, "context");
            Notification2 notification = new Notification2();
            String title = dataNotification.get(TITLE);
            // Only an absent title (null from the map) falls back to the app_name string resource;
            // any value that is present, even a blank one, is used as it is.
            if (title == null) {
                title = context.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.app_name)");
            }
            notification.setTitle(title);
            String body = dataNotification.get(BODY);
            // Absent body, type, gift, campaign, winner and activity entries all become empty
            // strings, which keeps the non-null setters from throwing.
            if (body == null) {
                body = "";
            }
            notification.setBody(body);
            String type = dataNotification.get(TYPE);
            if (type == null) {
                type = "";
            }
            notification.setType(type);
            String giftId = dataNotification.get(GIFT_ID);
            if (giftId == null) {
                giftId = "";
            }
            notification.setGiftId(giftId);
            String campaignId = dataNotification.get(CAMPAIGN_ID);
            if (campaignId == null) {
                campaignId = "";
            }
            notification.setCampaignId(campaignId);
            String winnerId = dataNotification.get(WINNER_ID);
            if (winnerId == null) {
                winnerId = "";
            }
            notification.setWinnerId(winnerId);
            String activityName = dataNotification.get(ACTIVITY_NAME);
            if (activityName == null) {
                activityName = "";
            }
            notification.setActivityClassName(activityName);
            String channel = dataNotification.get(CHANNEL);
            String channelId = channel != null ? channel : "";
            // Linear search over all ChannelType constants for the first one whose getChannelId
            // equals the map value. A value that matches no constant runs the loop to the end and
            // leaves channelType null.
            NotificationHelper.ChannelType[] channelTypes = NotificationHelper.ChannelType.values();
            int count = channelTypes.length;
            int index = 0;
            while (true) {
                if (index >= count) {
                    channelType = null;
                    break;
                }
                channelType = channelTypes[index];
                if (Intrinsics.areEqual(channelType.getChannelId(), channelId)) {
                    break;
                }
                index++;
            }
            // A null result (no match) falls back to CHANNEL_GENERAL, so the non-null setChannelId
            // never receives null.
            notification.setChannelId(channelType == null ? NotificationHelper.ChannelType.CHANNEL_GENERAL : channelType);
            return notification;
        }

        /**
         * incrementAndGet keeps ids unique across threads, so calls return 1, 2, 3 and so on. The
         * counter lives in a static field, so it restarts at 1 in each new process, and after
         * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
         */
        public final int nextId() {
            return lastId.incrementAndGet();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
