/*
 * Holds one campaign gift: its stock, image, display flags, scan-request count, position and
 * optional linked gift, with the audit fields it inherits from AuditedEntity. The companion gives
 * the node name and the key strings for a subset of the fields; type, position and the
 * referenced-gift fields have no key constant.
 */
package app.model

data class CampaignGift(
    var id: String? = null,
    var campaignId: String = "",
    var title: String = "",
    var description: String = "",
    var giftAvailableQuantity: Int = 0,
    @JvmField var active: Boolean = false,
    var image: String = "",
    var type: String = "",
    var magicNumber: Int = 0,
    var totalCouponScanRequests: Int = 0,
    var position: Int = 0,
    var referencedGift: ReferencedGift? = null,
    @JvmField var displayGiftValueToUser: Boolean = true,
    var referencedGiftId: String = "",
    var winningMessage: String? = null,
    var detailMessage: String? = null
) : AuditedEntity() {
    companion object {
        /**
         * Name of the node that holds these records; the constants below are key strings for
         * single fields.
         */
        const val nodeName = "campaignGifts"

        const val campaignIdRefName = "campaignId"
        const val titleRefName = "title"
        const val descriptionRefName = "description"
        const val giftAvailableQuantityRefName = "giftAvailableQuantity"
        /**
         * The stored key is isActive, while the Kotlin field is named active.
         */
        const val activeRefName = "isActive"
        const val imageRefName = "image"
        const val magicNumberRefName = "magicNumber"
        const val totalCouponScanRequestsRefName = "totalCouponScanRequests"
        const val idRefName = "id"
    }
}
