/*
 * Coupon record on top of AuditedEntity that ties a title to a campaign and a winning gift, with
 * flags for active and used and the time the coupon was used. Jackson drops null fields and skips
 * id, which is set separately through setId. The default-arguments constructor forwards to the
 * six-argument one, and toString prints every field on its own line for logging.
 */
package app.model;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
public final class CouponCode extends AuditedEntity {

    public static final String nodeName = "couponCodes";
    public static final String titleRefName = "title";
    public static final String campaignIdRefName = "campaignId";
    public static final String winningGiftIdRefName = "winningGiftId";
    public static final String activeRefName = "isActive";
    public static final String dateUsedRefName = "dateUsed";
    public static final String isUsedRefName = "used";
    public static final CouponCode.Companion Companion = new CouponCode.Companion(null);

    /**
     * Starts empty in both constructors. No constructor takes it, so setId is the only way to fill
     * it.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    private String id;
    private String campaignId;
    private String title;
    private String winningGiftId;
    /**
     * Public fields read and written directly; activeRefName and isUsedRefName hold their names.
     */
    public boolean isActive;
    public boolean used;
    /**
     * Null until the coupon is used, and the only field in this class whose setter accepts null.
     */
    private Date dateUsed;

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final Date getDateUsed() {
        return this.dateUsed;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getWinningGiftId() {
        return this.winningGiftId;
    }

    public final void setCampaignId(String campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "<set-?>");
        this.campaignId = campaignId;
    }

    public final void setDateUsed(Date dateUsed) {
        this.dateUsed = dateUsed;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setWinningGiftId(String winningGiftId) {
        Intrinsics.checkNotNullParameter(winningGiftId, "<set-?>");
        this.winningGiftId = winningGiftId;
    }

    public CouponCode() {
        this.id = "";
        this.campaignId = "";
        this.title = "";
        this.winningGiftId = "";
    }

    /**
     * dateUsed may be null, while the three strings must be non-null.
     */
    public CouponCode(String campaignId, String title, boolean isActive, boolean used, Date dateUsed, String winningGiftId) {
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(winningGiftId, "winningGiftId");
        this.id = "";
        this.campaignId = campaignId;
        this.title = title;
        this.isActive = isActive;
        this.used = used;
        this.dateUsed = dateUsed;
        this.winningGiftId = winningGiftId;
    }

    // Default-arguments constructor: bit 16 of the mask leaves dateUsed null.
    public CouponCode(String campaignId, String title, boolean isActive, boolean used, Date dateUsed, String winningGiftId, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // With defaultsMask 16 (binary 10000), the given dateUsed is ignored and null is stored;
        // with 0, the given value is kept. No other bit is tested, so the remaining arguments pass
        // through as given.
        this(campaignId, title, isActive, used, (defaultsMask & 16) != 0 ? null : dateUsed, winningGiftId);
    }

    /**
     * A dateUsed that was never set prints as null, and the inherited audit fields are not
     * included.
     */
    @Override // java.lang.Object
    public String toString() {
        return "DocumentId: " + this.id + " \n Campaign ID: " + this.campaignId + " \n Is Active: " + this.isActive + " \n Used: " + this.used + " \n Gift WonId: " + this.winningGiftId + " \n Coupon Title: " + this.title + "\n Date used: " + this.dateUsed + ' ';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
