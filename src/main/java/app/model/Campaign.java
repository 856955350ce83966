/*
 * Campaign record built on AuditedEntity, with a title, description, image, publish and active
 * flags, and optional CampaignSettings. Jackson writes it without null fields and skips id, which
 * is kept only in memory and is set through setId or the five-argument constructor. The RefName
 * and nodeName constants give string keys for the record's properties and for the node that holds
 * campaigns.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL)
public final class Campaign extends AuditedEntity {

    public static final String titleRefName = "title";
    public static final String descriptionRefName = "description";
    public static final String publishedRefName = "isPublished";
    public static final String settingsRefName = "settings";
    public static final String defaultSliceTitleRefName = "defaultSliceTitle";
    public static final String imageRefName = "image";
    public static final String giftsRefName = "gifts";
    public static final String nodeName = "campaigns";
    public static final Campaign.Companion Companion = new Campaign.Companion(null);

    /**
     * JsonIgnore leaves this out of JSON, so a serialized campaign carries no id. A campaign read
     * back from JSON keeps the empty default until setId is called.
     */
    @com.fasterxml.jackson.annotation.JsonIgnore
    private String id;
    private String title;
    private String description;
    private String image;
    /**
     * Public fields with no accessors. Both start false, and neither constructor sets active.
     */
    public boolean isPublished;
    public boolean active;
    /**
     * May be null; its getter and setter do no check.
     */
    private CampaignSettings campaignSettings;

    public final CampaignSettings getCampaignSettings() {
        return this.campaignSettings;
    }

    public final String getDescription() {
        return this.description;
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

    public final void setCampaignSettings(CampaignSettings campaignSettings) {
        this.campaignSettings = campaignSettings;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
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

    /**
     * Every string field starts empty rather than null. This matters because only image and
     * campaignSettings have setters that accept null.
     */
    public Campaign() {
        this.id = "";
        this.title = "";
        this.description = "";
        this.image = "";
    }

    /**
     * image is not a parameter and starts empty; active keeps its default of false.
     */
    public Campaign(String id, String title, String description, boolean isPublished, CampaignSettings campaignSettings) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.image = "";
        this.id = id;
        this.title = title;
        this.description = description;
        this.isPublished = isPublished;
        this.campaignSettings = campaignSettings;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
