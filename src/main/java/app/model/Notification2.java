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

/**
 * Notification built from a push-message data map. The upper-case constants are the keys read from
 * that map. nodeName and userIdRefName name the stored node and its user field.
 */
public final class Notification2 {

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
     * Holds a bare class name as text. getActivityClassFromName turns it into a screen class.
     */
    private String activityClassName;

    private String campaignId;

    /**
     * gift and userDetails are set by no constructor and their setters have no null check, so both
     * may be null.
     */
    private CampaignGift gift;
    private String giftId;

    @com.fasterxml.jackson.annotation.JsonIgnore
    private NotificationHelper.ChannelType channelId;
    private String data;
    private Date date;
    private String description;
    private String id;
    private String image;
    /**
     * seen starts false and is never filled from the data map.
     */
    public boolean seen;
    private String title;
    private String topic;
    private String type;
    private UserDetails userDetails;
    private String userId;
    private String winnerId;

    /**
     * Only the exact, case-sensitive text "HomeActivity" selects HomeActivity. Any other value,
     * including an unset name, opens SplashScreenActivity.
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

    public final java.util.Date getDate() {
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

    public final void setData(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.data = str;
    }

    public final void setDate(java.util.Date date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setDescription(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.description = str;
    }

    public final void setGift(CampaignGift campaignGift) {
        this.gift = campaignGift;
    }

    public final void setGiftId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.giftId = str;
    }

    public final void setId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final void setTopic(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.topic = str;
    }

    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;
    }

    public final void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public final void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userId = str;
    }

    public final void setWinnerId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.winnerId = str;
    }

    /**
     * Every String field starts as an empty string, date is the construction time and channelId is
     * CHANNEL_GENERAL. A notification built from a sparse map therefore has all of these set.
     */
    public Notification2() {
        java.util.Date time = java.util.Calendar.getInstance().getTime();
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
         * Shared by every caller. It starts at 0, so the first getID returns 1.
         */
        private static final AtomicInteger atomicInteger = new AtomicInteger(0);

        /**
         * A missing key never fails. title falls back to the app name, while body, type, giftId,
         * campaignId, winnerId and the activity name fall back to empty strings. Only null
         * triggers a fallback, so a key sent with an empty value keeps that empty value. id,
         * userId, topic, data, description and image are not read and keep their constructor
         * defaults. date is the time of this call.
         */
        public final Notification2 getNotificationFromFirebaseHashMap(Map<String, String> dataNotification, Context context) {
            NotificationHelper.ChannelType channelType;
            Intrinsics.checkNotNullParameter(dataNotification, "dataNotification");
            Intrinsics.checkNotNullParameter(context, "context");
            Notification2 notification2 = new Notification2();
            String str = dataNotification.get(TITLE);
            if (str == null) {
                str = context.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.app_name)");
            }
            notification2.setTitle(str);
            String str2 = dataNotification.get(BODY);
            if (str2 == null) {
                str2 = "";
            }
            notification2.setBody(str2);
            String str3 = dataNotification.get(TYPE);
            if (str3 == null) {
                str3 = "";
            }
            notification2.setType(str3);
            String str4 = dataNotification.get(GIFT_ID);
            if (str4 == null) {
                str4 = "";
            }
            notification2.setGiftId(str4);
            String str5 = dataNotification.get(CAMPAIGN_ID);
            if (str5 == null) {
                str5 = "";
            }
            notification2.setCampaignId(str5);
            String str6 = dataNotification.get(WINNER_ID);
            if (str6 == null) {
                str6 = "";
            }
            notification2.setWinnerId(str6);
            String str7 = dataNotification.get(ACTIVITY_NAME);
            if (str7 == null) {
                str7 = "";
            }
            notification2.setActivityClassName(str7);
            String str8 = dataNotification.get(CHANNEL);
            String str9 = str8 != null ? str8 : "";
            // Linear search over ChannelType, comparing each constant's channelId with the
            // received text. The first match wins. A missing or unknown channel leaves channelType
            // null, which falls back to CHANNEL_GENERAL.
            NotificationHelper.ChannelType[] valuesCustom = NotificationHelper.ChannelType.values();
            int length = valuesCustom.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    channelType = null;
                    break;
                }
                channelType = valuesCustom[i];
                if (kotlin.jvm.internal.Intrinsics.areEqual(channelType.getChannelId(), str9)) {
                    break;
                }
                i++;
            }
            notification2.setChannelId(channelType == null ? NotificationHelper.ChannelType.CHANNEL_GENERAL : channelType);
            return notification2;
        }

        /**
         * The increment is atomic, so concurrent callers get distinct values. Counting restarts
         * from 1 when the class is loaded again, for example in a new process. It wraps to
         * negative numbers after Integer.MAX_VALUE calls.
         */
        public final int getID() {
            return atomicInteger.incrementAndGet();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
