/*
 * Describes a gift a user has won, with won and claimed dates and flags, all defaulted so an empty
 * instance can be built.
 */
package app.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class UserWalletItem (var id: String = "",
                           var gift: CampaignGift? = null,
                           var dateWon: Date? = null,
                           var dateClaimed: Date? = null,
                           @JvmField var isAdmin: Boolean = false,
                           @JvmField var isClaimed: Boolean = false,
                           @JvmField var displayGiftValueToUser: Boolean = false
)
{
    /**
     * Key names for the wallet node and for the gift, won date, claim flag and claim date fields.
     */
    companion object {
        const val nodeName = "UserWalletItems"
        const val giftRefName = "gift"
        const val dateWonRefName = "dateWon"
        const val isClaimedRefName = "isClaimed"
        const val dateClaimedRefName = "dateClaimed"

    }
}
