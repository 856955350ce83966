/*
 * Dialog content (title, body text and image URL) held by CampaignSettings. All three strings are
 * non-null: they start empty and are checked by every setter and by the three-argument
 * constructor.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LoserDialog {

    private String title;
    private String content;
    private String imageURL;

    public final String getContent() {
        return this.content;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setImageURL(String imageURL) {
        Intrinsics.checkNotNullParameter(imageURL, "<set-?>");
        this.imageURL = imageURL;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * Fields start as empty strings rather than null, so the getters can be used without null
     * checks.
     */
    public LoserDialog() {
        this.title = "";
        this.content = "";
        this.imageURL = "";
    }

    /**
     * All three arguments must be non-null; a null one throws before any field is set.
     */
    public LoserDialog(String title, String content, String imageURL) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(imageURL, "imageURL");
        this.title = title;
        this.content = content;
        this.imageURL = imageURL;
    }
}
