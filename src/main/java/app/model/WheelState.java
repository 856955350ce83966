/*
 * Mutable holder of the wheel's state: an optional message, optional CampaignSettings, the list of
 * CampaignGift entries, an optional chosen gift and a WheelData. Only the list and the WheelData
 * are non-null.
 */
package app.model;

import java.util.List;

import app.viewmodel.WheelData;
import kotlin.jvm.internal.Intrinsics;

public final class WheelState {
    private String message;

    private CampaignSettings campaignSettings;
    /**
     * Starts as Kotlin's shared read-only EmptyList, so callers must replace the list through the
     * setter rather than add to it.
     */
    private List<CampaignGift> campaignGiftList = kotlin.collections.EmptyList.INSTANCE;
    private CampaignGift gift;
    /**
     * Built through WheelData's default-arguments constructor, where mask 7 marks its first three
     * arguments as defaulted.
     */
    private WheelData wheelData = new WheelData(false, 0, null, 7, null);

    public final List<CampaignGift> getCampaignGiftList() {
        return this.campaignGiftList;
    }

    public final CampaignSettings getCampaignSettings() {
        return this.campaignSettings;
    }

    public final CampaignGift getGift() {
        return this.gift;
    }

    public final String getMessage() {
        return this.message;
    }

    public final WheelData getWheelData() {
        return this.wheelData;
    }

    public final void setCampaignGiftList(List<CampaignGift> campaignGiftList) {
        Intrinsics.checkNotNullParameter(campaignGiftList, "<set-?>");
        this.campaignGiftList = campaignGiftList;
    }

    public final void setCampaignSettings(CampaignSettings campaignSettings) {
        this.campaignSettings = campaignSettings;
    }

    public final void setGift(CampaignGift campaignGift) {
        this.gift = campaignGift;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setWheelData(WheelData wheelData) {
        Intrinsics.checkNotNullParameter(wheelData, "<set-?>");
        this.wheelData = wheelData;
    }

}
