/*
 * Lists a user's wallet gifts in a RecyclerView and appends a blank spacer row at the end.
 * setItems stores the list, adds one empty UserWalletItem when the list has entries, and refreshes
 * every row. getItemViewType then marks the last position as type 2 and every other position as
 * type 0. onCreateViewHolder inflates a gift card for type 0 and the big-space layout for anything
 * else. onBindViewHolder fills only the gift cards: status icon, title with an optional value,
 * details, won date and image. Image paths become URLs through a StorageLocator injected by Koin,
 * and each card gets a ClaimClickListener carrying the item, a ClaimAction holder and this
 * adapter.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.StorageLocator
import app.model.UserWalletItem
import bindings.WalletItemBinding
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.ui.views.PatosConstraintLayout
import com.ixnolor.patos.utils.MaImageView
import kotlin.jvm.internal.Ref
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import spacebindings.BigSpaceBinding
import java.text.SimpleDateFormat
import java.util.Objects

/**
 * onGiftClick takes a wallet item and a ClaimAction.
 */
class WalletAdapter constructor(
    context: Context,
    val onGiftClick: (UserWalletItem, ClaimAction) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Both fields are reassigned on every inflation of their row type, so each holds only the
     * latest binding; the bind step reads the holder's binding instead.
     */
    private lateinit var giftBinding: WalletItemBinding
    private lateinit var bigSpaceBinding: BigSpaceBinding
    /**
     * Koin resolves this lazily on first access, which happens when a gift image is bound.
     */
    private val drawableResolver:StorageLocator by inject()
    /**
     * Starts empty, so getItemCount returns 0 until setItems runs.
     */
    private var walletItems: MutableList<UserWalletItem> = ArrayList()

    inner class GiftViewHolder(val binding: WalletItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class BigSpaceViewHolder(row: View) : RecyclerView.ViewHolder(row)

    /**
     * The list is kept by reference and not copied, so the appended spacer also lands in the
     * caller's list. With three gifts the size becomes 4 and position 3 is the spacer. An empty
     * list gets no spacer, which leaves a count of 0 and no rows. notifyDataSetChanged rebinds
     * every row because no finer change is known.
     */
    fun setItems(items: MutableList<UserWalletItem>) {
        walletItems = items
        if (items.isNotEmpty())
            walletItems.add(UserWalletItem())
        notifyDataSetChanged()
    }

    /**
     * Type 0 builds a gift card; every other type, which in practice is the 2 returned for the
     * last position, builds the spacer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when(viewType) {
            // gift
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_wallet, parent, false)
                // id reported when a required child view is missing
                var missingId = R.id.giftStatusContainer
                // Seven children are looked up in order, with missingId moved ahead of each
                // lookup, so the exception names the first one missing; for example,
                // txtGiftDateWon when every earlier view was found.
                val giftStatusContainer =
                    ViewBindings.findChildViewById<PatosConstraintLayout>(view, R.id.giftStatusContainer)
                if (giftStatusContainer != null) {
                    missingId = R.id.imgGiftIcon
                    val imgGiftIcon = ViewBindings.findChildViewById<MaImageView>(view, R.id.imgGiftIcon)
                    if (imgGiftIcon != null) {
                        missingId = R.id.imgGiftIconContainer
                        val imgGiftIconContainer =
                            ViewBindings.findChildViewById<CardView>(view, R.id.imgGiftIconContainer)
                        if (imgGiftIconContainer != null) {
                            missingId = R.id.imgGiftStatus
                            val imgGiftStatus = ViewBindings.findChildViewById<MaImageView>(view, R.id.imgGiftStatus)
                            if (imgGiftStatus != null) {
                                missingId = R.id.txtGiftDateWon
                                val txtGiftDateWon = ViewBindings.findChildViewById<TextView>(view, R.id.txtGiftDateWon)
                                if (txtGiftDateWon != null) {
                                    missingId = R.id.txtGiftDetails
                                    val txtGiftDetails =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.txtGiftDetails)
                                    if (txtGiftDetails != null) {
                                        missingId = R.id.txtGiftTitle
                                        val txtGiftTitle =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.txtGiftTitle)
                                        if (txtGiftTitle != null) {
                                            giftBinding = WalletItemBinding(
                                                view as CardView,
                                                giftStatusContainer,
                                                imgGiftIcon,
                                                imgGiftIconContainer,
                                                imgGiftStatus,
                                                txtGiftDateWon,
                                                txtGiftDetails,
                                                txtGiftTitle
                                            )
                                            // Returning here bypasses the throw, which runs only
                                            // if one of the lookups came back null.
                                            return GiftViewHolder(giftBinding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_big_space, parent, false)
                // requireNonNull throws with the message rootView if inflation returned null,
                // before the ConstraintLayout cast is reached.
                Objects.requireNonNull(view, "rootView")
                bigSpaceBinding = BigSpaceBinding(view as ConstraintLayout)
                BigSpaceViewHolder(bigSpaceBinding.root)
            }
        }
    }

    /**
     * Only type 0 is bound, because the spacer row has no content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // gift
            holder.itemViewType == 0 -> {
                val giftViewHolder = holder as GiftViewHolder
                val giftBinding = giftViewHolder.binding
                val walletItem = walletItems[position]
                // Claimed items show the double tick and unclaimed ones the phone icon; this runs
                // before the gift null check, so it applies even when there is no gift.
                giftBinding.imgGiftStatus.load(
                    if (walletItem.isClaimed) R.drawable.double_tick
                    else R.drawable.ic_phone_call
                )
                // A mutable holder for the action handed to ClaimClickListener, starting at
                // DO_NOTHING.
                val onClickAction: Ref.ObjectRef<ClaimAction> = Ref.ObjectRef()
                onClickAction.element = ClaimAction.DO_NOTHING

                // When gift is null, only the status icon and the click listener are set for this
                // row.
                walletItem.gift?.let { gift ->
                    giftBinding.txtGiftTitle.text = gift.title

                    //gift details
                    if (gift.detailMessage.isNullOrEmpty()) {
                        // Null or empty details hide the view entirely; the else branch sets
                        // VISIBLE again so that a recycled card that was hidden shows its details.
                        giftBinding.txtGiftDetails.visibility = View.GONE
                    } else {
                        giftBinding.txtGiftDetails.text = gift.detailMessage ?: ""
                        giftBinding.txtGiftDetails.visibility = View.VISIBLE
                    }

                    //is referenced gift
                    gift.referencedGift?.let { referencedGift ->
                        if (gift.displayGiftValueToUser) {
                            // The value is appended only when the gift allows showing it and the
                            // value is non-empty; title Voucher with value 50 becomes Voucher -
                            // 50. An empty value leaves the title that was set above.
                            if (referencedGift.value.isNotEmpty()) {
                                giftBinding.txtGiftTitle.text =
                                    "${gift.title} - ${referencedGift.value}"
                            }
                        } else {
                            // When the value must stay hidden, the plain title is written again.
                            giftBinding.txtGiftTitle.text = gift.title
                        }
                    }

                    // Formats as the unpadded day, the full month name and a four-digit year, in
                    // the default locale, with a new formatter created on each bind.
                    giftBinding.txtGiftDateWon.text =
                        SimpleDateFormat("d MMMM yyyy").format(gift.updatedAt)
                    // The image field is passed through StorageLocator to get a URL for the
                    // loader.
                    giftBinding.imgGiftIcon.load(drawableResolver.getDrawableUrl(gift.image))
                }

                // The listener is replaced on every bind, so it carries the item currently at this
                // position.
                giftViewHolder.itemView.setOnClickListener(
                    ClaimClickListener(
                        walletItem, onClickAction,
                        (this)
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return walletItems.size
    }

    /**
     * Relies on setItems having appended the spacer, so the last index is the blank item; with
     * four entries, positions 0 to 2 return 0 and position 3 returns 2.
     */
    override fun getItemViewType(position: Int): Int {
        // the last entry is the trailing space row
        return if (position == walletItems.size - 1) 2 else 0
    }
}
