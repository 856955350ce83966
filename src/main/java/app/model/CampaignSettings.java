/*
 * Per-campaign settings that pair an optional LoserDialog with a default slice title; Campaign and
 * WheelState both hold one.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignSettings {
    /**
     * May stay null, since the no-argument constructor does not create one.
     */
    private LoserDialog loserDialog;
    /**
     * Never null, because both constructors and the setter either check the value or assign an
     * empty string.
     */
    private String defaultSliceTitle;

    public final String getDefaultSliceTitle() {
        return this.defaultSliceTitle;
    }

    public final LoserDialog getLoserDialog() {
        return this.loserDialog;
    }

    public final void setDefaultSliceTitle(String defaultSliceTitle) {
        Intrinsics.checkNotNullParameter(defaultSliceTitle, "<set-?>");
        this.defaultSliceTitle = defaultSliceTitle;
    }

    public final void setLoserDialog(LoserDialog loserDialog) {
        this.loserDialog = loserDialog;
    }

    public CampaignSettings() {
        this.defaultSliceTitle = "";
    }

    public CampaignSettings(LoserDialog loserDialog, String defaultSliceTitle) {
        Intrinsics.checkNotNullParameter(defaultSliceTitle, "defaultSliceTitle");
        this.loserDialog = loserDialog;
        this.defaultSliceTitle = defaultSliceTitle;
    }
}
