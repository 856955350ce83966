/*
 * Holds one gift record, linked by id strings to a user, campaign, mobile operator and gift type,
 * with active and used flags.
 */
package app.model

data class ReferencedGift(
    var title: String = "",
    var value: String = "",
    var giftTypeId: String = "",
    var mobileOperatorId: String = "",
    var userId: String = "",
    var campaignId: String = "",
    @JvmField var active: Boolean = false,
    @JvmField var isUsed: Boolean = false
)
